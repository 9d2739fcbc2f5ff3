/*
 * Wraps the layout_active_saber_three layout, exposing the Lottie view ani_fire and the background
 * image iv_saber_bg. inflate creates the tree and passes its root to bind, which finds both
 * children by id in that order and throws naming the first one missing.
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

public final class LayoutActiveSaberThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniFire;

  @NonNull
  public final ImageView ivSaberBg;

  private LayoutActiveSaberThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniFire, @NonNull ImageView ivSaberBg) {
    this.rootView = rootView;
    this.aniFire = aniFire;
    this.ivSaberBg = ivSaberBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveSaberThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveSaberThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_active_saber_three, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveSaberThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ani_fire;
      LottieAnimationView aniFire = ViewBindings.findChildViewById(rootView, id);
      if (aniFire == null) {
        break missingId;
      }

      id = R.id.iv_saber_bg;
      ImageView ivSaberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaberBg == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires a ConstraintLayout root.
      return new LayoutActiveSaberThreeBinding((ConstraintLayout) rootView, aniFire, ivSaberBg);
    }
    // Reports the first id that was not found, either ani_fire or iv_saber_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
