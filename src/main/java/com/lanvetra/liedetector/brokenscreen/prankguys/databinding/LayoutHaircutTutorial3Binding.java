/*
 * Binds the five required views of layout_haircut_tutorial_3 to typed fields under a
 * ConstraintLayout root. It expects the same ids as the tutorial 2 binding but inflates a
 * different layout. Inflating goes through bind, which searches for each view in field order and
 * either builds the binding or throws, naming the first id that is absent.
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

public final class LayoutHaircutTutorial3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  private LayoutHaircutTutorial3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTutorialContent, @NonNull ImageView ivHaircutTutorial,
      @NonNull ImageView ivTutorialContentFlag, @NonNull TextView tvTutorialContent,
      @NonNull TextView tvTutorialContentFirstLine) {
    this.rootView = rootView;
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
  public static LayoutHaircutTutorial3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes are dropped until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaircutTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the layout root when attachToRoot is true, so
    // false is passed here and attaching is done separately.
    View root = inflater.inflate(R.layout.layout_haircut_tutorial_3, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHaircutTutorial3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Exactly one id leaves the block: with iv_tutorial_content_flag and
    // tv_tutorial_content_first_line both missing, the message names only
    // iv_tutorial_content_flag.
    missingId: {
      id = R.id.bg_tutorial_content;
      // Searches below rootView only, returning null rather than throwing when no view has the id.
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

      // Runs only after every lookup succeeds. The cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new LayoutHaircutTutorial3Binding((ConstraintLayout) rootView, bgTutorialContent,
          ivHaircutTutorial, ivTutorialContentFlag, tvTutorialContent, tvTutorialContentFirstLine);
    }
    // The numeric id becomes its full resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
