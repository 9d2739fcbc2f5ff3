/*
 * Wraps a view tree inflated from the activity_hair_clipper layout and exposes its twenty-three
 * child views as typed final fields. Both inflate overloads inflate that layout, optionally attach
 * it to a parent, and hand the root to bind. bind looks up each view by id in a fixed order and
 * builds an instance only if every lookup finds its view; otherwise it throws. The root view is
 * held twice, as rootView (returned by getRoot) and as the public clRoot field.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in
 * bind.
 */
public final class ActivityLanveTraBinding implements ViewBinding {
  /**
   * Same object as clRoot; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGoneOperation;

  @NonNull
  public final Group btnGroup;

  @NonNull
  public final ImageView btnHairTrick;

  @NonNull
  public final Guideline btnTopLine;

  @NonNull
  public final ImageView btnVibrate;

  /**
   * Bound to the view with id cl_hair_clipper, so the field name and the layout id differ; the
   * ivLanveTra fields likewise map to iv_hair_clipper ids.
   */
  @NonNull
  public final ConstraintLayout clLanveTra;

  @NonNull
  public final ConstraintLayout clHairCut;

  /**
   * The root layout itself, not a child; bind fills it by casting rootView rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivLanveTraBottom;

  @NonNull
  public final ImageView ivLanveTraBtnOff;

  @NonNull
  public final ImageView ivLanveTraBtnOn;

  @NonNull
  public final ImageView ivLanveTraMiddle;

  @NonNull
  public final ImageView ivLanveTraTopOff;

  @NonNull
  public final ImageView ivLanveTraTopOn;

  @NonNull
  public final Guideline leftBtnHorizontalLine;

  @NonNull
  public final Guideline leftBtnVerticalLine;

  @NonNull
  public final Guideline lineVertical50;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final View viewHairOn;

  /**
   * Takes views that bind has already checked; does no lookups or null checks of its own.
   */
  private ActivityLanveTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCamera, @NonNull ImageView btnClose,
      @NonNull ImageView btnGoneOperation, @NonNull Group btnGroup,
      @NonNull ImageView btnHairTrick, @NonNull Guideline btnTopLine,
      @NonNull ImageView btnVibrate, @NonNull ConstraintLayout clLanveTra,
      @NonNull ConstraintLayout clHairCut, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivFlash, @NonNull ImageView ivLanveTraBottom,
      @NonNull ImageView ivLanveTraBtnOff, @NonNull ImageView ivLanveTraBtnOn,
      @NonNull ImageView ivLanveTraMiddle, @NonNull ImageView ivLanveTraTopOff,
      @NonNull ImageView ivLanveTraTopOn, @NonNull Guideline leftBtnHorizontalLine,
      @NonNull Guideline leftBtnVerticalLine, @NonNull Guideline lineVertical50,
      @NonNull LinearLayout llOperation, @NonNull SurfaceView surface, @NonNull View viewHairOn) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGoneOperation = btnGoneOperation;
    this.btnGroup = btnGroup;
    this.btnHairTrick = btnHairTrick;
    this.btnTopLine = btnTopLine;
    this.btnVibrate = btnVibrate;
    this.clLanveTra = clLanveTra;
    this.clHairCut = clHairCut;
    this.clRoot = clRoot;
    this.ivFlash = ivFlash;
    this.ivLanveTraBottom = ivLanveTraBottom;
    this.ivLanveTraBtnOff = ivLanveTraBtnOff;
    this.ivLanveTraBtnOn = ivLanveTraBtnOn;
    this.ivLanveTraMiddle = ivLanveTraMiddle;
    this.ivLanveTraTopOff = ivLanveTraTopOff;
    this.ivLanveTraTopOn = ivLanveTraTopOn;
    this.leftBtnHorizontalLine = leftBtnHorizontalLine;
    this.leftBtnVerticalLine = leftBtnVerticalLine;
    this.lineVertical50 = lineVertical50;
    this.llOperation = llOperation;
    this.surface = surface;
    this.viewHairOn = viewHairOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same ConstraintLayout held in clRoot; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityLanveTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanveTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent, if given, still
    // supplies layout params, and attaching is done on the next lines so it happens once.
    View root = inflater.inflate(R.layout.activity_hair_clipper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLanveTraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw at the end, with
    // id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that it always names the view being searched for
      // when a break happens.
      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gone_operation;
      ImageView btnGoneOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnGoneOperation == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_hair_trick;
      ImageView btnHairTrick = ViewBindings.findChildViewById(rootView, id);
      if (btnHairTrick == null) {
        break missingId;
      }

      id = R.id.btn_top_line;
      Guideline btnTopLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLine == null) {
        break missingId;
      }

      id = R.id.btn_vibrate;
      ImageView btnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrate == null) {
        break missingId;
      }

      id = R.id.cl_hair_clipper;
      ConstraintLayout clLanveTra = ViewBindings.findChildViewById(rootView, id);
      if (clLanveTra == null) {
        break missingId;
      }

      id = R.id.cl_hair_cut;
      ConstraintLayout clHairCut = ViewBindings.findChildViewById(rootView, id);
      if (clHairCut == null) {
        break missingId;
      }

      // The root is not searched for among its children; it is cast directly, which throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_bottom;
      ImageView ivLanveTraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraBottom == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_btn_off;
      ImageView ivLanveTraBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraBtnOff == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_btn_on;
      ImageView ivLanveTraBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraBtnOn == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_middle;
      ImageView ivLanveTraMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraMiddle == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_top_off;
      ImageView ivLanveTraTopOff = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraTopOff == null) {
        break missingId;
      }

      id = R.id.iv_hair_clipper_top_on;
      ImageView ivLanveTraTopOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLanveTraTopOn == null) {
        break missingId;
      }

      id = R.id.leftBtnHorizontalLine;
      Guideline leftBtnHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnHorizontalLine == null) {
        break missingId;
      }

      id = R.id.leftBtnVerticalLine;
      Guideline leftBtnVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnVerticalLine == null) {
        break missingId;
      }

      id = R.id.line_vertical_50;
      Guideline lineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical50 == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.view_hair_on;
      View viewHairOn = ViewBindings.findChildViewById(rootView, id);
      if (viewHairOn == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is cast again for the
      // rootView field, so rootView and clRoot refer to the same object.
      return new ActivityLanveTraBinding((ConstraintLayout) rootView, btnCamera, btnClose,
          btnGoneOperation, btnGroup, btnHairTrick, btnTopLine, btnVibrate, clLanveTra,
          clHairCut, clRoot, ivFlash, ivLanveTraBottom, ivLanveTraBtnOff,
          ivLanveTraBtnOn, ivLanveTraMiddle, ivLanveTraTopOff, ivLanveTraTopOn,
          leftBtnHorizontalLine, leftBtnVerticalLine, lineVertical50, llOperation, surface,
          viewHairOn);
    }
    // Example: if btn_camera is found but btn_close is not, id holds R.id.btn_close and the
    // message ends with its full resource name in package:id/btn_close form. Only the first
    // missing view is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
