/*
 * Gives typed access to the views of the exit dialog layout. The inflate methods inflate
 * R.layout.dialog_exit and hand the result to bind. bind looks up each required child by id in a
 * fixed order, wraps the media_ad child in a LayoutMediaNativeAdBinding, and builds the binding
 * only when every lookup succeeds. If any lookup fails, it throws a NullPointerException that
 * names the first missing id. All fields are final and set once in the private constructor, so a
 * binding always refers to one inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgExitDialog;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final Guideline cardMediaViewTopLine;

  @NonNull
  public final ConstraintLayout clExitDialog;

  /**
   * A nested binding over the media_ad child, not the raw view, so the ad layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutMediaNativeAdBinding mediaAd;

  @NonNull
  public final TextView tvExitDialogTitle;

  /**
   * The last view looked up in bind; a layout lacking viewAdSign fails only after all earlier
   * lookups pass.
   */
  @NonNull
  public final ImageView viewAdSign;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull View bgExitDialog,
      @NonNull TextView btnExit, @NonNull Guideline cardMediaViewTopLine,
      @NonNull ConstraintLayout clExitDialog, @NonNull LayoutMediaNativeAdBinding mediaAd,
      @NonNull TextView tvExitDialogTitle, @NonNull ImageView viewAdSign) {
    this.rootView = rootView;
    this.bgExitDialog = bgExitDialog;
    this.btnExit = btnExit;
    this.cardMediaViewTopLine = cardMediaViewTopLine;
    this.clExitDialog = clExitDialog;
    this.mediaAd = mediaAd;
    this.tvExitDialogTitle = tvExitDialogTitle;
    this.viewAdSign = viewAdSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is created detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because inflating with true
    // would return parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found, so
    // the code after the block can report it.
    missingId: {
      id = R.id.bg_exit_dialog;
      View bgExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgExitDialog == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.card_mediaView_top_line;
      Guideline cardMediaViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaViewTopLine == null) {
        break missingId;
      }

      id = R.id.cl_exit_dialog;
      ConstraintLayout clExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (clExitDialog == null) {
        break missingId;
      }

      id = R.id.media_ad;
      View mediaAd = ViewBindings.findChildViewById(rootView, id);
      if (mediaAd == null) {
        break missingId;
      }
      // media_ad is found as a plain View and then wrapped by LayoutMediaNativeAdBinding.bind
      // before the remaining lookups run.
      LayoutMediaNativeAdBinding binding_mediaAd = LayoutMediaNativeAdBinding.bind(mediaAd);

      id = R.id.tv_exit_dialog_title;
      TextView tvExitDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitDialogTitle == null) {
        break missingId;
      }

      id = R.id.viewAdSign;
      ImageView viewAdSign = ViewBindings.findChildViewById(rootView, id);
      if (viewAdSign == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogExitBinding((ConstraintLayout) rootView, bgExitDialog, btnExit,
          cardMediaViewTopLine, clExitDialog, binding_mediaAd, tvExitDialogTitle, viewAdSign);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing btn_exit
    // the message ends in "id/btn_exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
