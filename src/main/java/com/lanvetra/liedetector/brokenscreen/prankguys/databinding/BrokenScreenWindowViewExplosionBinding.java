/*
 * Wraps the inflated explosion window layout so callers reach its root FrameLayout and nine
 * required children through final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which looks up every child by id and stops with a NullPointerException naming the first
 * one absent. Only when all are found does it call the private constructor, so a returned binding
 * never holds a null view.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.FrameAnimatedImageView;

public final class BrokenScreenWindowViewExplosionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgBlack;

  @NonNull
  public final View bgBlack2;

  @NonNull
  public final FrameAnimatedImageView faivBoom;

  @NonNull
  public final FrameAnimatedImageView faivFlames;

  @NonNull
  public final FrameAnimatedImageView faivMartianParticles;

  @NonNull
  public final FrameAnimatedImageView faivSmoke1;

  @NonNull
  public final ImageView ivPicBrokenScreen;

  @NonNull
  public final FrameLayout layoutSwipe;

  @NonNull
  public final FrameLayout surfaceViewParent;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private BrokenScreenWindowViewExplosionBinding(@NonNull FrameLayout rootView,
      @NonNull View bgBlack, @NonNull View bgBlack2, @NonNull FrameAnimatedImageView faivBoom,
      @NonNull FrameAnimatedImageView faivFlames,
      @NonNull FrameAnimatedImageView faivMartianParticles,
      @NonNull FrameAnimatedImageView faivSmoke1, @NonNull ImageView ivPicBrokenScreen,
      @NonNull FrameLayout layoutSwipe, @NonNull FrameLayout surfaceViewParent) {
    this.rootView = rootView;
    this.bgBlack = bgBlack;
    this.bgBlack2 = bgBlack2;
    this.faivBoom = faivBoom;
    this.faivFlames = faivFlames;
    this.faivMartianParticles = faivMartianParticles;
    this.faivSmoke1 = faivSmoke1;
    this.ivPicBrokenScreen = ivPicBrokenScreen;
    this.layoutSwipe = layoutSwipe;
    this.surfaceViewParent = surfaceViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokenScreenWindowViewExplosionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokenScreenWindowViewExplosionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; adding is left to the
    // check below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.broken_screen_window_view_explosion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokenScreenWindowViewExplosionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Lookups run in a fixed order, so if several children are missing the message names the
    // earliest: with bg_black present and bg_black2 absent, it names bg_black2.
    missingId: {
      id = R.id.bg_black;
      View bgBlack = ViewBindings.findChildViewById(rootView, id);
      if (bgBlack == null) {
        break missingId;
      }

      id = R.id.bg_black2;
      View bgBlack2 = ViewBindings.findChildViewById(rootView, id);
      if (bgBlack2 == null) {
        break missingId;
      }

      id = R.id.faiv_boom;
      // findChildViewById is generic, so if the view under faiv_boom is not a
      // FrameAnimatedImageView this assignment throws ClassCastException instead of the
      // missing-view exception.
      FrameAnimatedImageView faivBoom = ViewBindings.findChildViewById(rootView, id);
      if (faivBoom == null) {
        break missingId;
      }

      id = R.id.faiv_flames;
      FrameAnimatedImageView faivFlames = ViewBindings.findChildViewById(rootView, id);
      if (faivFlames == null) {
        break missingId;
      }

      id = R.id.faiv_martian_particles;
      FrameAnimatedImageView faivMartianParticles = ViewBindings.findChildViewById(rootView, id);
      if (faivMartianParticles == null) {
        break missingId;
      }

      id = R.id.faiv_smoke1;
      FrameAnimatedImageView faivSmoke1 = ViewBindings.findChildViewById(rootView, id);
      if (faivSmoke1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_broken_screen;
      ImageView ivPicBrokenScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBrokenScreen == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      FrameLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.surface_view_parent;
      FrameLayout surfaceViewParent = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewParent == null) {
        break missingId;
      }

      // Several arguments share a type (two View, four FrameAnimatedImageView), so a swap here
      // would still compile.
      return new BrokenScreenWindowViewExplosionBinding((FrameLayout) rootView, bgBlack, bgBlack2,
          faivBoom, faivFlames, faivMartianParticles, faivSmoke1, ivPicBrokenScreen, layoutSwipe,
          surfaceViewParent);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
