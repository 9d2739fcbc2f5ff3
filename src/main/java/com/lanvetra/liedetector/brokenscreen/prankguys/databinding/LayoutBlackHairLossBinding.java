/*
 * Holds a reference to the single hair ImageView inside a layout whose root is treated as a
 * ConstraintLayout. Inflation feeds bind, which checks for the hair child and either returns a
 * binding or throws when it is absent.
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

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutBlackHairLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hair;

  private LayoutBlackHairLossBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hair) {
    this.rootView = rootView;
    this.hair = hair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackHairLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackHairLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation even when attachToParent is true, because the addView below
    // does the attaching. For that reason, parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_black_hair_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackHairLossBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hair;
      ImageView hair = ViewBindings.findChildViewById(rootView, id);
      if (hair == null) {
        break missingId;
      }

      // The root is cast only after hair is found, so a missing child reports its id before any
      // ClassCastException from a non-ConstraintLayout root can occur.
      return new LayoutBlackHairLossBinding((ConstraintLayout) rootView, hair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
