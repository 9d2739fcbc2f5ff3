/*
 * Binds the dialog_haircut_tutorial layout to a ViewPager2 and an included top bar, which is
 * exposed as a nested LayoutHowToPlayHairCutBinding. The inflate methods inflate the layout and
 * pass its root to bind. bind resolves the pager first, then the top bar, and throws naming
 * whichever id is missing first.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogHaircutTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 haircutTutorialViewPager;

  /**
   * Uses the same layout_top_bar_how_to_play id as the introduce dialog's binding. Here, though,
   * it is wrapped in LayoutHowToPlayHairCutBinding rather than LayoutHowToPlayPlugBinding.
   */
  @NonNull
  public final LayoutHowToPlayHairCutBinding layoutTopBarHowToPlay;

  private DialogHaircutTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 haircutTutorialViewPager,
      @NonNull LayoutHowToPlayHairCutBinding layoutTopBarHowToPlay) {
    this.rootView = rootView;
    this.haircutTutorialViewPager = haircutTutorialViewPager;
    this.layoutTopBarHowToPlay = layoutTopBarHowToPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaircutTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaircutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind requires.
    // When attaching is asked for, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_haircut_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaircutTutorialBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.haircut_tutorial_view_pager;
      ViewPager2 haircutTutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (haircutTutorialViewPager == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_how_to_play;
      View layoutTopBarHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarHowToPlay == null) {
        break missingId;
      }
      // The nested bind runs only after the top bar has been found, so it never receives null from
      // this method.
      LayoutHowToPlayHairCutBinding binding_layoutTopBarHowToPlay = LayoutHowToPlayHairCutBinding.bind(layoutTopBarHowToPlay);

      return new DialogHaircutTutorialBinding((ConstraintLayout) rootView,
          haircutTutorialViewPager, binding_layoutTopBarHowToPlay);
    }
    // If the pager is missing, the top bar is never looked up and the message names
    // haircut_tutorial_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
