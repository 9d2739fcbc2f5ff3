/*
 * Binds the light-saber item layout: two image views and four Space views found under a
 * ConstraintLayout root. inflate produces the root and passes it to bind. bind looks up the six
 * children in order and builds the binding only when none is null; otherwise it throws with the
 * name of the first missing id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutLightSaberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLightSaber;

  @NonNull
  public final ImageView ivLightSaberBg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private LayoutLightSaberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLightSaber, @NonNull ImageView ivLightSaberBg,
      @NonNull Space spaceBottom, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.ivLightSaber = ivLightSaber;
    this.ivLightSaberBg = ivLightSaberBg;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightSaberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightSaberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the root is added to parent only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_light_saber_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightSaberItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order from iv_light_saber to space_top. If space_left and space_top are
    // both missing, space_left is the one reported because it is checked first.
    missingId: {
      id = R.id.iv_light_saber;
      ImageView ivLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSaber == null) {
        break missingId;
      }

      id = R.id.iv_light_saber_bg;
      ImageView ivLightSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSaberBg == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed.
      return new LayoutLightSaberItemBinding((ConstraintLayout) rootView, ivLightSaber,
          ivLightSaberBg, spaceBottom, spaceLeft, spaceRight, spaceTop);
    }
    // id still holds the value set just before the failing lookup, so its resource name identifies
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
