/*
 * Binds the prank-type layout to typed references for its root and six descendant views. inflate
 * passes the new tree to bind, which finds each child by ID in a fixed order. At the first absent
 * child it stops and throws a NullPointerException with that child's resource name; otherwise it
 * casts the root to ConstraintLayout and builds the holder.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ScaleAdjustableImageView;

public final class LayoutPrankTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, rather than
   * holding them as children.
   */
  @NonNull
  public final Group groupComingSoon;

  @NonNull
  public final ImageView ivComingSoon;

  @NonNull
  public final ScaleAdjustableImageView ivPic;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup and only View methods
   * are available on it.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is non-null by construction.
   */
  private LayoutPrankTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupComingSoon,
      @NonNull ImageView ivComingSoon, @NonNull ScaleAdjustableImageView ivPic,
      @NonNull View layoutTitle, @NonNull TextView tvComingSoon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupComingSoon = groupComingSoon;
    this.ivComingSoon = ivComingSoon;
    this.ivPic = ivPic;
    this.layoutTitle = layoutTitle;
    this.tvComingSoon = tvComingSoon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout parameters without attaching. Attaching happens
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_prank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrankTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and exit this block at the first miss, so id always names the
    // earliest missing view.
    missingId: {
      id = R.id.group_coming_soon;
      Group groupComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (groupComingSoon == null) {
        break missingId;
      }

      id = R.id.iv_coming_soon;
      ImageView ivComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivComingSoon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ScaleAdjustableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPrankTypeBinding((ConstraintLayout) rootView, groupComingSoon, ivComingSoon,
          ivPic, layoutTitle, tvComingSoon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
