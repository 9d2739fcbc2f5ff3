/*
 * Gives typed access to the fragment_prank layout, whose ConstraintLayout root holds twelve
 * prank-type items, two coming-soon blocks, five images and a Space. bind looks up every child by
 * ID in field order. For item_01 through item_12 and the two coming-soon IDs it wraps the found
 * view in a nested binding, so callers reach the inner views through fields such as item01. A null
 * lookup ends the pass with an exception naming that ID; otherwise the private constructor stores
 * the root and all twenty child references once.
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

public final class FragmentPrankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with ID item_01. item02 to item12 below follow the same pattern
   * for IDs item_02 to item_12.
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
  public final LayoutPrankTypeBinding item05;

  @NonNull
  public final LayoutPrankTypeBinding item06;

  @NonNull
  public final LayoutPrankTypeBinding item07;

  @NonNull
  public final LayoutPrankTypeBinding item08;

  @NonNull
  public final LayoutPrankTypeBinding item09;

  @NonNull
  public final LayoutPrankTypeBinding item10;

  @NonNull
  public final LayoutPrankTypeBinding item11;

  @NonNull
  public final LayoutPrankTypeBinding item12;

  @NonNull
  public final ImageView ivPrankMascot;

  @NonNull
  public final ImageView ivPrankTitle;

  /**
   * Nested binding built from the view with ID layout_coming_soon_09. layoutComingSoon10 is built
   * the same way from layout_coming_soon_10.
   */
  @NonNull
  public final LayoutComingSongBinding layoutComingSoon09;

  @NonNull
  public final LayoutComingSongBinding layoutComingSoon10;

  @NonNull
  public final ImageView layoutPrankListShopBottom;

  @NonNull
  public final ImageView layoutPrankListShopTop;

  @NonNull
  public final ImageView prankListBg;

  /**
   * Typed as the androidx.legacy Space, so the view with ID space_prank_mascot_top must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final Space spacePrankMascotTop;

  /**
   * Private; its only caller is bind, which reaches it only after all twenty lookups succeed.
   */
  private FragmentPrankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPrankTypeBinding item01, @NonNull LayoutPrankTypeBinding item02,
      @NonNull LayoutPrankTypeBinding item03, @NonNull LayoutPrankTypeBinding item04,
      @NonNull LayoutPrankTypeBinding item05, @NonNull LayoutPrankTypeBinding item06,
      @NonNull LayoutPrankTypeBinding item07, @NonNull LayoutPrankTypeBinding item08,
      @NonNull LayoutPrankTypeBinding item09, @NonNull LayoutPrankTypeBinding item10,
      @NonNull LayoutPrankTypeBinding item11, @NonNull LayoutPrankTypeBinding item12,
      @NonNull ImageView ivPrankMascot, @NonNull ImageView ivPrankTitle,
      @NonNull LayoutComingSongBinding layoutComingSoon09,
      @NonNull LayoutComingSongBinding layoutComingSoon10,
      @NonNull ImageView layoutPrankListShopBottom, @NonNull ImageView layoutPrankListShopTop,
      @NonNull ImageView prankListBg, @NonNull Space spacePrankMascotTop) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.item05 = item05;
    this.item06 = item06;
    this.item07 = item07;
    this.item08 = item08;
    this.item09 = item09;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.ivPrankMascot = ivPrankMascot;
    this.ivPrankTitle = ivPrankTitle;
    this.layoutComingSoon09 = layoutComingSoon09;
    this.layoutComingSoon10 = layoutComingSoon10;
    this.layoutPrankListShopBottom = layoutPrankListShopBottom;
    this.layoutPrankListShopTop = layoutPrankListShopTop;
    this.prankListBg = prankListBg;
    this.spacePrankMascotTop = spacePrankMascotTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. A non-null
    // parent still supplies layout params, and the root is attached manually just below when
    // asked.
    View root = inflater.inflate(R.layout.fragment_prank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankBinding bind(@NonNull View rootView) {
    int id;
    // A null result anywhere breaks out of this labeled block to the throw below. id keeps the
    // last ID tried, so the message names the first missing view.
    missingId: {
      id = R.id.item_01;
      // The included layout is first fetched as a plain View, so the null check runs before
      // LayoutPrankTypeBinding.bind receives it.
      View item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found. If a later lookup fails, the
      // method throws and the nested bindings built so far are never returned.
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

      id = R.id.item_05;
      View item05 = ViewBindings.findChildViewById(rootView, id);
      if (item05 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item05 = LayoutPrankTypeBinding.bind(item05);

      id = R.id.item_06;
      View item06 = ViewBindings.findChildViewById(rootView, id);
      if (item06 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item06 = LayoutPrankTypeBinding.bind(item06);

      id = R.id.item_07;
      View item07 = ViewBindings.findChildViewById(rootView, id);
      if (item07 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item07 = LayoutPrankTypeBinding.bind(item07);

      id = R.id.item_08;
      View item08 = ViewBindings.findChildViewById(rootView, id);
      if (item08 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item08 = LayoutPrankTypeBinding.bind(item08);

      id = R.id.item_09;
      View item09 = ViewBindings.findChildViewById(rootView, id);
      if (item09 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item09 = LayoutPrankTypeBinding.bind(item09);

      id = R.id.item_10;
      View item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item10 = LayoutPrankTypeBinding.bind(item10);

      id = R.id.item_11;
      View item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item11 = LayoutPrankTypeBinding.bind(item11);

      id = R.id.item_12;
      View item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }
      LayoutPrankTypeBinding binding_item12 = LayoutPrankTypeBinding.bind(item12);

      // From here the plain views take their declared type straight from the generic lookup. A
      // view of another class would fail at the assignment with a ClassCastException.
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

      id = R.id.layout_coming_soon_09;
      View layoutComingSoon09 = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon09 == null) {
        break missingId;
      }
      // Same two-step pattern as the items: null check on the plain View, then a
      // LayoutComingSongBinding wraps it.
      LayoutComingSongBinding binding_layoutComingSoon09 = LayoutComingSongBinding.bind(layoutComingSoon09);

      id = R.id.layout_coming_soon_10;
      View layoutComingSoon10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon10 == null) {
        break missingId;
      }
      LayoutComingSongBinding binding_layoutComingSoon10 = LayoutComingSongBinding.bind(layoutComingSoon10);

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

      id = R.id.prank_list_bg;
      ImageView prankListBg = ViewBindings.findChildViewById(rootView, id);
      if (prankListBg == null) {
        break missingId;
      }

      id = R.id.space_prank_mascot_top;
      Space spacePrankMascotTop = ViewBindings.findChildViewById(rootView, id);
      if (spacePrankMascotTop == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Many share a type, so swapping two
      // item bindings would still compile but would bind the wrong views.
      return new FragmentPrankBinding((ConstraintLayout) rootView, binding_item01, binding_item02,
          binding_item03, binding_item04, binding_item05, binding_item06, binding_item07,
          binding_item08, binding_item09, binding_item10, binding_item11, binding_item12,
          ivPrankMascot, ivPrankTitle, binding_layoutComingSoon09, binding_layoutComingSoon10,
          layoutPrankListShopBottom, layoutPrankListShopTop, prankListBg, spacePrankMascotTop);
    }
    // The resource name, rather than the raw integer, makes the exception show which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
