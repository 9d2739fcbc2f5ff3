/*
 * Gives typed access to the fragment_prank_long layout, whose ConstraintLayout root holds four
 * prank-type items, four images and five Space views. bind checks children by ID in field order.
 * It wraps item_01 to item_04 in nested LayoutPrankTypeBinding objects and takes the others
 * directly as typed views. The first ID not found ends the pass with an exception; otherwise the
 * private constructor stores the root and thirteen child references once.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class FragmentPrankLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with ID item_01. item02 to item04 follow the same pattern for
   * item_02 to item_04.
   */
  @NonNull
  public final LayoutPrankTypeBinding item01;

  @NonNull
  public final LayoutPrankTypeBinding item02;

  @NonNull
  public final LayoutPrankTypeBinding item03;

  @NonNull
  public final LayoutPrankTypeBinding item04;

  @NonNull
  public final ImageView ivPrankMascot;

  @NonNull
  public final ImageView ivPrankTitle;

  @NonNull
  public final ImageView layoutPrankListShopBottom;

  @NonNull
  public final ImageView layoutPrankListShopTop;

  /**
   * Spacers bound from IDs space1, space2, space3 and space_center. As Space views they take up
   * room in the layout but draw nothing, yet bind still requires each one to be present.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final Space spacePrankMascotTop;

  /**
   * Private, so the only way to get an instance is through bind once every lookup has found its
   * view.
   */
  private FragmentPrankLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPrankTypeBinding item01, @NonNull LayoutPrankTypeBinding item02,
      @NonNull LayoutPrankTypeBinding item03, @NonNull LayoutPrankTypeBinding item04,
      @NonNull ImageView ivPrankMascot, @NonNull ImageView ivPrankTitle,
      @NonNull ImageView layoutPrankListShopBottom, @NonNull ImageView layoutPrankListShopTop,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3,
      @NonNull Space spaceCenter, @NonNull Space spacePrankMascotTop) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.ivPrankMascot = ivPrankMascot;
    this.ivPrankTitle = ivPrankTitle;
    this.layoutPrankListShopBottom = layoutPrankListShopBottom;
    this.layoutPrankListShopTop = layoutPrankListShopTop;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceCenter = spaceCenter;
    this.spacePrankMascotTop = spacePrankMascotTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of the parent, as bind requires. The
    // parent, when given, still provides layout params, and the root is added to it below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prank_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankLongBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out to the throw after this block. id then holds the
    // ID that was not found.
    missingId: {
      id = R.id.item_01;
      // The include is fetched as a plain View so its null check happens before a nested binding
      // is built over it.
      View item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item01 = LayoutPrankTypeBinding.bind(item01);

      id = R.id.item_02;
      View item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item02 = LayoutPrankTypeBinding.bind(item02);

      id = R.id.item_03;
      View item03 = ViewBindings.findChildViewById(rootView, id);
      if (item03 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item03 = LayoutPrankTypeBinding.bind(item03);

      id = R.id.item_04;
      View item04 = ViewBindings.findChildViewById(rootView, id);
      if (item04 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item04 = LayoutPrankTypeBinding.bind(item04);

      id = R.id.iv_prank_mascot;
      ImageView ivPrankMascot = ViewBindings.findChildViewById(rootView, id);
      if (ivPrankMascot == null) {
        break missingId;
      }

      id = R.id.iv_prank_title;
      ImageView ivPrankTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPrankTitle == null) {
        break missingId;
      }

      id = R.id.layout_prank_list_shop_bottom;
      ImageView layoutPrankListShopBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrankListShopBottom == null) {
        break missingId;
      }

      id = R.id.layout_prank_list_shop_top;
      ImageView layoutPrankListShopTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrankListShopTop == null) {
        break missingId;
      }

      // Spacer lookups fail the same way as any other. A layout without one of these IDs makes
      // bind throw even though the spacer shows no content.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.space_prank_mascot_top;
      Space spacePrankMascotTop = ViewBindings.findChildViewById(rootView, id);
      if (spacePrankMascotTop == null) {
        break missingId;
      }

      // Argument order must match the constructor. The four item bindings and the five spacers
      // share types, so a swap would compile and silently bind the wrong view.
      return new FragmentPrankLongBinding((ConstraintLayout) rootView, binding_item01, binding_item02,
          binding_item03, binding_item04, ivPrankMascot, ivPrankTitle, layoutPrankListShopBottom,
          layoutPrankListShopTop, space1, space2, space3, spaceCenter, spacePrankMascotTop);
    }
    // getResourceName gives the readable name of the absent ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
