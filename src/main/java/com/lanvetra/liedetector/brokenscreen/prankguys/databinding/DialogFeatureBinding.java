/*
 * Binds the dialog_feature layout, exposing as final fields a content ConstraintLayout, close and
 * title images, a Space, a vote TextView and four line TextViews. The inflate methods build the
 * view tree and delegate to bind. bind resolves the nine children by id in field order. It then
 * either builds the instance or throws for the first id that resolves to null.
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

public final class DialogFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is a ConstraintLayout nested inside the ConstraintLayout root. getRoot returns the
   * outer one, not this.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed here as android.widget.Space, unlike the androidx.legacy Space used by the
   * camera-permission and glass-list bindings. The layout must therefore use that class under
   * space_position_close.
   */
  @NonNull
  public final Space spacePositionClose;

  @NonNull
  public final TextView tvGoVote;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  private DialogFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull Space spacePositionClose, @NonNull TextView tvGoVote, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvLine3, @NonNull TextView tvLine4) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.spacePositionClose = spacePositionClose;
    this.tvGoVote = tvGoVote;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added separately. That way
    // attachToParent alone decides attachment, while bind always receives the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeatureBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed check jump past the constructor call to the shared throw
    // below. Control cannot fall out of the block's end, because the block ends in a return.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.space_position_close;
      Space spacePositionClose = ViewBindings.findChildViewById(rootView, id);
      if (spacePositionClose == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it. Renaming it in the layout means
      // renaming R.id.tvGoVote here.
      id = R.id.tvGoVote;
      TextView tvGoVote = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVote == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line4;
      TextView tvLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine4 == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new DialogFeatureBinding((ConstraintLayout) rootView, clContent, ivClose, ivTitle,
          spacePositionClose, tvGoVote, tvLine1, tvLine2, tvLine3, tvLine4);
    }
    // For example, if tv_line3 is missing, tv_line1 and tv_line2 were already found, tv_line4 is
    // never searched, and the message names tv_line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
