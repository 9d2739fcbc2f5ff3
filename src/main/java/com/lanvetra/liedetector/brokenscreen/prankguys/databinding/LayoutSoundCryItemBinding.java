/*
 * Binds a sound list item layout with an image, a label and two plain views to typed fields. The
 * inflate overloads build the tree and pass it to bind. bind resolves the four children by ID one
 * after another and either constructs the holder or throws a NullPointerException carrying the
 * resource name of the first missing ID.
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

public final class LayoutSoundCryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCry;

  @NonNull
  public final TextView tvCry;

  /**
   * Like viewSelected, this is a plain View, so the lookup accepts any widget type with this ID.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSelected;

  private LayoutSoundCryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCry,
      @NonNull TextView tvCry, @NonNull View viewBg, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivCry = ivCry;
    this.tvCry = tvCry;
    this.viewBg = viewBg;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundCryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without a parent, so its root layout_ attributes are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundCryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout parameters come from parent. Passing attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_sound_cry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundCryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps past the constructor call to the throw below, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.iv_cry;
      ImageView ivCry = ViewBindings.findChildViewById(rootView, id);
      if (ivCry == null) {
        break missingId;
      }

      id = R.id.tv_cry;
      TextView tvCry = ViewBindings.findChildViewById(rootView, id);
      if (tvCry == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new LayoutSoundCryItemBinding((ConstraintLayout) rootView, ivCry, tvCry, viewBg,
          viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
