/*
 * Wraps the dialog_overlays_permission layout and exposes two images, a base view, three Space
 * views, a ScaleTextView and a content text view as public final fields. An inflate overload
 * inflates the layout and hands the root to bind, which resolves the eight children in a fixed
 * order. It builds the instance only when all eight are found, and otherwise throws a
 * NullPointerException naming the first missing id. The root is reachable only through getRoot.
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
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ScaleTextView;

public final class DialogOverlaysPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicTop;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies bind.
   */
  @NonNull
  public final View layoutBase;

  /**
   * The three Space views draw nothing but are still required; deleting any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space spaceBaseBottom;

  @NonNull
  public final Space spaceBaseTop;

  @NonNull
  public final Space spaceIvTop;

  /**
   * Declared as the custom ScaleTextView, so the layout must use that class for tv_allow or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ScaleTextView tvAllow;

  @NonNull
  public final TextView tvContent;

  private DialogOverlaysPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicTop, @NonNull View layoutBase,
      @NonNull Space spaceBaseBottom, @NonNull Space spaceBaseTop, @NonNull Space spaceIvTop,
      @NonNull ScaleTextView tvAllow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPicTop = ivPicTop;
    this.layoutBase = layoutBase;
    this.spaceBaseBottom = spaceBaseBottom;
    this.spaceBaseTop = spaceBaseTop;
    this.spaceIvTop = spaceIvTop;
    this.tvAllow = tvAllow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlaysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlaysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation so that the new root, not the parent, is what gets
    // bound; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_overlays_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlaysPermissionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing: iv_close first,
      // tv_content last.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic_top;
      ImageView ivPicTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPicTop == null) {
        break missingId;
      }

      id = R.id.layout_base;
      // A plain View lookup can fail only if the id is absent, never through a type mismatch.
      View layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.space_base_bottom;
      Space spaceBaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBaseBottom == null) {
        break missingId;
      }

      id = R.id.space_base_top;
      Space spaceBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceBaseTop == null) {
        break missingId;
      }

      id = R.id.space_iv_top;
      Space spaceIvTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceIvTop == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException instead of returning null.
      ScaleTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout gets through all
      // eight lookups before failing.
      return new DialogOverlaysPermissionBinding((ConstraintLayout) rootView, ivClose, ivPicTop,
          layoutBase, spaceBaseBottom, spaceBaseTop, spaceIvTop, tvAllow, tvContent);
    }
    // For example, if space_base_top is missing, the break leaves id set to it, and the later
    // space_iv_top, tv_allow and tv_content lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
