/*
 * Wraps an inflated dialog_how_to_play_lie view tree and keeps typed references to its children,
 * so callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * resolves the children in a fixed order and builds the instance only once all of them are found,
 * otherwise it throws naming the first missing id. The top bar child is itself wrapped by
 * LayoutHowToPlayPlugBinding, so its inner views are reached through that nested object.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogHowToPlayLieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clHowToPlay;

  @NonNull
  public final ImageView ivHowToPlayDetail;

  @NonNull
  public final ImageView ivLieCourse;

  /**
   * A nested binding rather than a raw view; the views inside the top bar are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutHowToPlayPlugBinding layoutTopBarHowToPlay;

  @NonNull
  public final Space spaceAction;

  @NonNull
  public final TextView tvHowToPlayDetail;

  private DialogHowToPlayLieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHowToPlay, @NonNull ImageView ivHowToPlayDetail,
      @NonNull ImageView ivLieCourse, @NonNull LayoutHowToPlayPlugBinding layoutTopBarHowToPlay,
      @NonNull Space spaceAction, @NonNull TextView tvHowToPlayDetail) {
    this.rootView = rootView;
    this.clHowToPlay = clHowToPlay;
    this.ivHowToPlayDetail = ivHowToPlayDetail;
    this.ivLieCourse = ivLieCourse;
    this.layoutTopBarHowToPlay = layoutTopBarHowToPlay;
    this.spaceAction = spaceAction;
    this.tvHowToPlayDetail = tvHowToPlayDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToPlayLieBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToPlayLieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for its type; attaching is
    // done separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_how_to_play_lie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToPlayLieBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here before any lookup runs.
      ConstraintLayout clHowToPlay = (ConstraintLayout) rootView;

      id = R.id.iv_how_to_play_detail;
      ImageView ivHowToPlayDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToPlayDetail == null) {
        break missingId;
      }

      id = R.id.iv_lie_course;
      ImageView ivLieCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivLieCourse == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_how_to_play;
      View layoutTopBarHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarHowToPlay == null) {
        break missingId;
      }
      // The found view is only confirmed to exist here; resolving the top bar's own children is
      // left to LayoutHowToPlayPlugBinding.bind.
      LayoutHowToPlayPlugBinding binding_layoutTopBarHowToPlay = LayoutHowToPlayPlugBinding.bind(layoutTopBarHowToPlay);

      id = R.id.space_action;
      Space spaceAction = ViewBindings.findChildViewById(rootView, id);
      if (spaceAction == null) {
        break missingId;
      }

      id = R.id.tv_how_to_play_detail;
      TextView tvHowToPlayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlayDetail == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as the public
      // clHowToPlay field.
      return new DialogHowToPlayLieBinding((ConstraintLayout) rootView, clHowToPlay,
          ivHowToPlayDetail, ivLieCourse, binding_layoutTopBarHowToPlay, spaceAction,
          tvHowToPlayDetail);
    }
    // Reached only through a break. For example, if iv_how_to_play_detail is found but
    // iv_lie_course is absent, id still holds iv_lie_course, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
