/*
 * Wraps an inflated banner ad layout whose root is a ConstraintLayout, holding direct references
 * to its image, text and nested layout views. Both inflate overloads end in bind, which resolves
 * each required child in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find. Every field is final and set only by the private constructor, so instances
 * come only from inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adFlag;

  @NonNull
  public final TextView appContent;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout innerAd;

  @NonNull
  public final ImageView ivAppIcon;

  private LayoutBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adFlag,
      @NonNull TextView appContent, @NonNull TextView appTitle, @NonNull TextView btnDownload,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout innerAd, @NonNull ImageView ivAppIcon) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.appContent = appContent;
    this.appTitle = appTitle;
    this.btnDownload = btnDownload;
    this.clBanner = clBanner;
    this.clRoot = clRoot;
    this.innerAd = innerAd;
    this.ivAppIcon = ivAppIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, while attach stays false.
    // The addView call below does the attaching, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_flag;
      ImageView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.app_content;
      TextView appContent = ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // clRoot is the root itself, cast rather than searched for among the children, so it cannot
      // fail the null check. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.inner_ad;
      ConstraintLayout innerAd = ViewBindings.findChildViewById(rootView, id);
      if (innerAd == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      return new LayoutBannerAdBinding((ConstraintLayout) rootView, adFlag, appContent, appTitle,
          btnDownload, clBanner, clRoot, innerAd, ivAppIcon);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if ad_flag,
    // app_content and app_title are found but btn_download is not, the message names btn_download
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
