/*
 * Binds the six required views of layout_haircut_tutorial_1, including a Lottie animation view, to
 * typed fields under a ConstraintLayout root. The two inflate methods differ only in whether a
 * parent is supplied, and both hand the inflated root to bind. bind searches for each view in
 * field order and either builds the binding from all six or throws, naming the first id it could
 * not find. Unlike the tutorial 2 and 3 bindings, this one also requires ani_hand_click.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class LayoutHaircutTutorial1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniHandClick;

  @NonNull
  public final ImageView bgTutorialContent;

  @NonNull
  public final ImageView ivHaircutTutorial;

  @NonNull
  public final ImageView ivTutorialContentFlag;

  @NonNull
  public final TextView tvTutorialContent;

  @NonNull
  public final TextView tvTutorialContentFirstLine;

  /**
   * Private: bind is the only caller, and it passes references that have each been checked for
   * null.
   */
  private LayoutHaircutTutorial1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniHandClick, @NonNull ImageView bgTutorialContent,
      @NonNull ImageView ivHaircutTutorial, @NonNull ImageView ivTutorialContentFlag,
      @NonNull TextView tvTutorialContent, @NonNull TextView tvTutorialContentFirstLine) {
    this.rootView = rootView;
    this.aniHandClick = aniHandClick;
    this.bgTutorialContent = bgTutorialContent;
    this.ivHaircutTutorial = ivHaircutTutorial;
    this.ivTutorialContentFlag = ivTutorialContentFlag;
    this.tvTutorialContent = tvTutorialContent;
    this.tvTutorialContentFirstLine = tvTutorialContentFirstLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHaircutTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes are dropped and the view is not attached anywhere,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaircutTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_haircut_tutorial_1, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHaircutTutorial1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ani_hand_click is checked first, so a layout lacking it reports that id even if the image
      // and text views are also missing.
      id = R.id.ani_hand_click;
      // The lookup covers descendants of rootView only and yields null rather than throwing when
      // no view has the id.
      LottieAnimationView aniHandClick = ViewBindings.findChildViewById(rootView, id);
      if (aniHandClick == null) {
        break missingId;
      }

      id = R.id.bg_tutorial_content;
      ImageView bgTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (bgTutorialContent == null) {
        break missingId;
      }

      id = R.id.iv_haircut_tutorial;
      ImageView ivHaircutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivHaircutTutorial == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_content_flag;
      ImageView ivTutorialContentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialContentFlag == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content;
      TextView tvTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content_first_line;
      TextView tvTutorialContentFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialContentFirstLine == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new LayoutHaircutTutorial1Binding((ConstraintLayout) rootView, aniHandClick,
          bgTutorialContent, ivHaircutTutorial, ivTutorialContentFlag, tvTutorialContent,
          tvTutorialContentFirstLine);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
