/*
 * Binds a layout with a single image view under a ConstraintLayout root to typed fields. inflate
 * creates the tree, and bind finds the image by ID, throwing a NullPointerException named after
 * that ID if it is absent.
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

public final class LayoutYellowHairLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hair;

  private LayoutYellowHairLossBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hair) {
    this.rootView = rootView;
    this.hair = hair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYellowHairLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYellowHairLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so parent can provide layout parameters. Passing attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_yellow_hair_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYellowHairLossBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID the exception can name is the hair image's.
    missingId: {
      id = R.id.hair;
      ImageView hair = ViewBindings.findChildViewById(rootView, id);
      if (hair == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutYellowHairLossBinding((ConstraintLayout) rootView, hair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
