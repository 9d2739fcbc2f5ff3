/*
 * Binds the time-bomb layout's two images and one text view to typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the children by ID in
 * order. It throws a NullPointerException with the first missing ID's resource name, or else
 * constructs the holder.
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

public final class LayoutTimeBombBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBombList;

  @NonNull
  public final ImageView ivListBg;

  @NonNull
  public final TextView tvBomb;

  private LayoutTimeBombBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBombList,
      @NonNull ImageView ivListBg, @NonNull TextView tvBomb) {
    this.rootView = rootView;
    this.ivBombList = ivBombList;
    this.ivListBg = ivListBg;
    this.tvBomb = tvBomb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBombBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps layout parameters sized for parent, while the root stays
    // detached until the addView below.
    View root = inflater.inflate(R.layout.layout_time_bomb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBombBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside skips the return, so reaching the throw means id holds the ID
    // of the view just found missing.
    missingId: {
      id = R.id.iv_bomb_list;
      ImageView ivBombList = ViewBindings.findChildViewById(rootView, id);
      if (ivBombList == null) {
        break missingId;
      }

      id = R.id.iv_list_bg;
      ImageView ivListBg = ViewBindings.findChildViewById(rootView, id);
      if (ivListBg == null) {
        break missingId;
      }

      id = R.id.tv_bomb;
      TextView tvBomb = ViewBindings.findChildViewById(rootView, id);
      if (tvBomb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutTimeBombBinding((ConstraintLayout) rootView, ivBombList, ivListBg, tvBomb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
