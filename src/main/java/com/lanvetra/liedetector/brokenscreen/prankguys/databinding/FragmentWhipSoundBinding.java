/*
 * Holds typed references to the nine required children of the whip sound screen layout, among them
 * two RecyclerViews and two TextViews. Both inflate overloads inflate the layout detached and pass
 * the root to bind, which also accepts a root inflated elsewhere. bind checks each child in the
 * order the fields are declared and throws on the first absence, so a returned binding never
 * carries a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Fields are final and set once in the constructor; getRoot returns the same ConstraintLayout that
 * was passed into bind.
 */
public final class FragmentWhipSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSoundCrySw;

  @NonNull
  public final ImageView ivSoundWhipSw;

  @NonNull
  public final RecyclerView rvSoundCry;

  @NonNull
  public final RecyclerView rvSoundWhip;

  @NonNull
  public final StatusBarFitView statusBar;

  @NonNull
  public final TextView tvSoundCryTitle;

  @NonNull
  public final TextView tvSoundWhipTitle;

  @NonNull
  public final View viewTitle;

  private FragmentWhipSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSoundCrySw, @NonNull ImageView ivSoundWhipSw,
      @NonNull RecyclerView rvSoundCry, @NonNull RecyclerView rvSoundWhip,
      @NonNull StatusBarFitView statusBar, @NonNull TextView tvSoundCryTitle,
      @NonNull TextView tvSoundWhipTitle, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSoundCrySw = ivSoundCrySw;
    this.ivSoundWhipSw = ivSoundWhipSw;
    this.rvSoundCry = rvSoundCry;
    this.rvSoundWhip = rvSoundWhip;
    this.statusBar = statusBar;
    this.tvSoundCryTitle = tvSoundCryTitle;
    this.tvSoundWhipTitle = tvSoundWhipTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhipSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhipSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done by the addView below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_whip_sound, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhipSoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null breaks out of the block with id still set
    // to that view's ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sound_cry_sw;
      ImageView ivSoundCrySw = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundCrySw == null) {
        break missingId;
      }

      id = R.id.iv_sound_whip_sw;
      ImageView ivSoundWhipSw = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundWhipSw == null) {
        break missingId;
      }

      id = R.id.rv_sound_cry;
      RecyclerView rvSoundCry = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundCry == null) {
        break missingId;
      }

      id = R.id.rv_sound_whip;
      RecyclerView rvSoundWhip = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundWhip == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_sound_cry_title;
      TextView tvSoundCryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundCryTitle == null) {
        break missingId;
      }

      id = R.id.tv_sound_whip_title;
      TextView tvSoundWhipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundWhipTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast still requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentWhipSoundBinding((ConstraintLayout) rootView, ivBack, ivSoundCrySw,
          ivSoundWhipSw, rvSoundCry, rvSoundWhip, statusBar, tvSoundCryTitle, tvSoundWhipTitle,
          viewTitle);
    }
    // Example: with iv_back and iv_sound_cry_sw present but iv_sound_whip_sw absent, the message
    // names iv_sound_whip_sw, and later views such as rv_sound_cry are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
