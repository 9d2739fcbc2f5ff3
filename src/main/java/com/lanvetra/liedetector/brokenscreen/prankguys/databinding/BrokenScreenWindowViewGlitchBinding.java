/*
 * Binds the glitch window layout: a root FrameLayout with a FrameAnimatedImageView and an
 * ImageView, both required. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up both children by id in a fixed order and throws a NullPointerException
 * naming the first one absent, so a binding is built only when both are present.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.FrameAnimatedImageView;

public final class BrokenScreenWindowViewGlitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view under faiv_broken_screen is not a FrameAnimatedImageView, the generic lookup in
   * bind throws ClassCastException when assigning it here.
   */
  @NonNull
  public final FrameAnimatedImageView faivBrokenScreen;

  @NonNull
  public final ImageView ivPicBrokenScreen;

  private BrokenScreenWindowViewGlitchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameAnimatedImageView faivBrokenScreen, @NonNull ImageView ivPicBrokenScreen) {
    this.rootView = rootView;
    this.faivBrokenScreen = faivBrokenScreen;
    this.ivPicBrokenScreen = ivPicBrokenScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokenScreenWindowViewGlitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokenScreenWindowViewGlitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag lets the root take layout parameters from the
    // parent, and the add happens separately below.
    View root = inflater.inflate(R.layout.broken_screen_window_view_glitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokenScreenWindowViewGlitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // faiv_broken_screen is checked before iv_pic_broken_screen, so if both are absent the
      // message names faiv_broken_screen.
      id = R.id.faiv_broken_screen;
      FrameAnimatedImageView faivBrokenScreen = ViewBindings.findChildViewById(rootView, id);
      if (faivBrokenScreen == null) {
        break missingId;
      }

      id = R.id.iv_pic_broken_screen;
      ImageView ivPicBrokenScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBrokenScreen == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new BrokenScreenWindowViewGlitchBinding((FrameLayout) rootView, faivBrokenScreen,
          ivPicBrokenScreen);
    }
    // getResourceName expands the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
