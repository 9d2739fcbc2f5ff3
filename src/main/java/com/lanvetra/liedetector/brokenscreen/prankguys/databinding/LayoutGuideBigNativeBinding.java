/*
 * Binds the views of the layout_guide_big_native layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also take a root that
 * was inflated elsewhere. bind looks up thirteen required views by id in a fixed order. The first
 * view it cannot find stops the lookup and raises an exception naming that id, so a returned
 * binding holds only non-null references, all fixed at construction.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutGuideBigNativeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; its type is fixed by the FrameLayout cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adMediaView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final CardView cardLine1;

  @NonNull
  public final CardView cardLine2;

  @NonNull
  public final CardView cardLine3;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clNativeAd;

  @NonNull
  public final CardView cvMediaView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMaskXray;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every view passed here has been found.
   */
  private LayoutGuideBigNativeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adMediaView, @NonNull CardView cardContent,
      @NonNull CardView cardLine1, @NonNull CardView cardLine2, @NonNull CardView cardLine3,
      @NonNull ConstraintLayout clMask, @NonNull ConstraintLayout clNativeAd,
      @NonNull CardView cvMediaView, @NonNull ImageView ivFlag, @NonNull ImageView ivMaskXray,
      @NonNull TextView tvContent, @NonNull TextView tvInstall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.cardContent = cardContent;
    this.cardLine1 = cardLine1;
    this.cardLine2 = cardLine2;
    this.cardLine3 = cardLine3;
    this.clMask = clMask;
    this.clNativeAd = clNativeAd;
    this.cvMediaView = cvMediaView;
    this.ivFlag = ivFlag;
    this.ivMaskXray = ivMaskXray;
    this.tvContent = tvContent;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout attributes and leaves the root
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBigNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than the parent, which bind needs. The parent is still passed so the root gets layout params
    // built from its layout attributes.
    View root = inflater.inflate(R.layout.layout_guide_big_native, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBigNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the search, so a break carries out exactly the id that
    // failed. Lookups run in field order: if both card_line2 and tv_title are missing, only
    // card_line2 is reported, because the block exits at the first null.
    missingId: {
      id = R.id.ad_media_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing has the id.
      FrameLayout adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_line1;
      CardView cardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLine1 == null) {
        break missingId;
      }

      id = R.id.card_line2;
      CardView cardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cardLine2 == null) {
        break missingId;
      }

      id = R.id.card_line3;
      CardView cardLine3 = ViewBindings.findChildViewById(rootView, id);
      if (cardLine3 == null) {
        break missingId;
      }

      id = R.id.clMask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.cl_native_ad;
      ConstraintLayout clNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAd == null) {
        break missingId;
      }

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

      id = R.id.iv_mask_xray;
      ImageView ivMaskXray = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskXray == null) {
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

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      return new LayoutGuideBigNativeBinding((FrameLayout) rootView, adMediaView, cardContent,
          cardLine1, cardLine2, cardLine3, clMask, clNativeAd, cvMediaView, ivFlag, ivMaskXray,
          tvContent, tvInstall, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/card_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
