/*
 * Wraps the layout_active_saber_two layout, exposing the Lottie view ani_lightning and the
 * background image iv_saber_bg. inflate creates the tree and hands its root to bind, which looks
 * both children up by id in that order and throws naming the first one that is missing.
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

public final class LayoutActiveSaberTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniLightning;

  @NonNull
  public final ImageView ivSaberBg;

  private LayoutActiveSaberTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniLightning, @NonNull ImageView ivSaberBg) {
    this.rootView = rootView;
    this.aniLightning = aniLightning;
    this.ivSaberBg = ivSaberBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveSaberTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveSaberTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.layout_active_saber_two, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveSaberTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ani_lightning;
      LottieAnimationView aniLightning = ViewBindings.findChildViewById(rootView, id);
      if (aniLightning == null) {
        break missingId;
      }

      id = R.id.iv_saber_bg;
      ImageView ivSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaberBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, else ClassCastException.
      return new LayoutActiveSaberTwoBinding((ConstraintLayout) rootView, aniLightning, ivSaberBg);
    }
    // Reports the id that ended the block, either ani_lightning or iv_saber_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
