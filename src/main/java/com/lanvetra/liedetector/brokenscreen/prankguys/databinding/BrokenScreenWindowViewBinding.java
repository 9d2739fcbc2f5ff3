/*
 * Wraps the broken_screen_window_view layout, whose root is a FrameLayout with no bound children.
 * bind only checks and casts the root.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class BrokenScreenWindowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BrokenScreenWindowViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokenScreenWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokenScreenWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broken_screen_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokenScreenWindowViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and it names the
    // parameter instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new BrokenScreenWindowViewBinding((FrameLayout) rootView);
  }
}
