/*
 * Binds the funny sound item layout: twelve child views plus the root, which is exposed twice, as
 * rootView and as clSoundBg. inflate creates the layout detached and hands it to bind. bind casts
 * the root first, then looks up each child in turn and throws on the first one missing. Because
 * the root cast runs before any lookup, a root of the wrong type fails with ClassCastException
 * rather than with the missing-view error.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ItemFunnySoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either one affect the item root.
   */
  @NonNull
  public final ConstraintLayout clSoundBg;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundBottom;

  @NonNull
  public final ImageView ivSoundLoop;

  @NonNull
  public final ImageView ivSoundPlayLight;

  @NonNull
  public final ImageView ivSoundTime;

  @NonNull
  public final LottieAnimationView lvSound;

  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group soundTimeGroup;

  /**
   * An Android Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spaceItemTop;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTime;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSoundBg;

  /**
   * Receives the root twice, as rootView and as clSoundBg; bind passes the same instance for both.
   */
  private ItemFunnySoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSoundBg, @NonNull ImageView ivSound,
      @NonNull ImageView ivSoundBottom, @NonNull ImageView ivSoundLoop,
      @NonNull ImageView ivSoundPlayLight, @NonNull ImageView ivSoundTime,
      @NonNull LottieAnimationView lvSound, @NonNull Group soundTimeGroup,
      @NonNull Space spaceItemTop, @NonNull TextView tvSound, @NonNull TextView tvSoundTime,
      @NonNull View viewBg, @NonNull View viewSoundBg) {
    this.rootView = rootView;
    this.clSoundBg = clSoundBg;
    this.ivSound = ivSound;
    this.ivSoundBottom = ivSoundBottom;
    this.ivSoundLoop = ivSoundLoop;
    this.ivSoundPlayLight = ivSoundPlayLight;
    this.ivSoundTime = ivSoundTime;
    this.lvSound = lvSound;
    this.soundTimeGroup = soundTimeGroup;
    this.spaceItemTop = spaceItemTop;
    this.tvSound = tvSound;
    this.tvSoundTime = tvSoundTime;
    this.viewBg = viewBg;
    this.viewSoundBg = viewSoundBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunnySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunnySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_funny_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunnySoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the sound background container
      ConstraintLayout clSoundBg = (ConstraintLayout) rootView;

      // The first assignment to id comes after the root cast, so every break path leaves id set to
      // a real child ID.
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_sound_bottom;
      ImageView ivSoundBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundBottom == null) {
        break missingId;
      }

      id = R.id.iv_sound_loop;
      ImageView ivSoundLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLoop == null) {
        break missingId;
      }

      id = R.id.iv_sound_play_light;
      ImageView ivSoundPlayLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundPlayLight == null) {
        break missingId;
      }

      id = R.id.iv_sound_time;
      ImageView ivSoundTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundTime == null) {
        break missingId;
      }

      id = R.id.lv_sound;
      LottieAnimationView lvSound = ViewBindings.findChildViewById(rootView, id);
      if (lvSound == null) {
        break missingId;
      }

      id = R.id.sound_time_group;
      Group soundTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundTimeGroup == null) {
        break missingId;
      }

      id = R.id.space_item_top;
      Space spaceItemTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceItemTop == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_sound_time;
      TextView tvSoundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTime == null) {
        break missingId;
      }

      // view_bg and view_sound_bg are separate IDs and both are required, so the layout must
      // define each of them.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_sound_bg;
      View viewSoundBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSoundBg == null) {
        break missingId;
      }

      // The root is cast again for rootView; this argument and clSoundBg refer to the same view.
      return new ItemFunnySoundBinding((ConstraintLayout) rootView, clSoundBg, ivSound,
          ivSoundBottom, ivSoundLoop, ivSoundPlayLight, ivSoundTime, lvSound, soundTimeGroup,
          spaceItemTop, tvSound, tvSoundTime, viewBg, viewSoundBg);
    }
    // Example: if every lookup up to lv_sound succeeds but sound_time_group is absent, id holds
    // R.id.sound_time_group and the message reports that name; space_item_top and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
