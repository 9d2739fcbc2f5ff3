/*
 * Binds a layout that shows a picture with a title, a background View and three Space views,
 * rooted at a ConstraintLayout. Inflation runs through bind, which checks seven children in
 * declaration order. The first one not found stops the search and is named in the thrown
 * exception. The built object exposes only the found views and the root, with no further state.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutBrokenScreenTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHookUp;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View layoutPicBg;

  @NonNull
  public final Space spacePicBgBottom;

  @NonNull
  public final Space spacePicBgTop;

  @NonNull
  public final Space spacePicTop;

  @NonNull
  public final TextView tvTitle;

  private LayoutBrokenScreenTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHookUp, @NonNull ImageView ivPic, @NonNull View layoutPicBg,
      @NonNull Space spacePicBgBottom, @NonNull Space spacePicBgTop, @NonNull Space spacePicTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHookUp = ivHookUp;
    this.ivPic = ivPic;
    this.layoutPicBg = layoutPicBg;
    this.spacePicBgBottom = spacePicBgBottom;
    this.spacePicBgTop = spacePicBgTop;
    this.spacePicTop = spacePicTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrokenScreenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller attaches
    // getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokenScreenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation, and the explicit addView below attaches instead. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_broken_screen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrokenScreenTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_hook_up;
      ImageView ivHookUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHookUp == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Assigned to View, so only the absence of the id can make this lookup break out, not the
      // child's class.
      id = R.id.layout_pic_bg;
      View layoutPicBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicBg == null) {
        break missingId;
      }

      id = R.id.space_pic_bg_bottom;
      Space spacePicBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacePicBgBottom == null) {
        break missingId;
      }

      id = R.id.space_pic_bg_top;
      Space spacePicBgTop = ViewBindings.findChildViewById(rootView, id);
      if (spacePicBgTop == null) {
        break missingId;
      }

      id = R.id.space_pic_top;
      Space spacePicTop = ViewBindings.findChildViewById(rootView, id);
      if (spacePicTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast here throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutBrokenScreenTypeBinding((ConstraintLayout) rootView, ivHookUp, ivPic,
          layoutPicBg, spacePicBgBottom, spacePicBgTop, spacePicTop, tvTitle);
    }
    // id still names the last attempted lookup. For example, if iv_hook_up and iv_pic exist but
    // layout_pic_bg does not, the message names layout_pic_bg, and the three Space ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
