/*
 * Gives typed access to the views of the rating dialog layout, including a Lottie animation, a
 * rating bar and a GradientTextViewX title. The inflate methods inflate R.layout.dialog_score and
 * pass its root to bind. bind resolves ten required children by id in a fixed order and passes
 * them with the root to the private constructor. If any child is missing, it throws a
 * NullPointerException that names the first absent id, so partly built bindings never exist. The
 * fields are final and assigned once, so a binding stays tied to one inflated tree.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextViewX;

public final class DialogScoreBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationStar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final AppCompatRatingBar mRatingStar;

  @NonNull
  public final Space spEnd;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  /**
   * The title is looked up with the custom GradientTextViewX type, so the layout's tv_title
   * element must be that class or a subclass.
   */
  @NonNull
  public final GradientTextViewX tvTitle;

  private DialogScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationStar, @NonNull ImageView btnClose,
      @NonNull TextView btnRate, @NonNull ImageView ivTop, @NonNull AppCompatRatingBar mRatingStar,
      @NonNull Space spEnd, @NonNull Guideline topLine, @NonNull TextView tvContent,
      @NonNull TextView tvTips, @NonNull GradientTextViewX tvTitle) {
    this.rootView = rootView;
    this.animationStar = animationStar;
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.ivTop = ivTop;
    this.mRatingStar = mRatingStar;
    this.spEnd = spEnd;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and never attaches it; the caller is left to add getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return parent
    // rather than the dialog's root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup exits this labelled block with id left at the missing id, and execution
    // falls through to the throw below.
    missingId: {
      id = R.id.animation_star;
      // findChildViewById returns a value of the declared type, so a view whose class does not
      // match fails with ClassCastException rather than a missing-view error.
      LottieAnimationView animationStar = ViewBindings.findChildViewById(rootView, id);
      if (animationStar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mRatingStar;
      AppCompatRatingBar mRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (mRatingStar == null) {
        break missingId;
      }

      id = R.id.sp_end;
      Space spEnd = ViewBindings.findChildViewById(rootView, id);
      if (spEnd == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is the last check, so a layout missing both btn_close and tv_title reports only
      // btn_close.
      GradientTextViewX tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast of rootView requires the
      // layout's top element to be a ConstraintLayout.
      return new DialogScoreBinding((ConstraintLayout) rootView, animationStar, btnClose, btnRate,
          ivTop, mRatingStar, spEnd, topLine, tvContent, tvTips, tvTitle);
    }
    // Converts the id left by the failed lookup to its resource name, e.g. a missing sp_end gives
    // a message ending in "id/sp_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
