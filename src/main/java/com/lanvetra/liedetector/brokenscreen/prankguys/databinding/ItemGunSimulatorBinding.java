/*
 * Binds the six required children of the gun simulator item layout, among them the bullet count
 * and gun name texts, to public fields. Both inflate overloads end in bind, which checks the
 * children in order and throws naming the first missing ID, so callers get either a complete
 * binding or an exception.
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

public final class ItemGunSimulatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final ImageView ivBullet;

  @NonNull
  public final ImageView ivGun;

  @NonNull
  public final ImageView ivGunBg;

  @NonNull
  public final TextView tvBulletCount;

  @NonNull
  public final TextView tvGunName;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ItemGunSimulatorBinding(@NonNull ConstraintLayout rootView, @NonNull View dividingLine,
      @NonNull ImageView ivBullet, @NonNull ImageView ivGun, @NonNull ImageView ivGunBg,
      @NonNull TextView tvBulletCount, @NonNull TextView tvGunName) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.ivBullet = ivBullet;
    this.ivGun = ivGun;
    this.ivGunBg = ivGunBg;
    this.tvBulletCount = tvBulletCount;
    this.tvGunName = tvGunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGunSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGunSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding always wraps the item root and not the parent.
    View root = inflater.inflate(R.layout.item_gun_simulator, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGunSimulatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dividing_line is looked up first; if it is absent, binding stops before any image or text
      // view is checked.
      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.iv_bullet;
      ImageView ivBullet = ViewBindings.findChildViewById(rootView, id);
      if (ivBullet == null) {
        break missingId;
      }

      id = R.id.iv_gun;
      ImageView ivGun = ViewBindings.findChildViewById(rootView, id);
      if (ivGun == null) {
        break missingId;
      }

      id = R.id.iv_gun_bg;
      ImageView ivGunBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGunBg == null) {
        break missingId;
      }

      id = R.id.tv_bullet_count;
      TextView tvBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletCount == null) {
        break missingId;
      }

      id = R.id.tv_gun_name;
      TextView tvGunName = ViewBindings.findChildViewById(rootView, id);
      if (tvGunName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemGunSimulatorBinding((ConstraintLayout) rootView, dividingLine, ivBullet, ivGun,
          ivGunBg, tvBulletCount, tvGunName);
    }
    // Example: if only tv_gun_name is missing, the five earlier lookups succeed, id ends as
    // R.id.tv_gun_name, and that resource name follows "Missing required view with ID: " in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
