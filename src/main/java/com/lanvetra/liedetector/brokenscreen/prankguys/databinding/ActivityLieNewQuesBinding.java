/*
 * Gives typed access to the views of the activity_lie_new_ques layout: a ConstraintLayout root
 * with a back image, an indicator row, a NestedScrollView with a LinearLayout, a Space and a
 * StatusBarFitView. The inflate overloads build the tree and call bind. bind resolves seven child
 * ids in order and constructs the holder only when all are present. The first missing id aborts
 * with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityLieNewQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root: bind assigns the same object here and to rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Found by its own id anywhere under the root; bind does not check where it sits relative to
   * nsv.
   */
  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final StatusBarFitView statusBarFitView;

  @NonNull
  public final View viewIndicator;

  private ActivityLieNewQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llNsv,
      @NonNull NestedScrollView nsv, @NonNull Space spaceTitle,
      @NonNull StatusBarFitView statusBarFitView, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.llIndicator = llIndicator;
    this.llNsv = llNsv;
    this.nsv = nsv;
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
  public static ActivityLieNewQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLieNewQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // follows only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_lie_new_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLieNewQuesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      // ll_nsv is checked before nsv, so if both are missing the error names ll_nsv and nsv is
      // never looked up.
      id = R.id.ll_nsv;
      LinearLayout llNsv = ViewBindings.findChildViewById(rootView, id);
      if (llNsv == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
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

      // rootView and clRoot are passed as the same object, once as the root and once as the public
      // field.
      return new ActivityLieNewQuesBinding((ConstraintLayout) rootView, clRoot, ivBack,
          llIndicator, llNsv, nsv, spaceTitle, statusBarFitView, viewIndicator);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
