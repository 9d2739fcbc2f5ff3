/*
 * Holds references to the views of the item_play_after layout: six option images, six matching
 * spacer views and five separator lines. inflate builds the layout and passes its root to bind;
 * bind can also be called on a root inflated elsewhere. bind checks all seventeen children in a
 * fixed order and either returns a complete holder or throws naming the first child it could not
 * find.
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

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ItemPlayAfterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv15s;

  @NonNull
  public final ImageView iv1m;

  @NonNull
  public final ImageView iv30s;

  @NonNull
  public final ImageView iv45s;

  @NonNull
  public final ImageView iv5m;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final View space15s;

  @NonNull
  public final View space1m;

  @NonNull
  public final View space30s;

  @NonNull
  public final View space45s;

  @NonNull
  public final View space5m;

  @NonNull
  public final View spaceOff;

  @NonNull
  public final View view15sLine;

  @NonNull
  public final View view1mLine;

  @NonNull
  public final View view45sLine;

  @NonNull
  public final View view5mLine;

  @NonNull
  public final View viewOffLine;

  /**
   * All arguments after the root are passed by position and eleven of them share the type View, so
   * swapping two in the call inside bind would compile and silently bind the wrong views.
   */
  private ItemPlayAfterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv15s,
      @NonNull ImageView iv1m, @NonNull ImageView iv30s, @NonNull ImageView iv45s,
      @NonNull ImageView iv5m, @NonNull ImageView ivOff, @NonNull View space15s,
      @NonNull View space1m, @NonNull View space30s, @NonNull View space45s, @NonNull View space5m,
      @NonNull View spaceOff, @NonNull View view15sLine, @NonNull View view1mLine,
      @NonNull View view45sLine, @NonNull View view5mLine, @NonNull View viewOffLine) {
    this.rootView = rootView;
    this.iv15s = iv15s;
    this.iv1m = iv1m;
    this.iv30s = iv30s;
    this.iv45s = iv45s;
    this.iv5m = iv5m;
    this.ivOff = ivOff;
    this.space15s = space15s;
    this.space1m = space1m;
    this.space30s = space30s;
    this.space45s = space45s;
    this.space5m = space5m;
    this.spaceOff = spaceOff;
    this.view15sLine = view15sLine;
    this.view1mLine = view1mLine;
    this.view45sLine = view45sLine;
    this.view5mLine = view5mLine;
    this.viewOffLine = viewOffLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_play_after, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayAfterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in declaration order and the first miss ends the block; for example if both
    // iv_30s and space_off are missing, id still holds iv_30s, checked third, and only that name
    // is reported.
    missingId: {
      id = R.id.iv_15s;
      ImageView iv15s = ViewBindings.findChildViewById(rootView, id);
      if (iv15s == null) {
        break missingId;
      }

      id = R.id.iv_1m;
      ImageView iv1m = ViewBindings.findChildViewById(rootView, id);
      if (iv1m == null) {
        break missingId;
      }

      id = R.id.iv_30s;
      ImageView iv30s = ViewBindings.findChildViewById(rootView, id);
      if (iv30s == null) {
        break missingId;
      }

      id = R.id.iv_45s;
      ImageView iv45s = ViewBindings.findChildViewById(rootView, id);
      if (iv45s == null) {
        break missingId;
      }

      id = R.id.iv_5m;
      ImageView iv5m = ViewBindings.findChildViewById(rootView, id);
      if (iv5m == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.space_15s;
      View space15s = ViewBindings.findChildViewById(rootView, id);
      if (space15s == null) {
        break missingId;
      }

      id = R.id.space_1m;
      View space1m = ViewBindings.findChildViewById(rootView, id);
      if (space1m == null) {
        break missingId;
      }

      id = R.id.space_30s;
      View space30s = ViewBindings.findChildViewById(rootView, id);
      if (space30s == null) {
        break missingId;
      }

      id = R.id.space_45s;
      View space45s = ViewBindings.findChildViewById(rootView, id);
      if (space45s == null) {
        break missingId;
      }

      id = R.id.space_5m;
      View space5m = ViewBindings.findChildViewById(rootView, id);
      if (space5m == null) {
        break missingId;
      }

      id = R.id.space_off;
      View spaceOff = ViewBindings.findChildViewById(rootView, id);
      if (spaceOff == null) {
        break missingId;
      }

      id = R.id.view_15s_line;
      View view15sLine = ViewBindings.findChildViewById(rootView, id);
      if (view15sLine == null) {
        break missingId;
      }

      id = R.id.view_1m_line;
      View view1mLine = ViewBindings.findChildViewById(rootView, id);
      if (view1mLine == null) {
        break missingId;
      }

      id = R.id.view_45s_line;
      View view45sLine = ViewBindings.findChildViewById(rootView, id);
      if (view45sLine == null) {
        break missingId;
      }

      id = R.id.view_5m_line;
      View view5mLine = ViewBindings.findChildViewById(rootView, id);
      if (view5mLine == null) {
        break missingId;
      }

      id = R.id.view_off_line;
      View viewOffLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOffLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemPlayAfterBinding((ConstraintLayout) rootView, iv15s, iv1m, iv30s, iv45s, iv5m,
          ivOff, space15s, space1m, space30s, space45s, space5m, spaceOff, view15sLine, view1mLine,
          view45sLine, view5mLine, viewOffLine);
    }
    // Converts the failing int id into a name such as package:id/view_5m_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
