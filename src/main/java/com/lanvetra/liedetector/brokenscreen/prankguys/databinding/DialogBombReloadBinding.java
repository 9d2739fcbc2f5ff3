/*
 * Binds the bomb reload dialog layout: a root ConstraintLayout holding two ImageViews, a
 * GradientTextView and a TextView, all required. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Only after all four are found does it build
 * the binding, whose final fields never change afterward.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextView;

public final class DialogBombReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBomb;

  @NonNull
  public final ImageView ivDialogReloadTop;

  /**
   * If the view under tv_out_of_ammo is not a GradientTextView, the generic lookup in bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final GradientTextView tvOutOfAmmo;

  @NonNull
  public final TextView tvStart;

  private DialogBombReloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBomb,
      @NonNull ImageView ivDialogReloadTop, @NonNull GradientTextView tvOutOfAmmo,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBomb = ivBomb;
    this.ivDialogReloadTop = ivDialogReloadTop;
    this.tvOutOfAmmo = tvOutOfAmmo;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBombReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBombReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bomb_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBombReloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Checked first, so if iv_bomb and later ids are all absent the message names iv_bomb.
      id = R.id.iv_bomb;
      ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reload_top;
      ImageView ivDialogReloadTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReloadTop == null) {
        break missingId;
      }

      id = R.id.tv_out_of_ammo;
      GradientTextView tvOutOfAmmo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfAmmo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBombReloadBinding((ConstraintLayout) rootView, ivBomb, ivDialogReloadTop,
          tvOutOfAmmo, tvStart);
    }
    // getResourceName gives the failing id's full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
