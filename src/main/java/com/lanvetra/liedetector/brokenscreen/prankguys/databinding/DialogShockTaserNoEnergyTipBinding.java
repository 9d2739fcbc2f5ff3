/*
 * Binds the dialog_shock_taser_no_energy_tip layout to typed fields. inflate builds the tree from
 * the layout and passes its root to bind, which finds five required child views by ID and hands
 * them to the private constructor. A missing ID makes bind throw a NullPointerException that names
 * the first absent resource, so a holder is never built with an unset field.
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
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ScaleTextView;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.StrokeTextView;

public final class DialogShockTaserNoEnergyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoEnergy;

  @NonNull
  public final ScaleTextView tvAction;

  @NonNull
  public final TextView tvNoEnergy;

  @NonNull
  public final StrokeTextView tvTitle;

  private DialogShockTaserNoEnergyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoEnergy, @NonNull ScaleTextView tvAction,
      @NonNull TextView tvNoEnergy, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNoEnergy = ivNoEnergy;
    this.tvAction = tvAction;
    this.tvNoEnergy = tvNoEnergy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShockTaserNoEnergyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockTaserNoEnergyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shock_taser_no_energy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockTaserNoEnergyTipBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to ConstraintLayout only at construction below, so a missing child is
    // reported before a wrong root type would be.
    missingId: {
      id = R.id.iv_close;
      // Lookups run in this order, and the first null jumps to the error code with id left at the
      // missing resource.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_no_energy;
      ImageView ivNoEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivNoEnergy == null) {
        break missingId;
      }

      id = R.id.tv_action;
      ScaleTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_no_energy;
      TextView tvNoEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEnergy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShockTaserNoEnergyTipBinding((ConstraintLayout) rootView, ivClose, ivNoEnergy,
          tvAction, tvNoEnergy, tvTitle);
    }
    // getResourceName gives the ID's full name, in the form package:id/tv_title, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
