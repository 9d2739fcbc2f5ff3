/*
 * Gives typed access to the views of the fragment_broken_screen_introduce3 layout, whose
 * ConstraintLayout root holds two images, a Lottie animation view and two text views. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each child by ID in a fixed
 * order and either returns a filled-in binding or throws naming the first ID it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class FragmentBrokenScreenIntroduce3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTutorialContent;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1Line;

  /**
   * Private, so an instance exists only after bind has found all five views; every field is final
   * and never points elsewhere.
   */
  private FragmentBrokenScreenIntroduce3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTutorialContent, @NonNull ImageView ivTip,
      @NonNull LottieAnimationView lav, @NonNull TextView tvContent,
      @NonNull TextView tvContent1Line) {
    this.rootView = rootView;
    this.bgTutorialContent = bgTutorialContent;
    this.ivTip = ivTip;
    this.lav = lav;
    this.tvContent = tvContent;
    this.tvContent1Line = tvContent1Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. A non-null parent still supplies layout params, and attaching is done
    // by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_broken_screen_introduce3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce3Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below. id always holds
    // the last ID tried, so it names the view that was absent.
    missingId: {
      id = R.id.bg_tutorial_content;
      ImageView bgTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (bgTutorialContent == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_1_line;
      TextView tvContent1Line = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1Line == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new FragmentBrokenScreenIntroduce3Binding((ConstraintLayout) rootView,
          bgTutorialContent, ivTip, lav, tvContent, tvContent1Line);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
