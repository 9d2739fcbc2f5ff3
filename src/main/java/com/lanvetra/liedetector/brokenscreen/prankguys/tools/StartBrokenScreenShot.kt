/*
 * Shows the gunshot variant of the broken-screen overlay. It first requires the camera permission,
 * starts the overlay camera preview when one exists and loads the gunshot sound. It then inflates
 * the shot layout, links a swipe session and a click listener to the penetration view, attaches
 * the view to the shared ScreenOverlay window and shows it, in the same order as the glitch
 * variant.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.Manifest
import android.view.LayoutInflater
import android.view.WindowManager
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewShotBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect
import app.media.PenetrationClickListener
import app.media.ScreenOverlay
import app.permissions.CameraPermissionRequest

/**
 * This functions raises a prank window that simulates a broken screen prank.
 */
public suspend fun startBrokenScreenShot() {
    // Throws a plain Throwable before any camera, sound or view work, and a catch of Exception
    // does not catch it.
    if (!CameraPermissionRequest.isGranted(PrankApplication.instance, Manifest.permission.CAMERA)) {
        throw Throwable(
            "ShotBrokenScreenPrank 必须有相机权限",
        )
    }
    val camera = ScreenOverlay.camera()
    // When camera() returns null, the preview step is skipped and setup goes on.
    camera?.startPreview()
    SoundEffect.Gunshots.load()

    val binding = BrokenScreenWindowViewShotBinding.inflate(LayoutInflater.from(PrankApplication.instance))
    binding.apply {
        // The session is built on layoutSwipe and reset before the click listener receives it.
        val swipeSession = ScreenOverlay.createSwipeSession(layoutSwipe)
        swipeSession.drillThroughReset()
        brokenScreenPenetrationView.setOnClickListener(PenetrationClickListener(this, swipeSession))
        root.alpha = 0F
        // Sizes the drawing bitmaps to the view, at least 1x1 pixel
        brokenScreenPenetrationView.initializeWithPlaceholderDrawable()
        // postInvalidate queues a redraw and can be called from any thread.
        brokenScreenPenetrationView.postInvalidate()
        surfaceViewParent.removeAllViews()
    }

    // Each call adds another child to the shared window root.
    ScreenOverlay.windowBinding().root.addView(binding.root)

    ScreenOverlay.windowParams().apply {
        // Plain assignment replaces every earlier flag on the shared params.
        flags =
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        alpha = 1f
    }
    // Shown only after the view is attached and the params are set.
    ScreenOverlay.showWindow()
}
