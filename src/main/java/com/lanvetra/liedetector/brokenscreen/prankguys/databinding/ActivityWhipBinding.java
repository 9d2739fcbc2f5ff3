/*
 * Binds the activity_whip layout, which has only a nested banner binding and a ViewPager2. bind
 * checks the banner first and then the pager, and returns a holder only when both are found.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityWhipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWhipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_whip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhipBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The banner's children are validated by its own bind before the pager lookup runs.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.viewPager;
      // The pager is bound without an adapter, so pages appear only after the caller sets one.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWhipBinding((ConstraintLayout) rootView, binding_bannerAd, viewPager);
    }
    // Reached only by a break. If banner_ad is absent, the viewPager lookup never runs and the
    // message names banner_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
