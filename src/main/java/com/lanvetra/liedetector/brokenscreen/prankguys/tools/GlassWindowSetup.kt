/*
 * Reveals the glass window: it plays the breaking sound, makes the hidden picture visible,
 * reapplies the overlay params and shows the window.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import app.media.ScreenOverlay

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlassBinding

class GlassWindowSetup(private val binding: BrokenScreenWindowViewGlassBinding) {

    suspend fun run() {

        SoundManager.SoundEffect.BrokenGlass.play(0)

        binding.ivPic.alpha = 1.0f
        ScreenOverlay.updateWindowParams(ScreenOverlay.windowParams())
        ScreenOverlay.showWindow()

        SoundManager.SoundEffect.BrokenGlass.unload()
        // With the listener cleared, later taps on the root no longer reach it.
        binding.root.setOnClickListener(null)
    }

}
