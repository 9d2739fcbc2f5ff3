/*
 * Binds the dialog_simulated_hair_loss layout to typed view fields. inflate loads the layout and
 * calls bind, which resolves seven required children by ID, including a ViewPager2 and a
 * StatusBarFitView, before constructing the holder. The holder only stores references and attaches
 * no listeners or adapters, so callers must set up the pager and buttons themselves. Lookup stops
 * at the first missing ID, and bind throws a NullPointerException that names it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class DialogSimulatedHairLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomApp;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSelectBlackHair;

  @NonNull
  public final ImageView btnSelectYellowHair;

  @NonNull
  public final ViewPager2 simulatedHairLossViewPager;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final ImageView topApp;

  private DialogSimulatedHairLossBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomApp, @NonNull ImageView btnBack, @NonNull ImageView btnSelectBlackHair,
      @NonNull ImageView btnSelectYellowHair, @NonNull ViewPager2 simulatedHairLossViewPager,
      @NonNull StatusBarFitView statusBar, @NonNull ImageView topApp) {
    this.rootView = rootView;
    this.bottomApp = bottomApp;
    this.btnBack = btnBack;
    this.btnSelectBlackHair = btnSelectBlackHair;
    this.btnSelectYellowHair = btnSelectYellowHair;
    this.simulatedHairLossViewPager = simulatedHairLossViewPager;
    this.statusBar = statusBar;
    this.topApp = topApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimulatedHairLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimulatedHairLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for it without
    // adding the view. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simulated_hair_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimulatedHairLossBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.bottom_app;
      ImageView bottomApp = ViewBindings.findChildViewById(rootView, id);
      if (bottomApp == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select_black_hair;
      ImageView btnSelectBlackHair = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBlackHair == null) {
        break missingId;
      }

      id = R.id.btn_select_yellow_hair;
      ImageView btnSelectYellowHair = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectYellowHair == null) {
        break missingId;
      }

      id = R.id.simulated_hair_loss_view_pager;
      // The generic findChildViewById returns the view cast to the variable's type, so a view of
      // another class under this ID fails with a ClassCastException rather than the missing-ID
      // error.
      ViewPager2 simulatedHairLossViewPager = ViewBindings.findChildViewById(rootView, id);
      if (simulatedHairLossViewPager == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.top_app;
      ImageView topApp = ViewBindings.findChildViewById(rootView, id);
      if (topApp == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new DialogSimulatedHairLossBinding((ConstraintLayout) rootView, bottomApp, btnBack,
          btnSelectBlackHair, btnSelectYellowHair, simulatedHairLossViewPager, statusBar, topApp);
    }
    // getResourceName returns the full name, in the form package:id/status_bar, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
