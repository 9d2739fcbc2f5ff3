/*
 * Binds the activity_time_bomb_list layout: a top bar with a back button and title, a RecyclerView
 * list, a status bar spacer and a nested banner binding. inflate creates the tree and hands it to
 * bind, which looks up each child by id in order. bind either returns a holder whose fields are
 * all non-null or throws naming the first missing view.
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

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextView;

public final class ActivityTimeBombListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  /**
   * A custom image view type from outside the imported packages, held under its own class so its
   * extra behaviour stays reachable.
   */
  @NonNull
  public final com.basic.withoutbinding.view.ScaleImageView ivBack;

  @NonNull
  public final LinearLayoutCompat layoutTopBar;

  /**
   * Only the widget is bound. The adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final com.basic.withoutbinding.view.StatusBarFitView statusBar;

  @NonNull
  public final GradientTextView tvTitle;

  private ActivityTimeBombListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd,
      @NonNull com.basic.withoutbinding.view.ScaleImageView ivBack,
      @NonNull LinearLayoutCompat layoutTopBar, @NonNull RecyclerView rvList,
      @NonNull com.basic.withoutbinding.view.StatusBarFitView statusBar,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.layoutTopBar = layoutTopBar;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBombListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBombListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams even when not attaching. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_time_bomb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBombListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Falling out of this block means a lookup failed. id then holds that view's resource id.
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The banner layout is turned into its own binding right after its root is found, before the
      // remaining lookups.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.iv_back;
      com.basic.withoutbinding.view.ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayoutCompat layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      com.basic.withoutbinding.view.StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown after all lookups pass.
      return new ActivityTimeBombListBinding((ConstraintLayout) rootView, binding_bannerAd, ivBack,
          layoutTopBar, rvList, statusBar, tvTitle);
    }
    // For example, a missing rv_list leaves id as R.id.rv_list, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
