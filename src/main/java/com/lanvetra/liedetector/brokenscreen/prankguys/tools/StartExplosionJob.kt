/*
 * Builds the explosion window and adds it to the overlay while it is still invisible. It loads the
 * bomb sound, inflates the layout, creates a swipe session with swiping on and puts a click
 * listener on the swipe area. It then adds the view at zero alpha and shows the overlay window,
 * and the explosion setup makes the view visible later.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import app.media.ScreenOverlay
import app.media.SwipeClickListener

import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewExplosionBinding

class StartExplosionJob {

    suspend fun run() {
        // 加载声音
        SoundManager.SoundEffect.BombSound.load()

        val binding =
            BrokenScreenWindowViewExplosionBinding.inflate(LayoutInflater.from(PrankApplication.instance))
        val swipeSession = ScreenOverlay.createSwipeSession(binding.layoutSwipe).apply {
            setSwipeEnabled(true)
        }

        binding.layoutSwipe.setOnClickListener(SwipeClickListener(binding, swipeSession))

        (ScreenOverlay.surfaceView.value.parent as? ViewGroup)?.removeView(ScreenOverlay.surfaceView.value)
        // Before this the camera surface is taken off any old parent. If starting the preview
        // throws, runCatching swallows the error and the window is still shown.
        ScreenOverlay.camera()?.let { camera ->
            runCatching { camera.startPreview() }
        }
        binding.root.alpha = 0.0f
        ScreenOverlay.windowBinding().root.addView(binding.root)
        ScreenOverlay.windowParams().apply {
            flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            alpha = 1.0f
        }
        ScreenOverlay.showWindow()
    }

}
