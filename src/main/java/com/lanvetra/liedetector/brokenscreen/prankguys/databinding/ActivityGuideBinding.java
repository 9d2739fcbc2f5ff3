/*
 * Binds the guide screen layout under a root ConstraintLayout: a nested
 * LayoutGuideBigNativeBinding for an included block, the start TextView and a BannerViewPager.
 * inflate leads to bind, which resolves the three children in order and either returns a complete
 * instance or throws, naming the missing id.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutGuideBigNativeBinding layoutGuideBigNative;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final BannerViewPager viewPager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGuideBigNativeBinding layoutGuideBigNative, @NonNull TextView tvStart,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.layoutGuideBigNative = layoutGuideBigNative;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.layout_guide_big_native;
      View layoutGuideBigNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideBigNative == null) {
        break missingId;
      }
      // Runs before tvStart and viewPager are looked up, so the nested binding is built even when
      // one of those later lookups fails.
      LayoutGuideBigNativeBinding binding_layoutGuideBigNative
          = LayoutGuideBigNativeBinding.bind(layoutGuideBigNative);

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, binding_layoutGuideBigNative,
          tvStart, viewPager);
    }
    // Example: without R.id.viewPager in the layout, the first two lookups succeed and the
    // exception gives viewPager's resource name, such as package:id/viewPager. A rootView that is
    // not a ConstraintLayout fails at the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
