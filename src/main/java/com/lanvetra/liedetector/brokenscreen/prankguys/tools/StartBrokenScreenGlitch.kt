/*
 * Shows a full-screen broken-glass overlay built from a GlitchScreen config: it loads the glass
 * sound, inflates the overlay view, fills in a still image and a frame animation, attaches the
 * view to the shared ScreenOverlay window, then updates that window's params and shows it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.view.LayoutInflater
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlitchBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect
import app.media.GlitchClickListener
import app.media.ScreenOverlay
import model.BrokenScreen.GlitchScreen

/**
 * This functions raises a prank window that simulates a broken screen prank.
 */
public suspend fun startBrokenScreenGlitch(config: GlitchScreen) {
    // Runs before any view work, so the sound is loaded before the overlay can be tapped.
    SoundEffect.BrokenGlass.load()

    // Inflated from the application context with no parent; the root is attached to the overlay
    // window further down.
    val binding = BrokenScreenWindowViewGlitchBinding.inflate(LayoutInflater.from(PrankApplication.instance))
    binding.apply {
        root.setOnClickListener(GlitchClickListener(this))
        // The root starts fully transparent, although the window alpha is set to 1 below.
        root.alpha = 0F

        ivPicBrokenScreen.also {
            // DiskCacheStrategy.DATA caches the original image data on disk, and centerCrop fills
            // the view, cropping the overflow.
            Glide.with(PrankApplication.instance)
                .load(config.imageResId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(it)
        }
        faivBrokenScreen.also {
            // Frame ids and frame durations are read from two separate array resources named by
            // the config.
            it.setFrameResIdsFromStringArray(config.framesArrayResId)
            it.setFrameDurationsFromIntArray(config.durationsArrayResId)
        }
    }

    // Each call adds another child to the shared window root.
    ScreenOverlay.windowBinding().root.addView(binding.root)

    ScreenOverlay.windowParams().apply {
        // Plain assignment replaces every flag already on the shared params instead of adding to
        // them.
        flags =
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        alpha = 1f
    }
    // Called last, so the window shows with the new flags and alpha.
    ScreenOverlay.showWindow()
}
