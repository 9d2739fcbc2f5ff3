/*
 * Binds the four required views of layout_guide_item to typed fields, with a ConstraintLayout
 * root. Both inflate methods funnel into bind. bind looks up each view by id in field order, and
 * the first missing view ends the lookup with an exception naming that id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFlagShadow;

  private LayoutGuideItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull Space spaceTop, @NonNull TextView tvFlag, @NonNull TextView tvFlagShadow) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.spaceTop = spaceTop;
    this.tvFlag = tvFlag;
    this.tvFlagShadow = tvFlagShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root that bind casts, not
    // the parent. If attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If spaceTop and tvFlag are both absent, id still holds R.id.spaceTop at the break, because
    // the block exits before tvFlag is searched.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvFlagShadow;
      TextView tvFlagShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagShadow == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new LayoutGuideItemBinding((ConstraintLayout) rootView, ivFlag, spaceTop, tvFlag,
          tvFlagShadow);
    }
    // The numeric id is turned into its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
