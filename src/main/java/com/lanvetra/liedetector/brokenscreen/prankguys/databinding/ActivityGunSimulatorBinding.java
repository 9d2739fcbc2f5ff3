/*
 * Binds the gun simulator list screen so callers get typed references to its views. The inflate
 * overloads build R.layout.activity_gun_simulator and pass the root to bind, which looks up each
 * required child by id and stores it in a final field. The banner ad child is wrapped in its own
 * LayoutBannerAdBinding. If any child is missing, binding stops with a NullPointerException naming
 * the first id not found, in the order the lookups run.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleImageView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextView;

public final class ActivityGunSimulatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the banner_ad view; the same LayoutBannerAdBinding type is also used by
   * the gun detail screen binding.
   */
  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final LinearLayoutCompat layoutTopBar;

  @NonNull
  public final RecyclerView rvGunSimulatorList;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private ActivityGunSimulatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ScaleImageView ivBack,
      @NonNull LinearLayoutCompat layoutTopBar, @NonNull RecyclerView rvGunSimulatorList,
      @NonNull StatusBarFitView statusBar, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.layoutTopBar = layoutTopBar;
    this.rvGunSimulatorList = rvGunSimulatorList;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGunSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGunSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. When attachToParent is true the view is added
    // to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_gun_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGunSimulatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The label lets each failed lookup jump past the return to the shared error path, where id
    // still holds the id being searched for.
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Built right after banner_ad is found, before iv_back and the remaining children are
      // checked.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.iv_back;
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayoutCompat layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_gun_simulator_list;
      RecyclerView rvGunSimulatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvGunSimulatorList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; that same object is what
      // getRoot later returns.
      return new ActivityGunSimulatorBinding((ConstraintLayout) rootView, binding_bannerAd, ivBack,
          layoutTopBar, rvGunSimulatorList, statusBar, tvTitle);
    }
    // For a missing rv_gun_simulator_list the message ends with the app package name followed by
    // :id/rv_gun_simulator_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
