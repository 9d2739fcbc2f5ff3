/*
 * Binds the views of the activity_main layout, whose root is a DrawerLayout, to typed fields.
 * Inflation always ends in bind, which looks up the banner include, the menu button, the drawer
 * background, the tabs, the pager and a ViewStub in that order, and aborts on the first one that
 * is absent. The banner is wrapped in its own LayoutBannerAdBinding, and getRoot returns the
 * DrawerLayout.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.withoutbinding.view.ScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ScaleImageView ivDrawMenu;

  @NonNull
  public final View layoutDrawBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Points at the stub, which Android removes from the tree once it is inflated. The drawer
   * content must be taken from the stub's inflate return value, and the stub can be inflated at
   * most once.
   */
  @NonNull
  public final ViewStub vsDraw;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutBannerAdBinding bannerAd,
      @NonNull ScaleImageView ivDrawMenu, @NonNull View layoutDrawBackground,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ViewStub vsDraw) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivDrawMenu = ivDrawMenu;
    this.layoutDrawBackground = layoutDrawBackground;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vsDraw = vsDraw;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Typed as DrawerLayout so that callers can open and close the drawer without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back. A non-null parent only
    // supplies layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still names the first view that was not found, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Nested binding built from the included banner view, so its children are found within that
      // subtree only.
      LayoutBannerAdBinding bindingBannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.iv_draw_menu;
      ScaleImageView ivDrawMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawMenu == null) {
        break missingId;
      }

      id = R.id.layout_draw_background;
      View layoutDrawBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawBackground == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vs_draw;
      ViewStub vsDraw = ViewBindings.findChildViewById(rootView, id);
      if (vsDraw == null) {
        break missingId;
      }

      // Requires the layout root to be a DrawerLayout; any other root type fails with
      // ClassCastException here.
      return new ActivityMainBinding((DrawerLayout) rootView, bindingBannerAd, ivDrawMenu,
          layoutDrawBackground, tabLayout, viewPager, vsDraw);
    }
    // Only reached by a break. getResourceName turns the missing id into its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
