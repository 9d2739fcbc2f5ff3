/*
 * Gives typed access to the four required views of the activity_camera_broken layout: a bottom
 * view, a SurfaceView and two ViewStubs. Instances come from inflate, which inflates the layout
 * and passes the root to bind, or from bind on an existing tree. bind checks each id in turn and
 * throws NullPointerException naming the first one absent, so a built object never has a null
 * field. The stubs are stored as found and are not inflated, so a caller still has to inflate
 * whichever one it needs.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

public final class ActivityCameraBrokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View navigationBottom;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewStub viewStubExplosionBrokenScreen;

  @NonNull
  public final ViewStub viewStubShotBrokenScreen;

  /**
   * Private; only bind calls it, after all four lookups succeed.
   */
  private ActivityCameraBrokenBinding(@NonNull FrameLayout rootView,
      @NonNull View navigationBottom, @NonNull SurfaceView surfaceView,
      @NonNull ViewStub viewStubExplosionBrokenScreen,
      @NonNull ViewStub viewStubShotBrokenScreen) {
    this.rootView = rootView;
    this.navigationBottom = navigationBottom;
    this.surfaceView = surfaceView;
    this.viewStubExplosionBrokenScreen = viewStubExplosionBrokenScreen;
    this.viewStubShotBrokenScreen = viewStubShotBrokenScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBrokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBrokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_broken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBrokenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.navigation_bottom;
      View navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.view_stub_explosion_broken_screen;
      // A ViewStub can only be found while it is still in the tree, because inflating it replaces
      // it, so bind must run before either stub is inflated.
      ViewStub viewStubExplosionBrokenScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewStubExplosionBrokenScreen == null) {
        break missingId;
      }

      id = R.id.view_stub_shot_broken_screen;
      ViewStub viewStubShotBrokenScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewStubShotBrokenScreen == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding fits only trees whose root is a
      // FrameLayout.
      return new ActivityCameraBrokenBinding((FrameLayout) rootView, navigationBottom, surfaceView,
          viewStubExplosionBrokenScreen, viewStubShotBrokenScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
