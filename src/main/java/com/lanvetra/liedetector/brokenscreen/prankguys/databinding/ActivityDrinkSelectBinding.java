/*
 * Wraps the drink-selection screen layout and holds a typed, non-null reference to each of its
 * fourteen required child views, plus the root ConstraintLayout. Callers either inflate through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every view by id once, in a fixed order. It either returns a
 * fully populated instance or throws, so an instance never exists with a missing field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleImageView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.GradientTextView;

public final class ActivityDrinkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageView ivBack;

  @NonNull
  public final ImageView ivBeer;

  @NonNull
  public final ImageView ivBeerGo;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivBubbleTea;

  @NonNull
  public final ImageView ivBubbleTeaGo;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivFruitJuice;

  @NonNull
  public final ImageView ivFruitJuiceGo;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final Space spaceList;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Private, so bind is the only way in; the views are stored as given without checks, relying on
   * bind having already rejected each null.
   */
  private ActivityDrinkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageView ivBack, @NonNull ImageView ivBeer, @NonNull ImageView ivBeerGo,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivBubbleTea,
      @NonNull ImageView ivBubbleTeaGo, @NonNull ImageView ivCenterBg,
      @NonNull ImageView ivFruitJuice, @NonNull ImageView ivFruitJuiceGo,
      @NonNull ImageView ivTopBg, @NonNull ConstraintLayout layoutTopBar, @NonNull Space spaceList,
      @NonNull StatusBarFitView statusBar, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBeer = ivBeer;
    this.ivBeerGo = ivBeerGo;
    this.ivBottomBg = ivBottomBg;
    this.ivBubbleTea = ivBubbleTea;
    this.ivBubbleTeaGo = ivBubbleTeaGo;
    this.ivCenterBg = ivCenterBg;
    this.ivFruitJuice = ivFruitJuice;
    this.ivFruitJuiceGo = ivFruitJuiceGo;
    this.ivTopBg = ivTopBg;
    this.layoutTopBar = layoutTopBar;
    this.spaceList = spaceList;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent's type without attaching; attaching then happens separately through addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drink_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id pointing at
    // exactly the view that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches beneath rootView; a null result means the layout has no view
      // with this id, and the first such miss ends the search without looking up the rest.
      ScaleImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_beer;
      ImageView ivBeer = ViewBindings.findChildViewById(rootView, id);
      if (ivBeer == null) {
        break missingId;
      }

      id = R.id.iv_beer_go;
      ImageView ivBeerGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBeerGo == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tea;
      ImageView ivBubbleTea = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleTea == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tea_go;
      ImageView ivBubbleTeaGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleTeaGo == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_fruit_juice;
      ImageView ivFruitJuice = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitJuice == null) {
        break missingId;
      }

      id = R.id.iv_fruit_juice_go;
      ImageView ivFruitJuiceGo = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitJuiceGo == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.space_list;
      Space spaceList = ViewBindings.findChildViewById(rootView, id);
      if (spaceList == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityDrinkSelectBinding((ConstraintLayout) rootView, ivBack, ivBeer, ivBeerGo,
          ivBottomBg, ivBubbleTea, ivBubbleTeaGo, ivCenterBg, ivFruitJuice, ivFruitJuiceGo, ivTopBg,
          layoutTopBar, spaceList, statusBar, tvTitle);
    }
    // Example: a layout lacking iv_beer_go passes the ivBack and ivBeer checks and breaks with id
    // set to R.id.iv_beer_go, so the message ends with that id's full resource name, in the form
    // package:id/iv_beer_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
