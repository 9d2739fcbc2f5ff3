/*
 * Collects the nineteen required views of the activity_drink layout, plus the root, into final
 * public fields. These include the banner section wrapped in its own binding, custom
 * camera-background and water-surface views, two RecyclerViews, a Lottie animation view and a
 * constraint Group. inflate builds the layout and passes the root to bind, and bind may also be
 * called on a tree inflated elsewhere. bind resolves every id in a fixed order and either returns
 * a fully populated object or throws NullPointerException naming the first id it could not find.
 * Callers therefore need no null checks on these fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.withoutbinding.view.ScaleImageView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.CameraBgView;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.WaterSurfaceView;

/**
 * There are no setters; every field is final and set once by the private constructor.
 */
public final class ActivityDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final CameraBgView cameraBgView;

  /**
   * A constraint Group is itself a view with an id, so it is looked up and must be present like
   * any other view here.
   */
  @NonNull
  public final Group groupNoWater;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final ScaleImageView ivCamera;

  @NonNull
  public final ScaleImageView ivLook;

  @NonNull
  public final ImageView ivNoWater;

  @NonNull
  public final ScaleImageView ivStraw;

  @NonNull
  public final LottieAnimationView lvIngredient;

  @NonNull
  public final RecyclerView rvIngredientList;

  @NonNull
  public final RecyclerView rvStrawList;

  /**
   * The two Space views are required too; removing either from the layout makes bind throw even
   * though they draw nothing.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvRefill;

  @NonNull
  public final TextView tvTheWaterIsEmpty;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewNoWater;

  @NonNull
  public final WaterSurfaceView waterSurfaceView;

  /**
   * Argument order must match the call in bind. The compiler cannot tell apart views of the same
   * type, such as the four ScaleImageViews or the two RecyclerViews, so a slip in order would
   * silently swap them.
   */
  private ActivityDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull CameraBgView cameraBgView,
      @NonNull Group groupNoWater, @NonNull ScaleImageView ivBack, @NonNull ScaleImageView ivCamera,
      @NonNull ScaleImageView ivLook, @NonNull ImageView ivNoWater,
      @NonNull ScaleImageView ivStraw, @NonNull LottieAnimationView lvIngredient,
      @NonNull RecyclerView rvIngredientList, @NonNull RecyclerView rvStrawList,
      @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvRefill,
      @NonNull TextView tvTheWaterIsEmpty, @NonNull View viewBg, @NonNull View viewNoWater,
      @NonNull WaterSurfaceView waterSurfaceView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.cameraBgView = cameraBgView;
    this.groupNoWater = groupNoWater;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivLook = ivLook;
    this.ivNoWater = ivNoWater;
    this.ivStraw = ivStraw;
    this.lvIngredient = lvIngredient;
    this.rvIngredientList = rvIngredientList;
    this.rvStrawList = rvStrawList;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.statusBarFitView = statusBarFitView;
    this.tvRefill = tvRefill;
    this.tvTheWaterIsEmpty = tvTheWaterIsEmpty;
    this.viewBg = viewBg;
    this.viewNoWater = viewNoWater;
    this.waterSurfaceView = waterSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root is inflated without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the flag; attaching is done by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The banner section is bound before any other lookup, so the work of its own bind is done
      // even when a later id here turns out to be missing.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      // This id and statusBarFitView are camelCase while the rest are snake_case; each must match
      // the layout exactly, and the field names follow from them.
      id = R.id.cameraBgView;
      CameraBgView cameraBgView = ViewBindings.findChildViewById(rootView, id);
      if (cameraBgView == null) {
        break missingId;
      }

      id = R.id.group_no_water;
      Group groupNoWater = ViewBindings.findChildViewById(rootView, id);
      if (groupNoWater == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ScaleImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ScaleImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.iv_no_water;
      ImageView ivNoWater = ViewBindings.findChildViewById(rootView, id);
      if (ivNoWater == null) {
        break missingId;
      }

      id = R.id.iv_straw;
      ScaleImageView ivStraw = ViewBindings.findChildViewById(rootView, id);
      if (ivStraw == null) {
        break missingId;
      }

      id = R.id.lv_ingredient;
      LottieAnimationView lvIngredient = ViewBindings.findChildViewById(rootView, id);
      if (lvIngredient == null) {
        break missingId;
      }

      id = R.id.rv_ingredient_list;
      RecyclerView rvIngredientList = ViewBindings.findChildViewById(rootView, id);
      if (rvIngredientList == null) {
        break missingId;
      }

      id = R.id.rv_straw_list;
      RecyclerView rvStrawList = ViewBindings.findChildViewById(rootView, id);
      if (rvStrawList == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_refill;
      TextView tvRefill = ViewBindings.findChildViewById(rootView, id);
      if (tvRefill == null) {
        break missingId;
      }

      id = R.id.tv_the_water_is_empty;
      TextView tvTheWaterIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTheWaterIsEmpty == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_no_water;
      View viewNoWater = ViewBindings.findChildViewById(rootView, id);
      if (viewNoWater == null) {
        break missingId;
      }

      id = R.id.water_surface_view;
      WaterSurfaceView waterSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (waterSurfaceView == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups returned non-null; the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new ActivityDrinkBinding((ConstraintLayout) rootView, binding_bannerAd, cameraBgView,
          groupNoWater, ivBack, ivCamera, ivLook, ivNoWater, ivStraw, lvIngredient,
          rvIngredientList, rvStrawList, spaceBottom, spaceTop, statusBarFitView, tvRefill,
          tvTheWaterIsEmpty, viewBg, viewNoWater, waterSurfaceView);
    }
    // Turns the last assigned id into its package-qualified resource name, for example one ending
    // in :id/tv_refill when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
