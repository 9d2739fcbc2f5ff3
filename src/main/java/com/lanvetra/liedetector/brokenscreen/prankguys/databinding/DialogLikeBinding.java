/*
 * Gives typed access to the children of the dialog_like layout: a close image, two text views used
 * as buttons, a top image, a guideline and a StrokeTextView title. An inflate overload inflates
 * the layout and passes the root to bind, which finds the six children one by one. It returns an
 * instance only when none of them is missing, and otherwise throws naming the first absent id. The
 * root is kept only for getRoot and is not exposed as a named field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.StrokeTextView;

public final class DialogLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLoveIt;

  @NonNull
  public final TextView btnNotReally;

  @NonNull
  public final ImageView ivTop;

  /**
   * A Guideline only positions other views, yet it is still required, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline topLine;

  /**
   * Declared as StrokeTextView, so tv_title must use that class in the layout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvTitle;

  private DialogLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnLoveIt, @NonNull TextView btnNotReally, @NonNull ImageView ivTop,
      @NonNull Guideline topLine, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLoveIt = btnLoveIt;
    this.btnNotReally = btnNotReally;
    this.ivTop = ivTop;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view the root for
    // both paths; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start directly with the children and the root is cast only in the final return, so
      // a root that is not a ConstraintLayout passes every lookup and then fails at that cast.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_love_it;
      TextView btnLoveIt = ViewBindings.findChildViewById(rootView, id);
      if (btnLoveIt == null) {
        break missingId;
      }

      id = R.id.btn_not_really;
      TextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReally == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new DialogLikeBinding((ConstraintLayout) rootView, btnClose, btnLoveIt, btnNotReally,
          ivTop, topLine, tvTitle);
    }
    // For example, if only btn_not_really is absent, the break happens with id set to it, and the
    // later lookups for iv_top, top_line and tv_title never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
