/*
 * Holds typed references to every required view of the funny-sound screen, including a nested
 * LayoutBannerAdBinding for the included banner block, together with the root ConstraintLayout.
 * Both inflate overloads inflate the layout and end in bind. bind looks up the views in a fixed
 * order and either returns a complete instance or throws, naming the first missing id. Callers
 * that already have the inflated view can call bind directly, and the resulting fields never
 * change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.SoundSeekBar;

public final class ActivityFunnySoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  @NonNull
  public final ImageView ivPlayAfter;

  @NonNull
  public final ImageView ivSoundBack;

  @NonNull
  public final ImageView ivSoundLoop;

  @NonNull
  public final ImageView ivSoundTopBg;

  @NonNull
  public final ImageView ivSoundUp;

  @NonNull
  public final RecyclerView rvSoundList;

  @NonNull
  public final SoundSeekBar sbSound;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvFunnySound;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPlayAfter;

  @NonNull
  public final TextView tvSoundProgress;

  @NonNull
  public final TextView tvSoundStartProgress;

  @NonNull
  public final View viewSoundBg;

  /**
   * Only bind calls this; arguments are stored unchecked because bind has already rejected each
   * null.
   */
  private ActivityFunnySoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull ImageView ivPlayAfter,
      @NonNull ImageView ivSoundBack, @NonNull ImageView ivSoundLoop,
      @NonNull ImageView ivSoundTopBg, @NonNull ImageView ivSoundUp,
      @NonNull RecyclerView rvSoundList, @NonNull SoundSeekBar sbSound,
      @NonNull StatusBarFitView statusBarFitView, @NonNull TextView tvFunnySound,
      @NonNull TextView tvOff, @NonNull TextView tvPlayAfter, @NonNull TextView tvSoundProgress,
      @NonNull TextView tvSoundStartProgress, @NonNull View viewSoundBg) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivPlayAfter = ivPlayAfter;
    this.ivSoundBack = ivSoundBack;
    this.ivSoundLoop = ivSoundLoop;
    this.ivSoundTopBg = ivSoundTopBg;
    this.ivSoundUp = ivSoundUp;
    this.rvSoundList = rvSoundList;
    this.sbSound = sbSound;
    this.statusBarFitView = statusBarFitView;
    this.tvFunnySound = tvFunnySound;
    this.tvOff = tvOff;
    this.tvPlayAfter = tvPlayAfter;
    this.tvSoundProgress = tvSoundProgress;
    this.tvSoundStartProgress = tvSoundStartProgress;
    this.viewSoundBg = viewSoundBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunnySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container-based layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunnySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is always done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_funny_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunnySoundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id on the view
    // that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested bind runs as soon as the banner view is found, before any later lookup, so it
      // executes even if a later required view turns out to be missing.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.iv_play_after;
      ImageView ivPlayAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAfter == null) {
        break missingId;
      }

      id = R.id.iv_sound_back;
      ImageView ivSoundBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundBack == null) {
        break missingId;
      }

      id = R.id.iv_sound_loop;
      ImageView ivSoundLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLoop == null) {
        break missingId;
      }

      id = R.id.iv_sound_top_bg;
      ImageView ivSoundTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundTopBg == null) {
        break missingId;
      }

      id = R.id.iv_sound_up;
      ImageView ivSoundUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundUp == null) {
        break missingId;
      }

      id = R.id.rv_sound_list;
      RecyclerView rvSoundList = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundList == null) {
        break missingId;
      }

      id = R.id.sb_sound;
      SoundSeekBar sbSound = ViewBindings.findChildViewById(rootView, id);
      if (sbSound == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      StatusBarFitView statusBarFitView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_funny_sound;
      TextView tvFunnySound = ViewBindings.findChildViewById(rootView, id);
      if (tvFunnySound == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_play_after;
      TextView tvPlayAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAfter == null) {
        break missingId;
      }

      id = R.id.tv_sound_progress;
      TextView tvSoundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundProgress == null) {
        break missingId;
      }

      id = R.id.tv_sound_start_progress;
      TextView tvSoundStartProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundStartProgress == null) {
        break missingId;
      }

      id = R.id.view_sound_bg;
      View viewSoundBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSoundBg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityFunnySoundBinding((ConstraintLayout) rootView, binding_bannerAd,
          ivPlayAfter, ivSoundBack, ivSoundLoop, ivSoundTopBg, ivSoundUp, rvSoundList, sbSound,
          statusBarFitView, tvFunnySound, tvOff, tvPlayAfter, tvSoundProgress, tvSoundStartProgress,
          viewSoundBg);
    }
    // Example: if rv_sound_list is absent, the six earlier checks pass and id still holds
    // R.id.rv_sound_list, so the message becomes the fixed prefix followed by that id's resource
    // name, such as package:id/rv_sound_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
