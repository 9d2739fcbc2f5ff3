/*
 * Binds the dialog_camera_permission layout: a close icon, a top picture, a base view, three Space
 * views, a ScaleTextView allow button and a content TextView. The inflate methods inflate the
 * layout and pass its root to bind. bind resolves all eight views by id and builds the instance,
 * or it throws naming the first id it cannot find. The fields are final and set once in the
 * private constructor, so the binding never re-reads the hierarchy.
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

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicTop;

  /**
   * Declared as a plain View, so any view class under layout_base passes the lookup.
   */
  @NonNull
  public final View layoutBase;

  /**
   * These are androidx.legacy Space instances. A layout that puts android.widget.Space under these
   * ids fails at the lookup with ClassCastException.
   */
  @NonNull
  public final Space spaceBaseBottom;

  @NonNull
  public final Space spaceBaseTop;

  @NonNull
  public final Space spaceIvTop;

  @NonNull
  public final ScaleTextView tvAllow;

  @NonNull
  public final TextView tvContent;

  private DialogCameraPermissionBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes a null parent and no attach, which leaves the root detached and without layout params
   * from a container.
   */
  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    // Attaching needs a non-null parent. The view is added only after inflation, so bind works on
    // the layout root itself in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The checks follow field order, from iv_close through tv_content, and stop at the first null.
    missingId: {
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
      ScaleTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogCameraPermissionBinding((ConstraintLayout) rootView, ivClose, ivPicTop,
          layoutBase, spaceBaseBottom, spaceBaseTop, spaceIvTop, tvAllow, tvContent);
    }
    // For example, if only space_iv_top is absent, id still holds R.id.space_iv_top, and its
    // resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
