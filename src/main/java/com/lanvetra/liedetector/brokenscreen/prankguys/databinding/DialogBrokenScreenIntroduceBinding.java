/*
 * Binds the dialog_broken_screen_introduce layout, which has just two required children: an
 * included top bar, exposed as a LayoutHowToPlayPlugBinding, and a ViewPager2. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves both children by id and
 * throws when either one is missing.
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

public final class DialogBrokenScreenIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHowToPlayPlugBinding layoutTopBarHowToPlay;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogBrokenScreenIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHowToPlayPlugBinding layoutTopBarHowToPlay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTopBarHowToPlay = layoutTopBarHowToPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrokenScreenIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokenScreenIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_broken_screen_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokenScreenIntroduceBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_top_bar_how_to_play;
      // The top bar is found as a plain View because its type comes from the included layout. It
      // is then wrapped by LayoutHowToPlayPlugBinding.bind before the pager lookup runs.
      View layoutTopBarHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarHowToPlay == null) {
        break missingId;
      }
      LayoutHowToPlayPlugBinding binding_layoutTopBarHowToPlay = LayoutHowToPlayPlugBinding.bind(layoutTopBarHowToPlay);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here even when both children were found.
      return new DialogBrokenScreenIntroduceBinding((ConstraintLayout) rootView,
          binding_layoutTopBarHowToPlay, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so a missing pager yields a
    // message ending in id/view_pager after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
