/*
 * Holds typed references to the views of the activity_broken_screen layout so callers reach them
 * without their own lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands the new root to bind, or calls bind directly on a tree that is already inflated. bind
 * resolves every required id in a fixed order and wraps each included section in its own binding
 * class. It builds the object only after all of that succeeds, so every field of an existing
 * instance is set. The first id it cannot find stops the process with a NullPointerException
 * naming that resource.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleImageView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Nothing changes after construction: all fields are final and are filled only by bind through the
 * private constructor.
 */
public final class ActivityBrokenScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeExplosion;

  @NonNull
  public final LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeGlass;

  @NonNull
  public final LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeGlitch;

  @NonNull
  public final LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeShot;

  @NonNull
  public final ViewHolderRequestNotificationPermissionBinding layoutRequestNotificationPermission;

  @NonNull
  public final LinearLayoutCompat layoutTopBar;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityBrokenScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ScaleImageView ivBack,
      @NonNull LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeExplosion,
      @NonNull LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeGlass,
      @NonNull LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeGlitch,
      @NonNull LayoutBrokenScreenTypeBinding layoutBrokenScreenTypeShot,
      @NonNull ViewHolderRequestNotificationPermissionBinding layoutRequestNotificationPermission,
      @NonNull LinearLayoutCompat layoutTopBar, @NonNull StatusBarFitView statusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.layoutBrokenScreenTypeExplosion = layoutBrokenScreenTypeExplosion;
    this.layoutBrokenScreenTypeGlass = layoutBrokenScreenTypeGlass;
    this.layoutBrokenScreenTypeGlitch = layoutBrokenScreenTypeGlitch;
    this.layoutBrokenScreenTypeShot = layoutBrokenScreenTypeShot;
    this.layoutRequestNotificationPermission = layoutRequestNotificationPermission;
    this.layoutTopBar = layoutTopBar;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and attaching is done by hand below, so the parent only
    // supplies layout params during inflation; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_broken_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokenScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so whatever it does about its own
      // views happens ahead of the later checks here.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.iv_back;
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_broken_screen_type_explosion;
      View layoutBrokenScreenTypeExplosion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokenScreenTypeExplosion == null) {
        break missingId;
      }
      LayoutBrokenScreenTypeBinding binding_layoutBrokenScreenTypeExplosion = LayoutBrokenScreenTypeBinding.bind(layoutBrokenScreenTypeExplosion);

      id = R.id.layout_broken_screen_type_glass;
      View layoutBrokenScreenTypeGlass = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokenScreenTypeGlass == null) {
        break missingId;
      }
      LayoutBrokenScreenTypeBinding binding_layoutBrokenScreenTypeGlass = LayoutBrokenScreenTypeBinding.bind(layoutBrokenScreenTypeGlass);

      id = R.id.layout_broken_screen_type_glitch;
      View layoutBrokenScreenTypeGlitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokenScreenTypeGlitch == null) {
        break missingId;
      }
      LayoutBrokenScreenTypeBinding binding_layoutBrokenScreenTypeGlitch = LayoutBrokenScreenTypeBinding.bind(layoutBrokenScreenTypeGlitch);

      id = R.id.layout_broken_screen_type_shot;
      View layoutBrokenScreenTypeShot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokenScreenTypeShot == null) {
        break missingId;
      }
      LayoutBrokenScreenTypeBinding binding_layoutBrokenScreenTypeShot = LayoutBrokenScreenTypeBinding.bind(layoutBrokenScreenTypeShot);

      id = R.id.layout_request_notification_permission;
      View layoutRequestNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestNotificationPermission == null) {
        break missingId;
      }
      ViewHolderRequestNotificationPermissionBinding binding_layoutRequestNotificationPermission = ViewHolderRequestNotificationPermissionBinding.bind(layoutRequestNotificationPermission);

      id = R.id.layout_top_bar;
      LinearLayoutCompat layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityBrokenScreenBinding((ConstraintLayout) rootView, binding_bannerAd, ivBack,
          binding_layoutBrokenScreenTypeExplosion, binding_layoutBrokenScreenTypeGlass,
          binding_layoutBrokenScreenTypeGlitch, binding_layoutBrokenScreenTypeShot,
          binding_layoutRequestNotificationPermission, layoutTopBar, statusBar, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
