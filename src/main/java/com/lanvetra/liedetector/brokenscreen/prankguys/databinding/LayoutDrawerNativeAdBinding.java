/*
 * Binds a native ad layout whose root is a FrameLayout, holding references to its ad container,
 * icon card, rating bar, text views and two ConstraintLayout Group helpers. Inflation always
 * passes through bind, which resolves thirteen children one after another and treats the root
 * itself as nativeAdView. The first child not found ends the search and is named in a
 * NullPointerException. As a result, a binding exists only when every view is present.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutDrawerNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final CardView cvIcon;

  /**
   * Group is a ConstraintLayout helper, yet bind looks it up like any other child, so its id must
   * exist in the layout for binding to succeed.
   */
  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupAdStar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Never searched for, because bind sets it to the root view, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RatingBar rbStarCount;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentStar;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStar;

  @NonNull
  public final ImageView viewAdSign;

  private LayoutDrawerNativeAdBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAd,
      @NonNull CardView cvIcon, @NonNull Group groupAd, @NonNull Group groupAdStar,
      @NonNull ImageView ivIcon, @NonNull FrameLayout nativeAdView, @NonNull RatingBar rbStarCount,
      @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvContentStar,
      @NonNull TextView tvStarCount, @NonNull TextView tvTitle, @NonNull TextView tvTitleStar,
      @NonNull ImageView viewAdSign) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.cvIcon = cvIcon;
    this.groupAd = groupAd;
    this.groupAdStar = groupAdStar;
    this.ivIcon = ivIcon;
    this.nativeAdView = nativeAdView;
    this.rbStarCount = rbStarCount;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvContentStar = tvContentStar;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTitleStar = tvTitleStar;
    this.viewAdSign = viewAdSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below does any attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      // From here the ids are camelCase, while the first two are snake_case. Each R.id name must
      // match the layout's id exactly, or bind breaks out at that lookup.
      id = R.id.groupAd;
      Group groupAd = ViewBindings.findChildViewById(rootView, id);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.groupAdStar;
      Group groupAdStar = ViewBindings.findChildViewById(rootView, id);
      if (groupAdStar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout instead of being looked up. It sits between ivIcon and
      // rbStarCount in the order but can fail only on the cast, never on the null check.
      FrameLayout nativeAdView = (FrameLayout) rootView;

      id = R.id.rbStarCount;
      RatingBar rbStarCount = ViewBindings.findChildViewById(rootView, id);
      if (rbStarCount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentStar;
      TextView tvContentStar = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStar == null) {
        break missingId;
      }

      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStar;
      TextView tvTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStar == null) {
        break missingId;
      }

      id = R.id.viewAdSign;
      ImageView viewAdSign = ViewBindings.findChildViewById(rootView, id);
      if (viewAdSign == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root is cast again for rootView, yielding the same
      // object already stored as nativeAdView.
      return new LayoutDrawerNativeAdBinding((FrameLayout) rootView, clAd, cvIcon, groupAd,
          groupAdStar, ivIcon, nativeAdView, rbStarCount, tvAction, tvContent, tvContentStar,
          tvStarCount, tvTitle, tvTitleStar, viewAdSign);
    }
    // id holds the lookup that failed. For example, with cl_ad through tvContent present and
    // tvContentStar missing, the message names tvContentStar, and tvStarCount onward are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
