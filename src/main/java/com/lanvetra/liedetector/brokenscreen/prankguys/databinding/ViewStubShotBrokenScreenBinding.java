/*
 * Binds the view_stub_shot_broken_screen layout, whose root is itself a
 * BrokenScreenPenetrationView with no required children. bind does no ID lookups: it null-checks
 * the root, casts it, and stores that same object both as the root and as the public field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.BrokenScreenPenetrationView;

public final class ViewStubShotBrokenScreenBinding implements ViewBinding {
  @NonNull
  private final BrokenScreenPenetrationView rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final BrokenScreenPenetrationView brokenScreenPenetrationView;

  private ViewStubShotBrokenScreenBinding(@NonNull BrokenScreenPenetrationView rootView,
      @NonNull BrokenScreenPenetrationView brokenScreenPenetrationView) {
    this.rootView = rootView;
    this.brokenScreenPenetrationView = brokenScreenPenetrationView;
  }

  @Override
  @NonNull
  public BrokenScreenPenetrationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubShotBrokenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubShotBrokenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_shot_broken_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubShotBrokenScreenBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with null fields; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view class.
    BrokenScreenPenetrationView brokenScreenPenetrationView = (BrokenScreenPenetrationView) rootView;

    return new ViewStubShotBrokenScreenBinding((BrokenScreenPenetrationView) rootView,
        brokenScreenPenetrationView);
  }
}
