/*
 * Binds the views of the activity_time_bomb layout to typed fields, so callers can reach each
 * widget without looking it up by id. The inflate overloads build the view tree and pass its root
 * to bind, which finds every required child by id in a fixed order and builds one immutable
 * holder. If any view is missing, bind throws instead of returning a partial object, so every
 * public field of a returned instance is non-null. The banner area is wrapped in its own nested
 * binding. Callers show the layout through getRoot.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Holds one reference per required view of the layout, and the nested banner binding. All fields
 * are final and set once in the constructor.
 */
public final class ActivityTimeBombBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view. Its root is the child with id banner_ad, and its own children
   * are reached through it.
   */
  @NonNull
  public final LayoutBannerAdBinding bannerAd;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility or elevation
   * applies to the views it references, which sit elsewhere in the same ConstraintLayout.
   */
  @NonNull
  public final Group groupBomb2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBomb1;

  @NonNull
  public final ImageView ivBomb2;

  @NonNull
  public final ImageView ivBomb3;

  @NonNull
  public final ImageView ivBomb4;

  @NonNull
  public final ImageView ivBomb5;

  @NonNull
  public final ImageView ivBomb6;

  @NonNull
  public final ImageView ivBombDecorate;

  @NonNull
  public final ImageView ivBombSetting;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivLeftM;

  @NonNull
  public final ImageView ivLeftS;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivRightM;

  @NonNull
  public final ImageView ivRightS;

  @NonNull
  public final ImageView ivStartBomb;

  @NonNull
  public final ImageView ivStartBombBg;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivTime;

  /**
   * ExoPlayer's UI widget. The binding only finds it and does not attach any player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Uses the fully qualified name because its type lives outside the imported packages.
   */
  @NonNull
  public final com.basic.withoutbinding.view.StatusBarFitView statusBarFitView;

  @NonNull
  public final TextView tvBombTime;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * A TextureView draws only after its SurfaceTexture becomes available, so code that renders into
   * it must wait for that point rather than rely on the binding alone.
   */
  @NonNull
  public final TextureView vvEffect;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Parameter order
   * must match the call at the end of bind.
   */
  private ActivityTimeBombBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdBinding bannerAd, @NonNull Group groupBomb2, @NonNull ImageView ivBack,
      @NonNull ImageView ivBomb1, @NonNull ImageView ivBomb2, @NonNull ImageView ivBomb3,
      @NonNull ImageView ivBomb4, @NonNull ImageView ivBomb5, @NonNull ImageView ivBomb6,
      @NonNull ImageView ivBombDecorate, @NonNull ImageView ivBombSetting,
      @NonNull ImageView ivEffect, @NonNull ImageView ivLeftM, @NonNull ImageView ivLeftS,
      @NonNull ImageView ivReset, @NonNull ImageView ivRightM, @NonNull ImageView ivRightS,
      @NonNull ImageView ivStartBomb, @NonNull ImageView ivStartBombBg, @NonNull ImageView ivStop,
      @NonNull ImageView ivTime, @NonNull PlayerView playerView,
      @NonNull com.basic.withoutbinding.view.StatusBarFitView statusBarFitView,
      @NonNull TextView tvBombTime, @NonNull TextView tvEight, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvHint, @NonNull TextView tvNine,
      @NonNull TextView tvNum, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTime,
      @NonNull TextView tvTwo, @NonNull TextureView vvEffect) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.groupBomb2 = groupBomb2;
    this.ivBack = ivBack;
    this.ivBomb1 = ivBomb1;
    this.ivBomb2 = ivBomb2;
    this.ivBomb3 = ivBomb3;
    this.ivBomb4 = ivBomb4;
    this.ivBomb5 = ivBomb5;
    this.ivBomb6 = ivBomb6;
    this.ivBombDecorate = ivBombDecorate;
    this.ivBombSetting = ivBombSetting;
    this.ivEffect = ivEffect;
    this.ivLeftM = ivLeftM;
    this.ivLeftS = ivLeftS;
    this.ivReset = ivReset;
    this.ivRightM = ivRightM;
    this.ivRightS = ivRightS;
    this.ivStartBomb = ivStartBomb;
    this.ivStartBombBg = ivStartBombBg;
    this.ivStop = ivStop;
    this.ivTime = ivTime;
    this.playerView = playerView;
    this.statusBarFitView = statusBarFitView;
    this.tvBombTime = tvBombTime;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvHint = tvHint;
    this.tvNine = tvNine;
    this.tvNum = tvNum;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.vvEffect = vvEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityTimeBombBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then get no parent LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater can build LayoutParams from it, and
    // attaches separately below only when asked.
    View root = inflater.inflate(R.layout.activity_time_bomb, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the newly inflated tree, so a layout whose ids don't match these fields fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBombBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Labeled block. The success path returns from inside it, so the code after the block runs
    // only after a break for a missing view.
    missingId: {
      // id is set before each lookup, so on a break it still names the view that was not found.
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later lookup, so its
      // own checks run first.
      LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

      id = R.id.group_bomb_2;
      // findChildViewById is generic and the cast happens at this assignment. A view with this id
      // but another class throws ClassCastException here rather than being reported as missing.
      Group groupBomb2 = ViewBindings.findChildViewById(rootView, id);
      if (groupBomb2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bomb_1;
      ImageView ivBomb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb1 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_2;
      ImageView ivBomb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb2 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_3;
      ImageView ivBomb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb3 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_4;
      ImageView ivBomb4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb4 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_5;
      ImageView ivBomb5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb5 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_6;
      ImageView ivBomb6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb6 == null) {
        break missingId;
      }

      id = R.id.iv_bomb_decorate;
      ImageView ivBombDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivBombDecorate == null) {
        break missingId;
      }

      id = R.id.iv_bomb_setting;
      ImageView ivBombSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBombSetting == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_left_m;
      ImageView ivLeftM = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftM == null) {
        break missingId;
      }

      id = R.id.iv_left_s;
      ImageView ivLeftS = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftS == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_right_m;
      ImageView ivRightM = ViewBindings.findChildViewById(rootView, id);
      if (ivRightM == null) {
        break missingId;
      }

      id = R.id.iv_right_s;
      ImageView ivRightS = ViewBindings.findChildViewById(rootView, id);
      if (ivRightS == null) {
        break missingId;
      }

      id = R.id.iv_start_bomb;
      ImageView ivStartBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBomb == null) {
        break missingId;
      }

      id = R.id.iv_start_bomb_bg;
      ImageView ivStartBombBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBombBg == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Found like the plain widgets. Setting up the player is left to the caller.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.statusBarFitView;
      com.basic.withoutbinding.view.StatusBarFitView statusBarFitView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.tv_bomb_time;
      TextView tvBombTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBombTime == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      TextView tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.vv_effect;
      TextureView vvEffect = ViewBindings.findChildViewById(rootView, id);
      if (vvEffect == null) {
        break missingId;
      }

      // rootView is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityTimeBombBinding((ConstraintLayout) rootView, binding_bannerAd,
          groupBomb2, ivBack, ivBomb1, ivBomb2, ivBomb3, ivBomb4, ivBomb5, ivBomb6,
          ivBombDecorate, ivBombSetting, ivEffect, ivLeftM, ivLeftS, ivReset, ivRightM, ivRightS,
          ivStartBomb, ivStartBombBg, ivStop, ivTime, playerView, statusBarFitView, tvBombTime,
          tvEight, tvFive, tvFour, tvHint, tvNine, tvNum, tvOne, tvSeven, tvSix, tvThree, tvTime,
          tvTwo, vvEffect);
    }
    // Only the first missing view in lookup order is reported. For example, if iv_back is absent,
    // id still holds R.id.iv_back and getResourceName yields a name of the form
    // package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name rather than the raw integer id, so the missing view can
    // be read from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
