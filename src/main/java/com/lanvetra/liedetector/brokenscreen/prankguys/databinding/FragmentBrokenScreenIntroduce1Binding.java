/*
 * Binds the fragment_broken_screen_introduce1 layout. inflate loads it and passes the root to
 * bind, which finds five required children by ID (three image views and two text views) and stores
 * them in an immutable holder. When one is absent, bind throws a NullPointerException with the
 * name of the first missing ID in lookup order.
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

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class FragmentBrokenScreenIntroduce1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTutorialContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1Line;

  private FragmentBrokenScreenIntroduce1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTutorialContent, @NonNull ImageView ivPic, @NonNull ImageView ivTip,
      @NonNull TextView tvContent, @NonNull TextView tvContent1Line) {
    this.rootView = rootView;
    this.bgTutorialContent = bgTutorialContent;
    this.ivPic = ivPic;
    this.ivTip = ivTip;
    this.tvContent = tvContent;
    this.tvContent1Line = tvContent1Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The view is added by hand, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_broken_screen_introduce1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokenScreenIntroduce1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, so the constructor
    // call is skipped.
    missingId: {
      id = R.id.bg_tutorial_content;
      ImageView bgTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (bgTutorialContent == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      // Reached only when every lookup found a view. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentBrokenScreenIntroduce1Binding((ConstraintLayout) rootView,
          bgTutorialContent, ivPic, ivTip, tvContent, tvContent1Line);
    }
    // Converts the numeric ID into a name of the form package:id/iv_tip for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
