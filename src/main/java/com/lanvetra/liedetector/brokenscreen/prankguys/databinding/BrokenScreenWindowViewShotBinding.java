/*
 * Binds the shot window layout: a root FrameLayout holding a BrokenScreenPenetrationView and two
 * FrameLayout children, all required. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children in a fixed order and throws a NullPointerException naming the
 * first absent id. Only when all three are found does it call the private constructor, so a
 * returned binding never holds a null view.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.BrokenScreenPenetrationView;

public final class BrokenScreenWindowViewShotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed by the layout; if the view under broken_screen_penetration_view is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BrokenScreenPenetrationView brokenScreenPenetrationView;

  @NonNull
  public final FrameLayout layoutSwipe;

  @NonNull
  public final FrameLayout surfaceViewParent;

  private BrokenScreenWindowViewShotBinding(@NonNull FrameLayout rootView,
      @NonNull BrokenScreenPenetrationView brokenScreenPenetrationView,
      @NonNull FrameLayout layoutSwipe, @NonNull FrameLayout surfaceViewParent) {
    this.rootView = rootView;
    this.brokenScreenPenetrationView = brokenScreenPenetrationView;
    this.layoutSwipe = layoutSwipe;
    this.surfaceViewParent = surfaceViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokenScreenWindowViewShotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokenScreenWindowViewShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent then adds the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.broken_screen_window_view_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokenScreenWindowViewShotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Order decides the message: with the penetration view present but layout_swipe and
      // surface_view_parent both absent, it names layout_swipe.
      id = R.id.broken_screen_penetration_view;
      BrokenScreenPenetrationView brokenScreenPenetrationView = ViewBindings.findChildViewById(rootView, id);
      if (brokenScreenPenetrationView == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      FrameLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.surface_view_parent;
      FrameLayout surfaceViewParent = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewParent == null) {
        break missingId;
      }

      // layoutSwipe and surfaceViewParent share a type, so swapping them here would still compile;
      // the root must be a FrameLayout or the cast throws ClassCastException.
      return new BrokenScreenWindowViewShotBinding((FrameLayout) rootView,
          brokenScreenPenetrationView, layoutSwipe, surfaceViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
