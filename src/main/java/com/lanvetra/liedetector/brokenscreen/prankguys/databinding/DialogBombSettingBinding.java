/*
 * Binds the bomb settings dialog layout: a root ConstraintLayout with twelve required children,
 * grouped by name into effect-after-explosion, flash and haptic rows plus a close icon, a title
 * text and a bottom Space. Both inflate overloads end in bind, which looks up the twelve children
 * in a fixed order. bind throws a NullPointerException naming the first absent id, so a returned
 * binding never holds a null view. The fields are final and set once by the private constructor,
 * which only bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogBombSettingBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout; bind casts the passed view to that class, so a
   * different root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEffectAfterExplosion;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivHaptic;

  /**
   * If the view under space_bottom is not a Space, the generic lookup in bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvEffectAfterExplosion;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvHaptic;

  @NonNull
  public final TextView tvSetting;

  /**
   * viewEffect, viewFlash and viewHaptic are typed as plain View, so any view class under their
   * ids is accepted.
   */
  @NonNull
  public final View viewEffect;

  @NonNull
  public final View viewFlash;

  @NonNull
  public final View viewHaptic;

  /**
   * Several parameters share a type (four ImageView, four TextView, three View), so their order
   * must match the call in bind; a swap compiles unnoticed.
   */
  private DialogBombSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEffectAfterExplosion, @NonNull ImageView ivFlash,
      @NonNull ImageView ivHaptic, @NonNull Space spaceBottom,
      @NonNull TextView tvEffectAfterExplosion, @NonNull TextView tvFlash,
      @NonNull TextView tvHaptic, @NonNull TextView tvSetting, @NonNull View viewEffect,
      @NonNull View viewFlash, @NonNull View viewHaptic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEffectAfterExplosion = ivEffectAfterExplosion;
    this.ivFlash = ivFlash;
    this.ivHaptic = ivHaptic;
    this.spaceBottom = spaceBottom;
    this.tvEffectAfterExplosion = tvEffectAfterExplosion;
    this.tvFlash = tvFlash;
    this.tvHaptic = tvHaptic;
    this.tvSetting = tvSetting;
    this.viewEffect = viewEffect;
    this.viewFlash = viewFlash;
    this.viewHaptic = viewHaptic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBombSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBombSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag gives the root layout parameters from it; the add
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bomb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBombSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with iv_close and iv_effect_after_explosion present but
      // iv_flash and iv_haptic absent, the message names iv_flash.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_effect_after_explosion;
      ImageView ivEffectAfterExplosion = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectAfterExplosion == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_haptic;
      ImageView ivHaptic = ViewBindings.findChildViewById(rootView, id);
      if (ivHaptic == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_effect_after_explosion;
      TextView tvEffectAfterExplosion = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectAfterExplosion == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_haptic;
      TextView tvHaptic = ViewBindings.findChildViewById(rootView, id);
      if (tvHaptic == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_effect;
      View viewEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewEffect == null) {
        break missingId;
      }

      id = R.id.view_flash;
      View viewFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFlash == null) {
        break missingId;
      }

      id = R.id.view_haptic;
      View viewHaptic = ViewBindings.findChildViewById(rootView, id);
      if (viewHaptic == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new DialogBombSettingBinding((ConstraintLayout) rootView, ivClose,
          ivEffectAfterExplosion, ivFlash, ivHaptic, spaceBottom, tvEffectAfterExplosion, tvFlash,
          tvHaptic, tvSetting, viewEffect, viewFlash, viewHaptic);
    }
    // getResourceName turns the id of the first missing child into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
