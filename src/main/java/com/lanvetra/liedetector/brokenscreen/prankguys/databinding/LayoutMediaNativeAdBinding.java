/*
 * Binds the media native ad layout, whose root is a FrameLayout, to fifteen typed fields: fourteen
 * child views found by id and the root itself. inflate creates the tree and passes its root to
 * bind. bind checks the children in a fixed order and builds the binding only if every lookup
 * returns a view. The two ConstraintLayout Group fields are looked up like ordinary views, and the
 * first null lookup ends bind with an exception naming that id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutMediaNativeAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in nativeAdView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardMediaView;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupAdStar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout mvNativeAdMedia;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot refer to one
   * view, and this field can never be the missing one.
   */
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatRatingBar rbStarCount;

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

  /**
   * Private; only bind calls it, after checking every looked-up view for null.
   */
  private LayoutMediaNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardMediaView, @NonNull ConstraintLayout clAd,
      @NonNull MaterialCardView cvIcon, @NonNull Group groupAd, @NonNull Group groupAdStar,
      @NonNull ImageView ivIcon, @NonNull LinearLayout mvNativeAdMedia,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatRatingBar rbStarCount,
      @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvContentStar,
      @NonNull TextView tvStarCount, @NonNull TextView tvTitle, @NonNull TextView tvTitleStar) {
    this.rootView = rootView;
    this.cardMediaView = cardMediaView;
    this.clAd = clAd;
    this.cvIcon = cvIcon;
    this.groupAd = groupAd;
    this.groupAdStar = groupAdStar;
    this.ivIcon = ivIcon;
    this.mvNativeAdMedia = mvNativeAdMedia;
    this.nativeAdView = nativeAdView;
    this.rbStarCount = rbStarCount;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvContentStar = tvContentStar;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTitleStar = tvTitleStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; if the returned root is to be shown, the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only supplies layout params; the explicit addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.layout_media_native_ad, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported when several are missing. For example, with ivIcon
   * and tvTitle both absent, ivIcon is named.
   */
  @NonNull
  public static LayoutMediaNativeAdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Breaking out skips the return and leaves id at the failing lookup.
    missingId: {
      id = R.id.card_mediaView;
      CardView cardMediaView = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaView == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      MaterialCardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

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

      id = R.id.mv_native_ad_media;
      LinearLayout mvNativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (mvNativeAdMedia == null) {
        break missingId;
      }

      // The root cast sits between the seventh and eighth lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException only after card_mediaView through
      // mv_native_ad_media have been found.
      FrameLayout nativeAdView = (FrameLayout) rootView;

      id = R.id.rbStarCount;
      AppCompatRatingBar rbStarCount = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups succeed; rootView and nativeAdView are passed as
      // the same object.
      return new LayoutMediaNativeAdBinding((FrameLayout) rootView, cardMediaView, clAd, cvIcon,
          groupAd, groupAdStar, ivIcon, mvNativeAdMedia, nativeAdView, rbStarCount, tvAction,
          tvContent, tvContentStar, tvStarCount, tvTitle, tvTitleStar);
    }
    // Only reached through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
