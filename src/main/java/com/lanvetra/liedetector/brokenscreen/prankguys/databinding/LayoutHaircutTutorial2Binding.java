/*
 * Binds the five required views of layout_haircut_tutorial_2, two text views and three image
 * views, to typed fields under a ConstraintLayout root. It uses the same ids as the tutorial 3
 * binding but inflates its own layout resource. Both inflate methods end in bind, which either
 * finds every view or throws, naming the first missing id.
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

public final class LayoutHaircutTutorial2Binding implements ViewBinding {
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
  private LayoutHaircutTutorial2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHaircutTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are ignored and nothing is attached, so the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaircutTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root rather than the parent.
    // The parent still supplies layout params to that root.
    View root = inflater.inflate(R.layout.layout_haircut_tutorial_2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHaircutTutorial2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported: if both iv_haircut_tutorial and
    // tv_tutorial_content are missing, id holds R.id.iv_haircut_tutorial at the break.
    missingId: {
      id = R.id.bg_tutorial_content;
      // Searches the descendants of rootView, not rootView itself; null here means no such view
      // exists below the root.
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

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHaircutTutorial2Binding((ConstraintLayout) rootView, bgTutorialContent,
          ivHaircutTutorial, ivTutorialContentFlag, tvTutorialContent, tvTutorialContentFirstLine);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
