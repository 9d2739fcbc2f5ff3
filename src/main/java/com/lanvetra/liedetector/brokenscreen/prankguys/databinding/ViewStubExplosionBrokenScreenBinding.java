/*
 * Binds the view_stub_explosion_broken_screen layout, exposing two plain background views, four
 * FrameAnimatedImageView instances and an image view under a FrameLayout root. The inflate
 * overloads end in bind, which can also take a root inflated elsewhere. bind resolves the seven
 * child IDs in a fixed order and builds the instance only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing ID. All references are final, so a
 * binding cannot be pointed at a different hierarchy.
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

public final class ViewStubExplosionBrokenScreenBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; bind casts to it only after all lookups succeed, so a wrong root type
   * surfaces only when every child is present.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class under bg_black or bg_black2 is accepted without a
   * cast failure.
   */
  @NonNull
  public final View bgBlack;

  @NonNull
  public final View bgBlack2;

  /**
   * The four FrameAnimatedImageView fields share one type and differ only in the ID each was found
   * under, so swapping two IDs in the layout would not be caught here.
   */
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

  private ViewStubExplosionBrokenScreenBinding(@NonNull FrameLayout rootView,
      @NonNull View bgBlack, @NonNull View bgBlack2, @NonNull FrameAnimatedImageView faivBoom,
      @NonNull FrameAnimatedImageView faivFlames, @NonNull FrameAnimatedImageView faivMartianParticles,
      @NonNull FrameAnimatedImageView faivSmoke1, @NonNull ImageView ivPicBrokenScreen) {
    this.rootView = rootView;
    this.bgBlack = bgBlack;
    this.bgBlack2 = bgBlack2;
    this.faivBoom = faivBoom;
    this.faivFlames = faivFlames;
    this.faivMartianParticles = faivMartianParticles;
    this.faivSmoke1 = faivSmoke1;
    this.ivPicBrokenScreen = ivPicBrokenScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubExplosionBrokenScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubExplosionBrokenScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes the root's layout params;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stub_explosion_broken_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubExplosionBrokenScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the first missing view ID, which is then reported.
    int id;
    // Lookups run in field order, and the first break wins: if both bg_black and faiv_boom are
    // missing, the error names only bg_black.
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

      return new ViewStubExplosionBrokenScreenBinding((FrameLayout) rootView, bgBlack, bgBlack2,
          faivBoom, faivFlames, faivMartianParticles, faivSmoke1, ivPicBrokenScreen);
    }
    // Maps the failing ID back to a name of the form package:id/entry, such as one ending in
    // :id/faiv_smoke1, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
