/*
 * Wraps the layout_active_saber_one layout: two Lottie animation views, ani_line and ani_particle,
 * and the background image iv_saber_bg. inflate creates the tree and calls bind, which looks up
 * the three children in that order and throws on the first one not found, so callers get a fully
 * populated holder or an exception.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutActiveSaberOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniLine;

  @NonNull
  public final LottieAnimationView aniParticle;

  @NonNull
  public final ImageView ivSaberBg;

  private LayoutActiveSaberOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniLine, @NonNull LottieAnimationView aniParticle,
      @NonNull ImageView ivSaberBg) {
    this.rootView = rootView;
    this.aniLine = aniLine;
    this.aniParticle = aniParticle;
    this.ivSaberBg = ivSaberBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveSaberOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveSaberOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the returned view stays the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.layout_active_saber_one, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveSaberOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the error: with both ani_particle and iv_saber_bg missing, id still holds
    // ani_particle when the block is left, so only that name is reported.
    missingId: {
      id = R.id.ani_line;
      LottieAnimationView aniLine = ViewBindings.findChildViewById(rootView, id);
      if (aniLine == null) {
        break missingId;
      }

      id = R.id.ani_particle;
      LottieAnimationView aniParticle = ViewBindings.findChildViewById(rootView, id);
      if (aniParticle == null) {
        break missingId;
      }

      id = R.id.iv_saber_bg;
      ImageView ivSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaberBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutActiveSaberOneBinding((ConstraintLayout) rootView, aniLine, aniParticle,
          ivSaberBg);
    }
    // Turns the int id into a name of the form package:id/ani_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
