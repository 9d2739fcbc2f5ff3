/*
 * Gives typed access to the views of the layout resource activity_lie_ques, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent. Only
 * when every lookup succeeds is the holder built, with final fields that callers read directly and
 * a root reached through getRoot.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityAlteTiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field is an alias of the layout root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvQues;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final View viewIndicator;

  private ActivityAlteTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull LinearLayout llIndicator, @NonNull RecyclerView rvQues, @NonNull Space spaceTitle,
      @NonNull StatusBarFitView statusBarFitView, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.llIndicator = llIndicator;
    this.rvQues = rvQues;
    this.spaceTitle = spaceTitle;
    this.statusBarFitView = statusBarFitView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlteTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlteTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout params from
    // parent while leaving attachment to the next step; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_lie_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlteTiaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // A null result means no view with this id exists under rootView, which sends control to the
      // error below.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rv_ques;
      RecyclerView rvQues = ViewBindings.findChildViewById(rootView, id);
      if (rvQues == null) {
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_fit_view;
      StatusBarFitView statusBarFitView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFitView == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ActivityAlteTiaBinding((ConstraintLayout) rootView, clRoot, ivBack, llIndicator,
          rvQues, spaceTitle, statusBarFitView, viewIndicator);
    }
    // id still holds the last value assigned before the break, so getResourceName turns the
    // numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
