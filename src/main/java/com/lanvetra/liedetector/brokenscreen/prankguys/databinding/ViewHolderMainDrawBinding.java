/*
 * Binds the view_holder_main_draw layout to typed references, so callers reach its image buttons,
 * icons, labels and the nested drawer-ad binding without their own findViewById calls. Both
 * inflate overloads end in bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up every required child ID in a fixed order and passes them to the private constructor
 * only if all are present. The first absent ID stops it with a NullPointerException that names
 * that ID. Every reference is final and set once, so a binding stays tied to the root it was built
 * from.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ViewHolderMainDrawBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, readable only through getRoot; bind casts the passed
   * view to this type once every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView auxiliaryView;

  @NonNull
  public final ImageView btnFeedback;

  @NonNull
  public final ImageView btnInnerAd;

  @NonNull
  public final ImageView btnInnerAdFlag;

  @NonNull
  public final ImageView btnMoreOurApps;

  @NonNull
  public final ImageView btnPrivacyPolicy;

  @NonNull
  public final ImageView btnRate;

  @NonNull
  public final ImageView btnShare;

  /**
   * Unlike the other fields, this holds a binding for an included layout rather than a view, so
   * callers reach the ad views through that binding's own fields.
   */
  @NonNull
  public final LayoutDrawerNativeAdBinding drawerAd;

  @NonNull
  public final ImageView drawerTopImage;

  @NonNull
  public final ImageView ivFeatureBg;

  @NonNull
  public final ImageView ivFeatureButtonBg;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivInnerAd;

  @NonNull
  public final ImageView ivMoreOurApps;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as the androidx.legacy Space widget; if the space_feature_bottom element is another
   * class, the assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final Space spaceFeatureBottom;

  @NonNull
  public final TextView tvFeatureContent;

  @NonNull
  public final TextView tvFeatureGoVote;

  @NonNull
  public final TextView tvFeatureTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInnerAd;

  @NonNull
  public final TextView tvMoreOurApps;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that every
   * argument is non-null.
   */
  private ViewHolderMainDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView auxiliaryView, @NonNull ImageView btnFeedback,
      @NonNull ImageView btnInnerAd, @NonNull ImageView btnInnerAdFlag,
      @NonNull ImageView btnMoreOurApps, @NonNull ImageView btnPrivacyPolicy,
      @NonNull ImageView btnRate, @NonNull ImageView btnShare,
      @NonNull LayoutDrawerNativeAdBinding drawerAd, @NonNull ImageView drawerTopImage,
      @NonNull ImageView ivFeatureBg, @NonNull ImageView ivFeatureButtonBg,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivInnerAd,
      @NonNull ImageView ivMoreOurApps, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivRate, @NonNull ImageView ivShare, @NonNull Space spaceFeatureBottom,
      @NonNull TextView tvFeatureContent, @NonNull TextView tvFeatureGoVote,
      @NonNull TextView tvFeatureTitle, @NonNull TextView tvFeedback, @NonNull TextView tvInnerAd,
      @NonNull TextView tvMoreOurApps, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRate,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.auxiliaryView = auxiliaryView;
    this.btnFeedback = btnFeedback;
    this.btnInnerAd = btnInnerAd;
    this.btnInnerAdFlag = btnInnerAdFlag;
    this.btnMoreOurApps = btnMoreOurApps;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.drawerAd = drawerAd;
    this.drawerTopImage = drawerTopImage;
    this.ivFeatureBg = ivFeatureBg;
    this.ivFeatureButtonBg = ivFeatureButtonBg;
    this.ivFeedback = ivFeedback;
    this.ivInnerAd = ivInnerAd;
    this.ivMoreOurApps = ivMoreOurApps;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.spaceFeatureBottom = spaceFeatureBottom;
    this.tvFeatureContent = tvFeatureContent;
    this.tvFeatureGoVote = tvFeatureGoVote;
    this.tvFeatureTitle = tvFeatureTitle;
    this.tvFeedback = tvFeedback;
    this.tvInnerAd = tvInnerAd;
    this.tvMoreOurApps = tvMoreOurApps;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMainDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; use the three-argument form when a parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMainDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflated root itself comes back and can be
    // bound; attaching is done by hand below. A non-null parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.view_holder_main_draw, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMainDrawBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the first missing view ID, which is then reported.
    int id;
    // A successful pass returns from inside this labeled block, so the code after it runs only
    // after a break, and id then holds the ID that failed.
    missingId: {
      id = R.id.auxiliary_view;
      // Lookups search the descendants of rootView. The result's type comes from the variable it
      // is assigned to, so a view of another class under this ID fails with ClassCastException
      // rather than with the missing-view error.
      ImageView auxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryView == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      ImageView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_inner_ad;
      ImageView btnInnerAd = ViewBindings.findChildViewById(rootView, id);
      if (btnInnerAd == null) {
        break missingId;
      }

      id = R.id.btn_inner_ad_flag;
      ImageView btnInnerAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (btnInnerAdFlag == null) {
        break missingId;
      }

      id = R.id.btn_more_our_apps;
      ImageView btnMoreOurApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOurApps == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      ImageView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.drawer_ad;
      // Fetched as a plain View because it is the root of an included layout, not a single widget.
      View drawerAd = ViewBindings.findChildViewById(rootView, id);
      if (drawerAd == null) {
        break missingId;
      }
      // The include gets its own binding here, before the remaining lookups, so this call runs
      // even when a later ID is missing and the method then throws.
      LayoutDrawerNativeAdBinding binding_drawerAd = LayoutDrawerNativeAdBinding.bind(drawerAd);

      id = R.id.drawer_top_image;
      ImageView drawerTopImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopImage == null) {
        break missingId;
      }

      id = R.id.iv_feature_bg;
      ImageView ivFeatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureBg == null) {
        break missingId;
      }

      id = R.id.iv_feature_button_bg;
      ImageView ivFeatureButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureButtonBg == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_inner_ad;
      ImageView ivInnerAd = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerAd == null) {
        break missingId;
      }

      id = R.id.iv_more_our_apps;
      ImageView ivMoreOurApps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOurApps == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.space_feature_bottom;
      Space spaceFeatureBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceFeatureBottom == null) {
        break missingId;
      }

      id = R.id.tv_feature_content;
      TextView tvFeatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureContent == null) {
        break missingId;
      }

      id = R.id.tv_feature_go_vote;
      TextView tvFeatureGoVote = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureGoVote == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_inner_ad;
      TextView tvInnerAd = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerAd == null) {
        break missingId;
      }

      id = R.id.tv_more_our_apps;
      TextView tvMoreOurApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOurApps == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ViewHolderMainDrawBinding((ConstraintLayout) rootView, auxiliaryView, btnFeedback,
          btnInnerAd, btnInnerAdFlag, btnMoreOurApps, btnPrivacyPolicy, btnRate, btnShare,
          binding_drawerAd, drawerTopImage, ivFeatureBg, ivFeatureButtonBg, ivFeedback, ivInnerAd,
          ivMoreOurApps, ivPrivacyPolicy, ivRate, ivShare, spaceFeatureBottom, tvFeatureContent,
          tvFeatureGoVote, tvFeatureTitle, tvFeedback, tvInnerAd, tvMoreOurApps, tvPrivacyPolicy,
          tvRate, tvShare);
    }
    // Turns the numeric ID back into its full resource name of the form package:id/entry; for
    // example, a missing btn_rate gives a message ending in :id/btn_rate. getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
