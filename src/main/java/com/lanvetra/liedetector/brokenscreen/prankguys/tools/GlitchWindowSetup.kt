/*
 * Shows the glitch effect: it plays the breaking-glass sound, restarts the broken-screen frame
 * animation, reapplies the overlay window params and shows the window.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import app.media.ScreenOverlay

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlitchBinding

class GlitchWindowSetup(private val binding: BrokenScreenWindowViewGlitchBinding) {

    suspend fun run() {

        SoundManager.SoundEffect.BrokenGlass.play(0)

        binding.root.alpha = 1.0f
        binding.faivBrokenScreen.apply {
            isPlaying = true
            // Resetting the index makes each run start from the first frame.
            frameIndex = 0
            playFrames()
        }

        ScreenOverlay.updateWindowParams(ScreenOverlay.windowParams())
        ScreenOverlay.showWindow()

        SoundManager.SoundEffect.BrokenGlass.unload()
        binding.root.setOnClickListener(null)
    }

}
