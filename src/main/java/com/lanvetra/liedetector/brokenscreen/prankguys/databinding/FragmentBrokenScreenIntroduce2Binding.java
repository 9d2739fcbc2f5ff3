/*
 * Binds the fragment_broken_screen_introduce2 layout to an immutable holder. inflate loads the
 * layout and calls bind, which finds six required children by ID, including a LottieAnimationView
 * and a spacer, and passes them to the private constructor. The spacer field uses the
 * androidx.legacy Space class, so the layout must use that same class under space_start. Any
 * missing ID makes bind throw a NullPointerException that names the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class FragmentBrokenScreenIntroduce2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTutorialContent;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1Line;

  private FragmentBrokenScreenIntroduce2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTutorialContent, @NonNull ImageView ivTip,
      @NonNull LottieAnimationView lav, @NonNull Space spaceStart, @NonNull TextView tvContent,
      @NonNull TextView tvContent1Line) {
    this.rootView = rootView;
    this.bgTutorialContent = bgTutorialContent;
    this.ivTip = ivTip;
    this.lav = lav;
    this.spaceStart = spaceStart;
    this.tvContent = tvContent;
    this.tvContent1Line = tvContent1Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root stays detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view is attached by addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broken_screen_introduce2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup below jumps out of this labeled block on null, leaving id at the missing
    // resource for the error.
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

      id = R.id.space_start;
      // The found view is cast to androidx.legacy.widget.Space on assignment, so a view of another
      // class here throws a ClassCastException instead of the missing-ID error.
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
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

      return new FragmentBrokenScreenIntroduce2Binding((ConstraintLayout) rootView,
          bgTutorialContent, ivTip, lav, spaceStart, tvContent, tvContent1Line);
    }
    // getResourceName yields the full name, in the form package:id/lav, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
