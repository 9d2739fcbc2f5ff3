/*
 * Binds the view_holder_request_notification_permission layout, giving typed access to a close
 * icon, an allow container and its label under a LinearLayoutCompat root. Both inflate overloads
 * end in bind, which checks the three child IDs in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.withoutbinding.view.ScaleFrameLayout;
import com.basic.withoutbinding.view.ScaleImageView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ViewHolderRequestNotificationPermissionBinding implements ViewBinding {
  /**
   * The root must be a LinearLayoutCompat; bind casts the passed view to this type only after all
   * three lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScaleImageView ivClose;

  @NonNull
  public final ScaleFrameLayout layoutAllow;

  @NonNull
  public final TextView tvAllow;

  private ViewHolderRequestNotificationPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScaleImageView ivClose, @NonNull ScaleFrameLayout layoutAllow,
      @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutAllow = layoutAllow;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRequestNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRequestNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back for binding; with
    // attachToParent true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.view_holder_request_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRequestNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the first missing view ID, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      // ScaleImageView and ScaleFrameLayout come from com.basic.withoutbinding.view; a view of any
      // other class under these IDs fails at the assignment with ClassCastException.
      ScaleImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_allow;
      ScaleFrameLayout layoutAllow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllow == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      return new ViewHolderRequestNotificationPermissionBinding((LinearLayoutCompat) rootView,
          ivClose, layoutAllow, tvAllow);
    }
    // Reached only after a lookup breaks out; id still holds the missing ID, so an absent label
    // gives a message ending in :id/tv_allow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
