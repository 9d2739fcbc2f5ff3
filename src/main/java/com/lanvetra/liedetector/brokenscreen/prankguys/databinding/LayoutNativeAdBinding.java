/*
 * Binds the native-ad layout to typed references for its root and six descendant views. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind, which looks
 * up each child by ID and only then constructs the holder; bind also accepts a tree inflated
 * elsewhere. The first absent child makes bind throw a NullPointerException naming that ID, and a
 * root that is not a ConstraintLayout fails the cast with a ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adMediaView;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final CardView cvMediaView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTitle;

  private LayoutNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adMediaView, @NonNull ConstraintLayout clNativeAd,
      @NonNull CardView cvMediaView, @NonNull ImageView ivFlag, @NonNull TextView tvContent,
      @NonNull TextView tvInstall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.clNativeAd = clNativeAd;
    this.cvMediaView = cvMediaView;
    this.ivFlag = ivFlag;
    this.tvContent = tvContent;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below, so the parent still
    // shapes the layout parameters. Passing attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still holding that view's ID. If
    // iv_flag and tv_title were both absent, the error would name iv_flag.
    missingId: {
      id = R.id.ad_media_view;
      LinearLayout adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      ConstraintLayout clNativeAd = (ConstraintLayout) rootView;

      id = R.id.cv_media_view;
      CardView cvMediaView = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaView == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNativeAdBinding((ConstraintLayout) rootView, adMediaView, clNativeAd,
          cvMediaView, ivFlag, tvContent, tvInstall, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
