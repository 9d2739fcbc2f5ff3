/*
 * Binds the views of the whip detail screen layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up ten required children in a fixed order and builds the holder only when all of them are found;
 * otherwise it throws, naming the first missing ID. The result exposes the root through getRoot
 * and each child through a public final field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Instances exist only through bind, so every field refers to a view that was present in the
 * inflated tree when it was bound.
 */
public final class FragmentWhipDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniWhip;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGoneOperation;

  @NonNull
  public final ImageView btnWhipOperationSetting;

  @NonNull
  public final ImageView btnWhipOperationShake;

  @NonNull
  public final ImageView btnWhipOperationVibrate;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupNeedGone;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final View viewWhipTouchSpace;

  @NonNull
  public final LinearLayout whipOperations;

  /**
   * Private so that a binding can only come from bind, which has already checked each argument for
   * null.
   */
  private FragmentWhipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniWhip, @NonNull ImageView btnBack,
      @NonNull ImageView btnGoneOperation, @NonNull ImageView btnWhipOperationSetting,
      @NonNull ImageView btnWhipOperationShake, @NonNull ImageView btnWhipOperationVibrate,
      @NonNull Group groupNeedGone, @NonNull StatusBarFitView statusBar,
      @NonNull View viewWhipTouchSpace, @NonNull LinearLayout whipOperations) {
    this.rootView = rootView;
    this.aniWhip = aniWhip;
    this.btnBack = btnBack;
    this.btnGoneOperation = btnGoneOperation;
    this.btnWhipOperationSetting = btnWhipOperationSetting;
    this.btnWhipOperationShake = btnWhipOperationShake;
    this.btnWhipOperationVibrate = btnWhipOperationVibrate;
    this.groupNeedGone = groupNeedGone;
    this.statusBar = statusBar;
    this.viewWhipTouchSpace = viewWhipTouchSpace;
    this.whipOperations = whipOperations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the root detached, so the returned view is always the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_whip_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhipDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails it still names the view that
    // was missing.
    int id;
    // Each break leaves the labelled block and skips the return, falling through to the exception
    // below; reaching the end of the block means all ten views were found.
    missingId: {
      id = R.id.ani_whip;
      LottieAnimationView aniWhip = ViewBindings.findChildViewById(rootView, id);
      if (aniWhip == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gone_operation;
      ImageView btnGoneOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnGoneOperation == null) {
        break missingId;
      }

      id = R.id.btn_whip_operation_setting;
      ImageView btnWhipOperationSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnWhipOperationSetting == null) {
        break missingId;
      }

      id = R.id.btn_whip_operation_shake;
      ImageView btnWhipOperationShake = ViewBindings.findChildViewById(rootView, id);
      if (btnWhipOperationShake == null) {
        break missingId;
      }

      id = R.id.btn_whip_operation_vibrate;
      ImageView btnWhipOperationVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnWhipOperationVibrate == null) {
        break missingId;
      }

      id = R.id.group_need_gone;
      Group groupNeedGone = ViewBindings.findChildViewById(rootView, id);
      if (groupNeedGone == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view_whip_touch_space;
      View viewWhipTouchSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWhipTouchSpace == null) {
        break missingId;
      }

      id = R.id.whip_operations;
      LinearLayout whipOperations = ViewBindings.findChildViewById(rootView, id);
      if (whipOperations == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here even after all children were found.
      return new FragmentWhipDetailBinding((ConstraintLayout) rootView, aniWhip, btnBack,
          btnGoneOperation, btnWhipOperationSetting, btnWhipOperationShake, btnWhipOperationVibrate,
          groupNeedGone, statusBar, viewWhipTouchSpace, whipOperations);
    }
    // Example: if ani_whip is found but btn_back is not, id still holds R.id.btn_back, and
    // getResourceName gives a name of the form package:id/btn_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
