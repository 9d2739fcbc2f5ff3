/*
 * Binds the views of the activity_lightsaber_list layout: a top bar with a back button and a
 * title, a status bar view, and a RecyclerView. Both inflate methods end in bind, which finds each
 * of the five required views in order and throws, naming the first missing id. A constructed
 * binding therefore holds no null field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleImageView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextView;

public final class ActivityLightsaberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final LinearLayoutCompat layoutTopBar;

  /**
   * Only the RecyclerView itself is bound; its adapter, layout manager and rows are left for the
   * caller to set up.
   */
  @NonNull
  public final RecyclerView rvLightSaberList;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final GradientTextView tvTitle;

  private ActivityLightsaberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageView ivBack, @NonNull LinearLayoutCompat layoutTopBar,
      @NonNull RecyclerView rvLightSaberList, @NonNull StatusBarFitView statusBar,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTopBar = layoutTopBar;
    this.rvLightSaberList = rvLightSaberList;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind received, for setContentView or adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityLightsaberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightsaberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lightsaber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightsaberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that after a break it names the missing view. For
    // example, if only the list is absent, id is R.id.rv_light_saber_list and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_back;
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayoutCompat layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_light_saber_list;
      RecyclerView rvLightSaberList = ViewBindings.findChildViewById(rootView, id);
      if (rvLightSaberList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or ClassCastException is
      // thrown.
      return new ActivityLightsaberListBinding((ConstraintLayout) rootView, ivBack, layoutTopBar,
          rvLightSaberList, statusBar, tvTitle);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
