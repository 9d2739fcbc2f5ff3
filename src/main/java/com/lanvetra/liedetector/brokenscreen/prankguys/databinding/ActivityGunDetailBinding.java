/*
 * Binds the views of the gun detail screen layout so callers get typed references instead of
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_gun_detail and hands its root to bind. bind finds each required child by id,
 * wraps the banner ad and reload tip subtrees in their own bindings, and passes everything to the
 * private constructor. All references are final, so a binding stays tied to the one view tree it
 * was built from. A missing child stops binding with a NullPointerException naming that id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.FrameAnimatedImageView;

public final class ActivityGunDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that bind cast
   * from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniReloadBullets;

  @NonNull
  public final LottieAnimationView aniShoot;

  /**
   * Holds a nested binding over the banner_ad child rather than the view itself, so that layout's
   * own children are reached through this object; tipReloadBullets works the same way.
   */
  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGoneOperation;

  @NonNull
  public final ImageView btnGunOperationFlash;

  @NonNull
  public final ImageView btnGunOperationScreenFlash;

  @NonNull
  public final ImageView btnGunOperationShake;

  @NonNull
  public final ImageView btnGunOperationSound;

  @NonNull
  public final ImageView btnGunOperationVibrate;

  @NonNull
  public final ConstraintLayout clGun;

  @NonNull
  public final FrameAnimatedImageView faivBoom;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupNeedGone;

  @NonNull
  public final LinearLayout gunOperations;

  @NonNull
  public final StatusBarFitView gunTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBulletCount;

  @NonNull
  public final ImageView ivGunImage;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final LayoutReloadBulletsTipBinding tipReloadBullets;

  @NonNull
  public final TextView tvBulletCountDivide;

  @NonNull
  public final TextView tvSurplusBulletCount;

  @NonNull
  public final TextView tvTotalBulletCount;

  @NonNull
  public final View viewScreenFlash;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityGunDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniReloadBullets, @NonNull LottieAnimationView aniShoot,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ImageView btnBack,
      @NonNull ImageView btnGoneOperation, @NonNull ImageView btnGunOperationFlash,
      @NonNull ImageView btnGunOperationScreenFlash, @NonNull ImageView btnGunOperationShake,
      @NonNull ImageView btnGunOperationSound, @NonNull ImageView btnGunOperationVibrate,
      @NonNull ConstraintLayout clGun, @NonNull FrameAnimatedImageView faivBoom,
      @NonNull Group groupNeedGone, @NonNull LinearLayout gunOperations,
      @NonNull StatusBarFitView gunTop, @NonNull ImageView ivBg, @NonNull ImageView ivBulletCount,
      @NonNull ImageView ivGunImage, @NonNull StatusBarFitView statusBar,
      @NonNull LayoutReloadBulletsTipBinding tipReloadBullets,
      @NonNull TextView tvBulletCountDivide, @NonNull TextView tvSurplusBulletCount,
      @NonNull TextView tvTotalBulletCount, @NonNull View viewScreenFlash) {
    this.rootView = rootView;
    this.aniReloadBullets = aniReloadBullets;
    this.aniShoot = aniShoot;
    this.bannerAd = bannerAd;
    this.btnBack = btnBack;
    this.btnGoneOperation = btnGoneOperation;
    this.btnGunOperationFlash = btnGunOperationFlash;
    this.btnGunOperationScreenFlash = btnGunOperationScreenFlash;
    this.btnGunOperationShake = btnGunOperationShake;
    this.btnGunOperationSound = btnGunOperationSound;
    this.btnGunOperationVibrate = btnGunOperationVibrate;
    this.clGun = clGun;
    this.faivBoom = faivBoom;
    this.groupNeedGone = groupNeedGone;
    this.gunOperations = gunOperations;
    this.gunTop = gunTop;
    this.ivBg = ivBg;
    this.ivBulletCount = ivBulletCount;
    this.ivGunImage = ivGunImage;
    this.statusBar = statusBar;
    this.tipReloadBullets = tipReloadBullets;
    this.tvBulletCountDivide = tvBulletCountDivide;
    this.tvSurplusBulletCount = tvSurplusBulletCount;
    this.tvTotalBulletCount = tvTotalBulletCount;
    this.viewScreenFlash = viewScreenFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout parameters from the XML are
   * not resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityGunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGunDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attach is false
    // here and adding happens below; with attachToParent true the caller must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gun_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the view as already
    // placed in parent.
    return bind(root);
  }

  /**
   * Each lookup below searches beneath rootView. The id variable is updated before every lookup,
   * so after a break it still holds the id that was not found.
   */
  @NonNull
  public static ActivityGunDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // shared error code after it, so no lookup needs its own throw.
    missingId: {
      id = R.id.ani_reload_bullets;
      LottieAnimationView aniReloadBullets = ViewBindings.findChildViewById(rootView, id);
      if (aniReloadBullets == null) {
        break missingId;
      }

      id = R.id.ani_shoot;
      LottieAnimationView aniShoot = ViewBindings.findChildViewById(rootView, id);
      if (aniShoot == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later children are
      // checked, so it runs even if a later lookup then fails.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gone_operation;
      ImageView btnGoneOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnGoneOperation == null) {
        break missingId;
      }

      id = R.id.btn_gun_operation_flash;
      ImageView btnGunOperationFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnGunOperationFlash == null) {
        break missingId;
      }

      id = R.id.btn_gun_operation_screen_flash;
      ImageView btnGunOperationScreenFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnGunOperationScreenFlash == null) {
        break missingId;
      }

      id = R.id.btn_gun_operation_shake;
      ImageView btnGunOperationShake = ViewBindings.findChildViewById(rootView, id);
      if (btnGunOperationShake == null) {
        break missingId;
      }

      id = R.id.btn_gun_operation_sound;
      ImageView btnGunOperationSound = ViewBindings.findChildViewById(rootView, id);
      if (btnGunOperationSound == null) {
        break missingId;
      }

      id = R.id.btn_gun_operation_vibrate;
      ImageView btnGunOperationVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnGunOperationVibrate == null) {
        break missingId;
      }

      id = R.id.cl_gun;
      ConstraintLayout clGun = ViewBindings.findChildViewById(rootView, id);
      if (clGun == null) {
        break missingId;
      }

      id = R.id.faiv_boom;
      FrameAnimatedImageView faivBoom = ViewBindings.findChildViewById(rootView, id);
      if (faivBoom == null) {
        break missingId;
      }

      id = R.id.group_need_gone;
      Group groupNeedGone = ViewBindings.findChildViewById(rootView, id);
      if (groupNeedGone == null) {
        break missingId;
      }

      id = R.id.gun_operations;
      LinearLayout gunOperations = ViewBindings.findChildViewById(rootView, id);
      if (gunOperations == null) {
        break missingId;
      }

      id = R.id.gun_top;
      StatusBarFitView gunTop = ViewBindings.findChildViewById(rootView, id);
      if (gunTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bullet_count;
      ImageView ivBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletCount == null) {
        break missingId;
      }

      id = R.id.iv_gun_image;
      ImageView ivGunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGunImage == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tip_reload_bullets;
      View tipReloadBullets = ViewBindings.findChildViewById(rootView, id);
      if (tipReloadBullets == null) {
        break missingId;
      }
      // Like the banner ad, the tip view is wrapped in its own binding before the text views after
      // it are looked up.
      LayoutReloadBulletsTipBinding binding_tipReloadBullets = LayoutReloadBulletsTipBinding.bind(tipReloadBullets);

      id = R.id.tv_bullet_count_divide;
      TextView tvBulletCountDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletCountDivide == null) {
        break missingId;
      }

      id = R.id.tv_surplus_bullet_count;
      TextView tvSurplusBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusBulletCount == null) {
        break missingId;
      }

      id = R.id.tv_total_bullet_count;
      TextView tvTotalBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBulletCount == null) {
        break missingId;
      }

      id = R.id.view_screen_flash;
      View viewScreenFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenFlash == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type would
      // throw ClassCastException here rather than a missing-view error.
      return new ActivityGunDetailBinding((ConstraintLayout) rootView, aniReloadBullets, aniShoot,
          binding_bannerAd, btnBack, btnGoneOperation, btnGunOperationFlash,
          btnGunOperationScreenFlash, btnGunOperationShake, btnGunOperationSound,
          btnGunOperationVibrate, clGun, faivBoom, groupNeedGone, gunOperations, gunTop, ivBg,
          ivBulletCount, ivGunImage, statusBar, binding_tipReloadBullets, tvBulletCountDivide,
          tvSurplusBulletCount, tvTotalBulletCount, viewScreenFlash);
    }
    // getResourceName gives the full name as package:id/entry, so if ani_shoot were absent the
    // message would end with the app package followed by :id/ani_shoot.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
