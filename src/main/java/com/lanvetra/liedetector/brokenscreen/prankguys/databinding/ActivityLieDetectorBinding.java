/*
 * Gives typed access to the views of the activity_lie_detector layout: a ConstraintLayout root
 * holding image, text and Lottie animation views, a constraint Group, a Space, plain Views and an
 * embedded banner-ad subtree. inflate builds the tree and passes it to bind. bind resolves every
 * required id in a fixed sequence and wraps the banner-ad subtree in its own
 * LayoutBannerAdBinding. It builds the holder only after all lookups succeed. A missing id ends
 * binding with a NullPointerException naming that id, so bind never returns a partly filled
 * instance.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityLieDetectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the other fields it is private, so
   * callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniQues;

  /**
   * Holds a nested binding rather than a View: its root is the child found under id banner_ad, and
   * the views inside that subtree are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  /**
   * A ConstraintLayout Group helper; setting its visibility is applied to the views it references
   * in the layout, not to a subtree of its own.
   */
  @NonNull
  public final Group groupLie;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDecorateBottom;

  @NonNull
  public final ImageView ivDecorateTop;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivLieBack;

  @NonNull
  public final ImageView ivLieDecorate;

  @NonNull
  public final ImageView ivLieLightBtn;

  @NonNull
  public final ImageView ivLieScreenBg;

  @NonNull
  public final ImageView ivLieText;

  @NonNull
  public final ImageView ivTruthLightBtn;

  @NonNull
  public final ImageView ivTruthText;

  @NonNull
  public final LottieAnimationView lvFingerprint;

  @NonNull
  public final LottieAnimationView lvLieArrow;

  @NonNull
  public final LottieAnimationView lvLieElectrocardiogram;

  @NonNull
  public final LottieAnimationView lvLieFingerprintScan;

  @NonNull
  public final LottieAnimationView lvLieLie;

  /**
   * Typed as a plain View rather than LottieAnimationView, so animation calls on it need a cast;
   * bind finds it under the id lv_lie_text_show.
   */
  @NonNull
  public final View lvLieTextShow;

  @NonNull
  public final LottieAnimationView lvLieTruth;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvDetectionResult;

  /**
   * Bound to the view whose id is tv_lie_ques_pop, as the lookup in bind shows.
   */
  @NonNull
  public final TextView tvAlteTiaPop;

  @NonNull
  public final TextView tvLieResult;

  @NonNull
  public final TextView tvLieTextFirst;

  @NonNull
  public final TextView tvLieTextFour;

  @NonNull
  public final TextView tvLieTextSecond;

  @NonNull
  public final TextView tvLieTextThird;

  @NonNull
  public final TextView tvPressFingerprint;

  @NonNull
  public final TextView tvTrueResult;

  @NonNull
  public final View viewFingerprint;

  @NonNull
  public final View viewFull;

  /**
   * Stores the already resolved views unchanged; being private, it is reached only from bind,
   * after every lookup has succeeded.
   */
  private ActivityLieDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniQues, @NonNull LayoutBannerAdBinding bannerAd,
      @NonNull Group groupLie, @NonNull ImageView ivBg, @NonNull ImageView ivDecorateBottom,
      @NonNull ImageView ivDecorateTop, @NonNull ImageView ivFingerprint,
      @NonNull ImageView ivLieBack, @NonNull ImageView ivLieDecorate,
      @NonNull ImageView ivLieLightBtn, @NonNull ImageView ivLieScreenBg,
      @NonNull ImageView ivLieText, @NonNull ImageView ivTruthLightBtn,
      @NonNull ImageView ivTruthText, @NonNull LottieAnimationView lvFingerprint,
      @NonNull LottieAnimationView lvLieArrow, @NonNull LottieAnimationView lvLieElectrocardiogram,
      @NonNull LottieAnimationView lvLieFingerprintScan, @NonNull LottieAnimationView lvLieLie,
      @NonNull View lvLieTextShow, @NonNull LottieAnimationView lvLieTruth, @NonNull Space spaceTop,
      @NonNull TextView tvDetectionResult, @NonNull TextView tvAlteTiaPop,
      @NonNull TextView tvLieResult, @NonNull TextView tvLieTextFirst,
      @NonNull TextView tvLieTextFour, @NonNull TextView tvLieTextSecond,
      @NonNull TextView tvLieTextThird, @NonNull TextView tvPressFingerprint,
      @NonNull TextView tvTrueResult, @NonNull View viewFingerprint, @NonNull View viewFull) {
    this.rootView = rootView;
    this.aniQues = aniQues;
    this.bannerAd = bannerAd;
    this.groupLie = groupLie;
    this.ivBg = ivBg;
    this.ivDecorateBottom = ivDecorateBottom;
    this.ivDecorateTop = ivDecorateTop;
    this.ivFingerprint = ivFingerprint;
    this.ivLieBack = ivLieBack;
    this.ivLieDecorate = ivLieDecorate;
    this.ivLieLightBtn = ivLieLightBtn;
    this.ivLieScreenBg = ivLieScreenBg;
    this.ivLieText = ivLieText;
    this.ivTruthLightBtn = ivTruthLightBtn;
    this.ivTruthText = ivTruthText;
    this.lvFingerprint = lvFingerprint;
    this.lvLieArrow = lvLieArrow;
    this.lvLieElectrocardiogram = lvLieElectrocardiogram;
    this.lvLieFingerprintScan = lvLieFingerprintScan;
    this.lvLieLie = lvLieLie;
    this.lvLieTextShow = lvLieTextShow;
    this.lvLieTruth = lvLieTruth;
    this.spaceTop = spaceTop;
    this.tvDetectionResult = tvDetectionResult;
    this.tvAlteTiaPop = tvAlteTiaPop;
    this.tvLieResult = tvLieResult;
    this.tvLieTextFirst = tvLieTextFirst;
    this.tvLieTextFour = tvLieTextFour;
    this.tvLieTextSecond = tvLieTextSecond;
    this.tvLieTextThird = tvLieTextThird;
    this.tvPressFingerprint = tvPressFingerprint;
    this.tvTrueResult = tvTrueResult;
    this.viewFingerprint = viewFingerprint;
    this.viewFull = viewFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLieDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and the caller is responsible for
    // attaching getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLieDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; it is
    // then added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lie_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLieDetectorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ani_ques;
      LottieAnimationView aniQues = ViewBindings.findChildViewById(rootView, id);
      if (aniQues == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Fetched as a plain View because its type is described by a binding class, not by a single
      // widget class; LayoutBannerAdBinding.bind wraps it next.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the banner subtree is bound even if a later id is
      // missing; any exception from this nested bind is not caught here and leaves the method
      // without the missing-id message.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.group_lie;
      // Group is itself a View subclass placed in the tree, so it is found by id like any other
      // child.
      Group groupLie = ViewBindings.findChildViewById(rootView, id);
      if (groupLie == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_decorate_bottom;
      ImageView ivDecorateBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorateBottom == null) {
        break missingId;
      }

      id = R.id.iv_decorate_top;
      ImageView ivDecorateTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorateTop == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_lie_back;
      ImageView ivLieBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLieBack == null) {
        break missingId;
      }

      id = R.id.iv_lie_decorate;
      ImageView ivLieDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivLieDecorate == null) {
        break missingId;
      }

      id = R.id.iv_lie_light_btn;
      ImageView ivLieLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLieLightBtn == null) {
        break missingId;
      }

      id = R.id.iv_lie_screen_bg;
      ImageView ivLieScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLieScreenBg == null) {
        break missingId;
      }

      id = R.id.iv_lie_text;
      ImageView ivLieText = ViewBindings.findChildViewById(rootView, id);
      if (ivLieText == null) {
        break missingId;
      }

      id = R.id.iv_truth_light_btn;
      ImageView ivTruthLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTruthLightBtn == null) {
        break missingId;
      }

      id = R.id.iv_truth_text;
      ImageView ivTruthText = ViewBindings.findChildViewById(rootView, id);
      if (ivTruthText == null) {
        break missingId;
      }

      id = R.id.lv_fingerprint;
      LottieAnimationView lvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (lvFingerprint == null) {
        break missingId;
      }

      id = R.id.lv_lie_arrow;
      LottieAnimationView lvLieArrow = ViewBindings.findChildViewById(rootView, id);
      if (lvLieArrow == null) {
        break missingId;
      }

      id = R.id.lv_lie_electrocardiogram;
      LottieAnimationView lvLieElectrocardiogram = ViewBindings.findChildViewById(rootView, id);
      if (lvLieElectrocardiogram == null) {
        break missingId;
      }

      id = R.id.lv_lie_fingerprint_scan;
      LottieAnimationView lvLieFingerprintScan = ViewBindings.findChildViewById(rootView, id);
      if (lvLieFingerprintScan == null) {
        break missingId;
      }

      id = R.id.lv_lie_lie;
      LottieAnimationView lvLieLie = ViewBindings.findChildViewById(rootView, id);
      if (lvLieLie == null) {
        break missingId;
      }

      id = R.id.lv_lie_text_show;
      View lvLieTextShow = ViewBindings.findChildViewById(rootView, id);
      if (lvLieTextShow == null) {
        break missingId;
      }

      id = R.id.lv_lie_truth;
      LottieAnimationView lvLieTruth = ViewBindings.findChildViewById(rootView, id);
      if (lvLieTruth == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      // The local and field are named tvAlteTiaPop, but the id resolved is tv_lie_ques_pop, so
      // when this view is absent the error message names tv_lie_ques_pop.
      id = R.id.tv_lie_ques_pop;
      TextView tvAlteTiaPop = ViewBindings.findChildViewById(rootView, id);
      if (tvAlteTiaPop == null) {
        break missingId;
      }

      id = R.id.tv_lie_result;
      TextView tvLieResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLieResult == null) {
        break missingId;
      }

      id = R.id.tv_lie_text_first;
      TextView tvLieTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLieTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_lie_text_four;
      TextView tvLieTextFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLieTextFour == null) {
        break missingId;
      }

      id = R.id.tv_lie_text_second;
      TextView tvLieTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLieTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_lie_text_third;
      TextView tvLieTextThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLieTextThird == null) {
        break missingId;
      }

      id = R.id.tv_press_fingerprint;
      TextView tvPressFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvPressFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_true_result;
      TextView tvTrueResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueResult == null) {
        break missingId;
      }

      id = R.id.view_fingerprint;
      View viewFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (viewFingerprint == null) {
        break missingId;
      }

      id = R.id.view_full;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      // The root is cast only here, after all 33 lookups, so a root of another type passes every
      // check and then fails with ClassCastException instead of the missing-id error. The argument
      // order must match the constructor parameters one for one; since many share a type, a
      // swapped pair would still compile.
      return new ActivityLieDetectorBinding((ConstraintLayout) rootView, aniQues,
          binding_bannerAd, groupLie, ivBg, ivDecorateBottom, ivDecorateTop, ivFingerprint,
          ivLieBack, ivLieDecorate, ivLieLightBtn, ivLieScreenBg, ivLieText, ivTruthLightBtn,
          ivTruthText, lvFingerprint, lvLieArrow, lvLieElectrocardiogram, lvLieFingerprintScan,
          lvLieLie, lvLieTextShow, lvLieTruth, spaceTop, tvDetectionResult, tvAlteTiaPop,
          tvLieResult, tvLieTextFirst, tvLieTextFour, tvLieTextSecond, tvLieTextThird,
          tvPressFingerprint, tvTrueResult, viewFingerprint, viewFull);
    }
    // Example: if iv_bg and view_full were both absent, the sequence stops at iv_bg, id still
    // holds R.id.iv_bg, and the message ends with that resource's full name; view_full is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
