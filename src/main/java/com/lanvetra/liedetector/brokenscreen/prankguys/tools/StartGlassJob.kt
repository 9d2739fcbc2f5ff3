/*
 * Builds the glass window. It loads the breaking sound, inflates the layout with a click listener
 * on its root and loads the configured image into the picture view while that view is transparent.
 * It then adds the view to the overlay root, sets the window flags and full opacity, and shows the
 * window.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.view.LayoutInflater
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.media.GlassClickListener
import app.media.ScreenOverlay

import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlassBinding

import model.BrokenScreen

class StartGlassJob(private val glassConfig: BrokenScreen.GlassScreen) {

    suspend fun run() {

        SoundManager.SoundEffect.BrokenGlass.load()
        val binding =
            BrokenScreenWindowViewGlassBinding.inflate(LayoutInflater.from(PrankApplication.instance))
        binding.root.setOnClickListener(GlassClickListener(binding))

        // The picture stays hidden until the glass setup sets its alpha to 1.
        binding.ivPic.alpha = 0f
        val context = PrankApplication.instance
        // The memory cache stays enabled, the source data is cached on disk, and the image is
        // center-cropped to fill the view.
        Glide.with(context)
            .load(glassConfig.imageResId)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .centerCrop()
            .into(binding.ivPic)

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
