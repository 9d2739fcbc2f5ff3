/*
 * Turns the dialog_rate_and_exit layout into a holder of typed views. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up each required child by its ID and
 * passes the views to the private constructor. Holders are built only through inflate or bind, and
 * each holder keeps direct references to the views of one tree, so callers read fields instead of
 * repeating lookups. If any required ID is absent, bind stops at the first one and throws a
 * NullPointerException that names that resource. The root ConstraintLayout is exposed twice,
 * through getRoot and as clBg.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.StrokeTextView;

public final class DialogRateAndExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivRateDecorate;

  @NonNull
  public final LottieAnimationView lvCircle;

  @NonNull
  public final LottieAnimationView lvRating;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceEnd;

  /**
   * Declared as a plain View rather than a Space, so the layout may use any view type under this
   * ID.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateDetail;

  @NonNull
  public final StrokeTextView tvRateTitle;

  @NonNull
  public final TextView tvTheBest;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTopBg;

  private DialogRateAndExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivRate, @NonNull ImageView ivRateDecorate,
      @NonNull LottieAnimationView lvCircle, @NonNull LottieAnimationView lvRating,
      @NonNull AppCompatRatingBar ratingBar, @NonNull Space spaceBottom, @NonNull Space spaceEnd,
      @NonNull View spaceTop, @NonNull TextView tvExit, @NonNull TextView tvRate,
      @NonNull TextView tvRateDetail, @NonNull StrokeTextView tvRateTitle,
      @NonNull TextView tvTheBest, @NonNull View viewBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivRate = ivRate;
    this.ivRateDecorate = ivRateDecorate;
    this.lvCircle = lvCircle;
    this.lvRating = lvRating;
    this.ratingBar = ratingBar;
    this.spaceBottom = spaceBottom;
    this.spaceEnd = spaceEnd;
    this.spaceTop = spaceTop;
    this.tvExit = tvExit;
    this.tvRate = tvRate;
    this.tvRateDetail = tvRateDetail;
    this.tvRateTitle = tvRateTitle;
    this.tvTheBest = tvTheBest;
    this.viewBg = viewBg;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAndExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAndExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_and_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAndExitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error code,
    // with id still holding the ID that was not found.
    missingId: {
      // The root itself is the clBg view, so this cast comes before any lookup. A root that is not
      // a ConstraintLayout fails here with a ClassCastException instead of the missing-ID error.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.iv_rate;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // this ID.
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_rate_decorate;
      ImageView ivRateDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivRateDecorate == null) {
        break missingId;
      }

      id = R.id.lv_circle;
      LottieAnimationView lvCircle = ViewBindings.findChildViewById(rootView, id);
      if (lvCircle == null) {
        break missingId;
      }

      id = R.id.lv_rating;
      LottieAnimationView lvRating = ViewBindings.findChildViewById(rootView, id);
      if (lvRating == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_end;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_detail;
      TextView tvRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      StrokeTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_the_best;
      TextView tvTheBest = ViewBindings.findChildViewById(rootView, id);
      if (tvTheBest == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is cast again for the root
      // field, which holds the same object as clBg.
      return new DialogRateAndExitBinding((ConstraintLayout) rootView, clBg, ivRate, ivRateDecorate,
          lvCircle, lvRating, ratingBar, spaceBottom, spaceEnd, spaceTop, tvExit, tvRate, tvRateDetail,
          tvRateTitle, tvTheBest, viewBg, viewTopBg);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/tv_exit, so the
    // error tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
