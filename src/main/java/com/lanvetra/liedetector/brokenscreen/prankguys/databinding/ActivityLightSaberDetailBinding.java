/*
 * Binds the views of the activity_light_saber_detail layout to typed fields, so an activity can
 * reach them without looking each one up again. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required id in a fixed order and passes the results to the private
 * constructor, so a binding that gets built never holds a null field. The banner area is wrapped
 * in its own nested LayoutBannerAdBinding, and getRoot hands back the top ConstraintLayout for
 * setContentView or for adding to a container.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ColorSeekBarVertical;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.EnergyView;
import com.mikhaellopez.circleview.CircleView;

/**
 * Each instance is tied to one inflated view tree and its fields are final and set once, so a new
 * tree needs a new binding rather than an update to this one.
 */
public final class ActivityLightSaberDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which also fixes the root's type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniHandClick;

  @NonNull
  public final LottieAnimationView aniOpen;

  /**
   * A nested binding for the included banner layout rather than a plain view, so the banner's own
   * child views are reached through this object.
   */
  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGoneOperation;

  @NonNull
  public final ImageView btnLightSaberOperationFlash;

  @NonNull
  public final ImageView btnLightSaberOperationSound;

  @NonNull
  public final ImageView btnLightSaberOperationVibrate;

  @NonNull
  public final ConstraintLayout clLightSaber;

  @NonNull
  public final ColorSeekBarVertical colorSeekBar;

  @NonNull
  public final EnergyView energyValue;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so callers toggle the group rather than each member.
   */
  @NonNull
  public final Group groupDoubleSaber;

  @NonNull
  public final Group groupNeedGone;

  @NonNull
  public final Group groupSingleSaber;

  @NonNull
  public final Group groupTip;

  @NonNull
  public final ImageView ivDoubleSaber;

  @NonNull
  public final ImageView ivDoubleSaberBg;

  @NonNull
  public final ImageView ivDoubleSaberHandle;

  @NonNull
  public final ImageView ivEnergyShell;

  @NonNull
  public final ImageView ivSingleSaber;

  @NonNull
  public final ImageView ivSingleSaberBg;

  @NonNull
  public final ImageView ivSingleSaberHandle;

  /**
   * The four ViewStub fields point at the stubs themselves. Once a stub is inflated, Android
   * removes it from the hierarchy, so the inflated content must be taken from inflate()'s return
   * value. Calling inflate a second time on the same stub throws.
   */
  @NonNull
  public final ViewStub layoutActiveSaberFour;

  @NonNull
  public final ViewStub layoutActiveSaberOne;

  @NonNull
  public final ViewStub layoutActiveSaberThree;

  @NonNull
  public final ViewStub layoutActiveSaberTwo;

  @NonNull
  public final LinearLayout lightSaberOperations;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final Space spaceSingleHandleMid;

  @NonNull
  public final Space spaceSingleHandleThree;

  @NonNull
  public final Space spaceSingleSaberBottom;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final View viewActive;

  @NonNull
  public final CircleView viewShowColorBg;

  @NonNull
  public final View viewShowColorSpace;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order must
   * match the order used at the call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private ActivityLightSaberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniHandClick, @NonNull LottieAnimationView aniOpen,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ImageView btnBack,
      @NonNull ImageView btnGoneOperation, @NonNull ImageView btnLightSaberOperationFlash,
      @NonNull ImageView btnLightSaberOperationSound,
      @NonNull ImageView btnLightSaberOperationVibrate,
      @NonNull ConstraintLayout clLightSaber, @NonNull ColorSeekBarVertical colorSeekBar,
      @NonNull EnergyView energyValue, @NonNull Group groupDoubleSaber,
      @NonNull Group groupNeedGone, @NonNull Group groupSingleSaber, @NonNull Group groupTip,
      @NonNull ImageView ivDoubleSaber, @NonNull ImageView ivDoubleSaberBg,
      @NonNull ImageView ivDoubleSaberHandle, @NonNull ImageView ivEnergyShell,
      @NonNull ImageView ivSingleSaber, @NonNull ImageView ivSingleSaberBg,
      @NonNull ImageView ivSingleSaberHandle, @NonNull ViewStub layoutActiveSaberFour,
      @NonNull ViewStub layoutActiveSaberOne, @NonNull ViewStub layoutActiveSaberThree,
      @NonNull ViewStub layoutActiveSaberTwo, @NonNull LinearLayout lightSaberOperations,
      @NonNull LinearLayout llTip, @NonNull Space spaceSingleHandleMid,
      @NonNull Space spaceSingleHandleThree, @NonNull Space spaceSingleSaberBottom,
      @NonNull StatusBarFitView statusBar, @NonNull View viewActive,
      @NonNull CircleView viewShowColorBg, @NonNull View viewShowColorSpace) {
    this.rootView = rootView;
    this.aniHandClick = aniHandClick;
    this.aniOpen = aniOpen;
    this.bannerAd = bannerAd;
    this.btnBack = btnBack;
    this.btnGoneOperation = btnGoneOperation;
    this.btnLightSaberOperationFlash = btnLightSaberOperationFlash;
    this.btnLightSaberOperationSound = btnLightSaberOperationSound;
    this.btnLightSaberOperationVibrate = btnLightSaberOperationVibrate;
    this.clLightSaber = clLightSaber;
    this.colorSeekBar = colorSeekBar;
    this.energyValue = energyValue;
    this.groupDoubleSaber = groupDoubleSaber;
    this.groupNeedGone = groupNeedGone;
    this.groupSingleSaber = groupSingleSaber;
    this.groupTip = groupTip;
    this.ivDoubleSaber = ivDoubleSaber;
    this.ivDoubleSaberBg = ivDoubleSaberBg;
    this.ivDoubleSaberHandle = ivDoubleSaberHandle;
    this.ivEnergyShell = ivEnergyShell;
    this.ivSingleSaber = ivSingleSaber;
    this.ivSingleSaberBg = ivSingleSaberBg;
    this.ivSingleSaberHandle = ivSingleSaberHandle;
    this.layoutActiveSaberFour = layoutActiveSaberFour;
    this.layoutActiveSaberOne = layoutActiveSaberOne;
    this.layoutActiveSaberThree = layoutActiveSaberThree;
    this.layoutActiveSaberTwo = layoutActiveSaberTwo;
    this.lightSaberOperations = lightSaberOperations;
    this.llTip = llTip;
    this.spaceSingleHandleMid = spaceSingleHandleMid;
    this.spaceSingleHandleThree = spaceSingleHandleThree;
    this.spaceSingleSaberBottom = spaceSingleSaberBottom;
    this.statusBar = statusBar;
    this.viewActive = viewActive;
    this.viewShowColorBg = viewShowColorBg;
    this.viewShowColorSpace = viewShowColorSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout once at construction.
    return rootView;
  }

  @NonNull
  public static ActivityLightSaberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSaberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout's
    // own root rather than the parent. The parent is still passed so that the root's layout params
    // are generated for that parent's type.
    View root = inflater.inflate(R.layout.activity_light_saber_detail, parent, false);
    // Attaching is done here by hand instead; with attachToParent true the parent must not be
    // null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // However it was inflated, the lookups run from the layout's root, not from parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLightSaberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the id
    // that was not found. Only the first missing view in this order is reported, and later ones
    // are never searched. For example, if ani_hand_click is found but ani_open is not, id is
    // R.id.ani_open when the block exits.
    missingId: {
      id = R.id.ani_hand_click;
      // findChildViewById searches only the views below rootView, so the root is never matched by
      // its own id.
      LottieAnimationView aniHandClick = ViewBindings.findChildViewById(rootView, id);
      if (aniHandClick == null) {
        break missingId;
      }

      id = R.id.ani_open;
      LottieAnimationView aniOpen = ViewBindings.findChildViewById(rootView, id);
      if (aniOpen == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // The banner is first found as a plain View, so the null check covers the include itself
      // before its contents are bound.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Binds the included banner layout from that subtree, so its children are looked up inside
      // the include rather than across the whole screen.
      LayoutBannerAdBinding bindingBannerAd = LayoutBannerAdBinding.bind(bannerAd);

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

      id = R.id.btn_light_saber_operation_flash;
      ImageView btnLightSaberOperationFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnLightSaberOperationFlash == null) {
        break missingId;
      }

      id = R.id.btn_light_saber_operation_sound;
      ImageView btnLightSaberOperationSound = ViewBindings.findChildViewById(rootView, id);
      if (btnLightSaberOperationSound == null) {
        break missingId;
      }

      id = R.id.btn_light_saber_operation_vibrate;
      ImageView btnLightSaberOperationVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnLightSaberOperationVibrate == null) {
        break missingId;
      }

      id = R.id.cl_light_saber;
      // A nested ConstraintLayout found by id, separate from the root that is cast at the end.
      ConstraintLayout clLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (clLightSaber == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      ColorSeekBarVertical colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.energy_value;
      EnergyView energyValue = ViewBindings.findChildViewById(rootView, id);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.group_double_saber;
      Group groupDoubleSaber = ViewBindings.findChildViewById(rootView, id);
      if (groupDoubleSaber == null) {
        break missingId;
      }

      id = R.id.group_need_gone;
      Group groupNeedGone = ViewBindings.findChildViewById(rootView, id);
      if (groupNeedGone == null) {
        break missingId;
      }

      id = R.id.group_single_saber;
      Group groupSingleSaber = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleSaber == null) {
        break missingId;
      }

      id = R.id.group_tip;
      Group groupTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.iv_double_saber;
      ImageView ivDoubleSaber = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleSaber == null) {
        break missingId;
      }

      id = R.id.iv_double_saber_bg;
      ImageView ivDoubleSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleSaberBg == null) {
        break missingId;
      }

      id = R.id.iv_double_saber_handle;
      ImageView ivDoubleSaberHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleSaberHandle == null) {
        break missingId;
      }

      id = R.id.iv_energy_shell;
      ImageView ivEnergyShell = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyShell == null) {
        break missingId;
      }

      id = R.id.iv_single_saber;
      ImageView ivSingleSaber = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSaber == null) {
        break missingId;
      }

      id = R.id.iv_single_saber_bg;
      ImageView ivSingleSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSaberBg == null) {
        break missingId;
      }

      id = R.id.iv_single_saber_handle;
      ImageView ivSingleSaberHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSaberHandle == null) {
        break missingId;
      }

      id = R.id.layout_active_saber_four;
      // The stub is matched by its own id, which leaves the tree once the stub is inflated.
      // Binding a tree in which this stub was already inflated therefore stops here, unless the
      // inflated view carries the same id.
      ViewStub layoutActiveSaberFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSaberFour == null) {
        break missingId;
      }

      id = R.id.layout_active_saber_one;
      ViewStub layoutActiveSaberOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSaberOne == null) {
        break missingId;
      }

      id = R.id.layout_active_saber_three;
      ViewStub layoutActiveSaberThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSaberThree == null) {
        break missingId;
      }

      id = R.id.layout_active_saber_two;
      ViewStub layoutActiveSaberTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSaberTwo == null) {
        break missingId;
      }

      id = R.id.light_saber_operations;
      LinearLayout lightSaberOperations = ViewBindings.findChildViewById(rootView, id);
      if (lightSaberOperations == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.space_single_handle_mid;
      Space spaceSingleHandleMid = ViewBindings.findChildViewById(rootView, id);
      if (spaceSingleHandleMid == null) {
        break missingId;
      }

      id = R.id.space_single_handle_three;
      Space spaceSingleHandleThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceSingleHandleThree == null) {
        break missingId;
      }

      id = R.id.space_single_saber_bottom;
      Space spaceSingleSaberBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceSingleSaberBottom == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view_active;
      // viewActive and viewShowColorSpace are typed as plain View, so only View methods are
      // available on them without a cast.
      View viewActive = ViewBindings.findChildViewById(rootView, id);
      if (viewActive == null) {
        break missingId;
      }

      id = R.id.view_show_color_bg;
      CircleView viewShowColorBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShowColorBg == null) {
        break missingId;
      }

      id = R.id.view_show_color_space;
      View viewShowColorSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewShowColorSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityLightSaberDetailBinding((ConstraintLayout) rootView, aniHandClick, aniOpen,
          bindingBannerAd, btnBack, btnGoneOperation, btnLightSaberOperationFlash,
          btnLightSaberOperationSound, btnLightSaberOperationVibrate, clLightSaber, colorSeekBar,
          energyValue, groupDoubleSaber, groupNeedGone, groupSingleSaber, groupTip, ivDoubleSaber,
          ivDoubleSaberBg, ivDoubleSaberHandle, ivEnergyShell, ivSingleSaber, ivSingleSaberBg,
          ivSingleSaberHandle, layoutActiveSaberFour, layoutActiveSaberOne, layoutActiveSaberThree,
          layoutActiveSaberTwo, lightSaberOperations, llTip, spaceSingleHandleMid,
          spaceSingleHandleThree, spaceSingleSaberBottom, statusBar, viewActive, viewShowColorBg,
          viewShowColorSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time
    // instead of on the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
