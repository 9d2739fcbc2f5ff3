/*
 * Binds the dialog_glass_broken_screen_list layout: a Banner, a ScaleImageView back button, a
 * title background view, a Space and a StrokeTextView title. inflate builds the view tree, and
 * bind looks up these five children by id. bind constructs the instance only if each child is
 * found; otherwise it throws with the name of the first missing id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleImageView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.StrokeTextView;
import com.youth.banner.Banner;

public final class DialogGlassBrokenScreenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the Banner reference and does no setup on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final View layoutBgTitle;

  @NonNull
  public final Space spaceBackStart;

  @NonNull
  public final StrokeTextView tvTitle;

  private DialogGlassBrokenScreenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ScaleImageView ivBack, @NonNull View layoutBgTitle,
      @NonNull Space spaceBackStart, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.layoutBgTitle = layoutBgTitle;
    this.spaceBackStart = spaceBackStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlassBrokenScreenListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params derived from a container, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlassBrokenScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_glass_broken_screen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlassBrokenScreenListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      // Lookups go through ViewBindings.findChildViewById on the root. A null result, not an
      // exception, is what signals an absent view.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bg_title;
      View layoutBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgTitle == null) {
        break missingId;
      }

      id = R.id.space_back_start;
      Space spaceBackStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceBackStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The banner, back button and title must also
      // match their declared classes, or the assignments above throw ClassCastException.
      return new DialogGlassBrokenScreenListBinding((ConstraintLayout) rootView, banner, ivBack,
          layoutBgTitle, spaceBackStart, tvTitle);
    }
    // For a layout that lacks tv_title, the four earlier lookups succeed, and the message ends
    // with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
