/*
 * Wraps the layout_active_saber_four layout, exposing its single LottieAnimationView
 * ani_fire_star. inflate creates the view tree and hands the root to bind; bind finds the
 * animation view by id and throws if it is absent, so a returned holder never has a null field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutActiveSaberFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniFireStar;

  private LayoutActiveSaberFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniFireStar) {
    this.rootView = rootView;
    this.aniFireStar = aniFireStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveSaberFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveSaberFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.layout_active_saber_four, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveSaberFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ani_fire_star;
      LottieAnimationView aniFireStar = ViewBindings.findChildViewById(rootView, id);
      if (aniFireStar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutActiveSaberFourBinding((ConstraintLayout) rootView, aniFireStar);
    }
    // Resolves the missing id, here only ani_fire_star, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
