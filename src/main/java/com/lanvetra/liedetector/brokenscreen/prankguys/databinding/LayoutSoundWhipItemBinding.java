/*
 * Binds a sound item layout holding a name label and two plain views to typed fields. inflate
 * turns the layout resource into a view tree and passes it to bind. bind checks the three children
 * in order and throws a NullPointerException naming the first one not found; otherwise it casts
 * the root to ConstraintLayout and builds the holder.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutSoundWhipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWhipName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private LayoutSoundWhipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWhipName, @NonNull View viewBg, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.tvWhipName = tvWhipName;
    this.viewBg = viewBg;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundWhipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundWhipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so parent's layout parameters are still applied.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sound_whip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundWhipItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_whip_name is found but view_bg is not, control leaves here with id equal to view_bg
    // and the exception names it.
    missingId: {
      id = R.id.tv_whip_name;
      TextView tvWhipName = ViewBindings.findChildViewById(rootView, id);
      if (tvWhipName == null) {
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

      return new LayoutSoundWhipItemBinding((ConstraintLayout) rootView, tvWhipName, viewBg,
          viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
