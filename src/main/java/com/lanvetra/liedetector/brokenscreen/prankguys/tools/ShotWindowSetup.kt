/*
 * Plays the gunshot sound on every run. Only while the window is not yet fully opaque does it turn
 * swiping off, show the window and move the shared camera surface into it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import app.media.ScreenOverlay
import android.view.ViewGroup

import swipe.SwipeSession

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewShotBinding

class ShotWindowSetup(
    private val binding: BrokenScreenWindowViewShotBinding,
    private val swipeSession: SwipeSession
) {

    suspend fun run() {

        SoundManager.SoundEffect.Gunshots.play(0)

        if (binding.root.alpha != 1.0f) {
            swipeSession.setSwipeEnabled(false)
            binding.root.alpha = 1.0f
            (ScreenOverlay.surfaceView.value.parent as? ViewGroup)?.removeView(ScreenOverlay.surfaceView.value)
            // The surface is detached from its old parent first, because a view can have only one
            // parent.
            binding.surfaceViewParent.addView(ScreenOverlay.surfaceView.value)
        }
    }

}
