/*
 * Gives callers direct references to the views of the dialog_broken_screen_important_tip layout,
 * so they need no id lookups of their own. Callers use an inflate method, which inflates the
 * layout and passes its root to bind, or they call bind on a root they inflated elsewhere. bind
 * finds each required view by id and wraps the included how-to-play layout as a nested
 * LayoutHowToPlayPlugBinding. If a required view is absent, bind throws instead of returning a
 * binding.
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

public final class DialogBrokenScreenImportantTipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTutorialContent;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LottieAnimationView lav;

  /**
   * Holds the included how-to-play layout as its own binding rather than as a raw View, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final LayoutHowToPlayPlugBinding layoutHowToPlayPlug;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentFirstLine;

  private DialogBrokenScreenImportantTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTutorialContent, @NonNull ImageView ivTip,
      @NonNull LottieAnimationView lav, @NonNull LayoutHowToPlayPlugBinding layoutHowToPlayPlug,
      @NonNull TextView tvContent, @NonNull TextView tvContentFirstLine) {
    this.rootView = rootView;
    this.bgTutorialContent = bgTutorialContent;
    this.ivTip = ivTip;
    this.lav = lav;
    this.layoutHowToPlayPlug = layoutHowToPlayPlug;
    this.tvContent = tvContent;
    this.tvContentFirstLine = tvContentFirstLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached for the
   * caller to place.
   */
  @NonNull
  public static DialogBrokenScreenImportantTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrokenScreenImportantTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to the explicit addView below, so the inflater returns the layout's own root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_broken_screen_important_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrokenScreenImportantTipBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out, so only the first missing view is
    // reported. For example, if iv_tip is absent, lav and the views after it are never looked up.
    missingId: {
      id = R.id.bg_tutorial_content;
      // If a view is found under this id but is of another class, the assignment throws a
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.layout_how_to_play_plug;
      View layoutHowToPlayPlug = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToPlayPlug == null) {
        break missingId;
      }
      LayoutHowToPlayPlugBinding binding_layoutHowToPlayPlug = LayoutHowToPlayPlugBinding.bind(layoutHowToPlayPlug);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_first_line;
      TextView tvContentFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirstLine == null) {
        break missingId;
      }

      return new DialogBrokenScreenImportantTipBinding((ConstraintLayout) rootView, bgTutorialContent,
          ivTip, lav, binding_layoutHowToPlayPlug, tvContent, tvContentFirstLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
