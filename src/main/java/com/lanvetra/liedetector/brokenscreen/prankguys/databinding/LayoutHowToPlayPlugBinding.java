/*
 * Binds the plug how-to-play layout's views, including three tab images, to typed final fields.
 * inflate builds the view tree and hands its root to bind. bind alone calls the private
 * constructor, and only after eleven id lookups under the root have all returned views. The first
 * lookup that returns null ends the process with an exception naming that id, so no partly filled
 * binding is handed out.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.RadiusImageView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ScaleTextView;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.StrokeTextView;

public final class LayoutHowToPlayPlugBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flowRivTabs;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNeverShowSelector;

  @NonNull
  public final LinearLayoutCompat layoutNeverShowSelector;

  @NonNull
  public final RadiusImageView rivTab1;

  @NonNull
  public final RadiusImageView rivTab2;

  @NonNull
  public final RadiusImageView rivTab3;

  @NonNull
  public final ScaleTextView tvAction;

  @NonNull
  public final TextView tvNeverShowSelector;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final StrokeTextView tvTitle;

  private LayoutHowToPlayPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowRivTabs, @NonNull ImageView ivClose, @NonNull ImageView ivNeverShowSelector,
      @NonNull LinearLayoutCompat layoutNeverShowSelector, @NonNull RadiusImageView rivTab1,
      @NonNull RadiusImageView rivTab2, @NonNull RadiusImageView rivTab3,
      @NonNull ScaleTextView tvAction, @NonNull TextView tvNeverShowSelector,
      @NonNull TextView tvTip, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.flowRivTabs = flowRivTabs;
    this.ivClose = ivClose;
    this.ivNeverShowSelector = ivNeverShowSelector;
    this.layoutNeverShowSelector = layoutNeverShowSelector;
    this.rivTab1 = rivTab1;
    this.rivTab2 = rivTab2;
    this.rivTab3 = rivTab3;
    this.tvAction = tvAction;
    this.tvNeverShowSelector = tvNeverShowSelector;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching; the caller adds the returned
   * root to a container itself if needed.
   */
  @NonNull
  public static LayoutHowToPlayPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHowToPlayPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the layout params that parent supplies while the attach waits
    // for the explicit addView below, so bind receives the root either way.
    View root = inflater.inflate(R.layout.layout_how_to_play_plug, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers passing true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow the order below, and that order decides which id is reported when several are
   * missing. For example, with riv_tab2 and tv_title both absent, riv_tab2 is named because it is
   * checked first.
   */
  @NonNull
  public static LayoutHowToPlayPlugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Every break jumps past the return to the lines after this block, carrying the id of the view
    // just found missing.
    missingId: {
      id = R.id.flow_riv_tabs;
      Flow flowRivTabs = ViewBindings.findChildViewById(rootView, id);
      if (flowRivTabs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_never_show_selector;
      ImageView ivNeverShowSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivNeverShowSelector == null) {
        break missingId;
      }

      id = R.id.layout_never_show_selector;
      LinearLayoutCompat layoutNeverShowSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeverShowSelector == null) {
        break missingId;
      }

      id = R.id.riv_tab1;
      RadiusImageView rivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rivTab1 == null) {
        break missingId;
      }

      id = R.id.riv_tab2;
      RadiusImageView rivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rivTab2 == null) {
        break missingId;
      }

      id = R.id.riv_tab3;
      RadiusImageView rivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rivTab3 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      ScaleTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_never_show_selector;
      TextView tvNeverShowSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverShowSelector == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven views are found. A root that is not a ConstraintLayout fails at
      // this cast with ClassCastException, not with the missing-view message.
      return new LayoutHowToPlayPlugBinding((ConstraintLayout) rootView, flowRivTabs, ivClose,
          ivNeverShowSelector, layoutNeverShowSelector, rivTab1, rivTab2, rivTab3, tvAction,
          tvNeverShowSelector, tvTip, tvTitle);
    }
    // Only the failure path reaches here, so id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
