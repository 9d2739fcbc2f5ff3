/*
 * Wraps an inflated dialog_lie_result tree and exposes its background views, two Lottie animation
 * views and four text views as public final fields. Either inflate overload inflates the layout
 * and passes the root to bind; bind can also be given an existing tree. bind looks up nine
 * children in a fixed order and builds the object only when every lookup succeeds. The first null
 * ends the search and is reported by resource name in a NullPointerException. The root is exposed
 * twice, through getRoot and through flLieResult.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogLieResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root and does not look for a child under this name.
   */
  @NonNull
  public final FrameLayout flLieResult;

  @NonNull
  public final ImageView ivResultBg;

  /**
   * Both animation views are required and stored side by side; the binding sets no state on
   * either.
   */
  @NonNull
  public final LottieAnimationView lvLieLie;

  @NonNull
  public final LottieAnimationView lvLieTruth;

  @NonNull
  public final TextView tvDetectionResult;

  @NonNull
  public final TextView tvLieResult;

  @NonNull
  public final TextView tvOkGotIt;

  @NonNull
  public final TextView tvTrueResult;

  /**
   * Typed as plain View, so a caller needs a cast to use any subclass method.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewResultBg;

  private DialogLieResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLieResult,
      @NonNull ImageView ivResultBg, @NonNull LottieAnimationView lvLieLie,
      @NonNull LottieAnimationView lvLieTruth, @NonNull TextView tvDetectionResult,
      @NonNull TextView tvLieResult, @NonNull TextView tvOkGotIt, @NonNull TextView tvTrueResult,
      @NonNull View viewBottom, @NonNull View viewResultBg) {
    this.rootView = rootView;
    this.flLieResult = flLieResult;
    this.ivResultBg = ivResultBg;
    this.lvLieLie = lvLieLie;
    this.lvLieTruth = lvLieTruth;
    this.tvDetectionResult = tvDetectionResult;
    this.tvLieResult = tvLieResult;
    this.tvOkGotIt = tvOkGotIt;
    this.tvTrueResult = tvTrueResult;
    this.viewBottom = viewBottom;
    this.viewResultBg = viewResultBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() itself wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here even when the caller asked to attach, because with true
    // the inflater returns the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_lie_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLieResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout flLieResult = (FrameLayout) rootView;

      id = R.id.iv_result_bg;
      ImageView ivResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.lv_lie_lie;
      // findChildViewById is generic, so the declared type sets the cast: a view with this id that
      // is not a LottieAnimationView throws ClassCastException rather than returning null.
      LottieAnimationView lvLieLie = ViewBindings.findChildViewById(rootView, id);
      if (lvLieLie == null) {
        break missingId;
      }

      id = R.id.lv_lie_truth;
      LottieAnimationView lvLieTruth = ViewBindings.findChildViewById(rootView, id);
      if (lvLieTruth == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      id = R.id.tv_lie_result;
      TextView tvLieResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLieResult == null) {
        break missingId;
      }

      id = R.id.tv_ok_got_it;
      TextView tvOkGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvOkGotIt == null) {
        break missingId;
      }

      id = R.id.tv_true_result;
      TextView tvTrueResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueResult == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A lookup declared as plain View accepts any view class with this id, so only a missing id
      // can stop it.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_result_bg;
      View viewResultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewResultBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type
      // would compile but bind the wrong fields.
      return new DialogLieResultBinding((FrameLayout) rootView, flLieResult, ivResultBg, lvLieLie,
          lvLieTruth, tvDetectionResult, tvLieResult, tvOkGotIt, tvTrueResult, viewBottom,
          viewResultBg);
    }
    // For example, with every child present except view_result_bg, the last lookup breaks with id
    // still set to view_result_bg, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
