/*
 * Runs the explosion in a window already placed in the overlay: it plays the bomb sound and starts
 * the smoke, particle and boom frame animations together. The boom animation's listener then
 * drives the later steps.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.animation.ObjectAnimator

import app.media.ScreenOverlay

import swipe.SwipeSession

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewExplosionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.FrameAnimationListener

class ExplosionWindowSetup(
    private val binding: BrokenScreenWindowViewExplosionBinding,
    private val swipeSession: SwipeSession
) {

    suspend fun run() {
        SoundManager.SoundEffect.BombSound.play(0)

        // This flag makes the black layer hide only on the first frame that passes the threshold.
        var hasSetBgBlackHideAnim = false
        // Progress is frame index over total, so frame 4 of 10 gives 0.4, which is past 0.3 and
        // hides the second black layer. At the end of the animation the camera surface is
        // attached, the first black layer fades out over 600 ms and swiping is turned off.
        binding.faivBoom.aniProgressListener = FrameAnimationListener(
            onStart = {},
            onFrameChangeCallback = { frameIndex, frameTotal ->
                val currPercent = frameIndex * 1f / frameTotal

                if (!hasSetBgBlackHideAnim && currPercent > 0.3f) {
                    hasSetBgBlackHideAnim = true
                    binding.bgBlack2.alpha = 0.0f
                }
            },
            onFrameEndCallback = {
                binding.surfaceViewParent.addView(ScreenOverlay.surfaceView.value)
                val bgBlackAnim = ObjectAnimator.ofFloat(binding.bgBlack, "alpha", 1f, 0f)
                bgBlackAnim.duration = 600L
                bgBlackAnim.start()
                swipeSession.setSwipeEnabled(false)
            },
        )
        // Shows the window, which the explosion start job added at zero alpha.
        binding.root.alpha = 1.0f
        binding.faivSmoke1.apply {
            isPlaying = true
            playFrames()
        }
        binding.faivMartianParticles.apply {
            isPlaying = true
            playFrames()
        }
        binding.faivBoom.apply {
            isPlaying = true
            frameIndex = 0
            playFrames()
        }
        binding.layoutSwipe.setOnClickListener(null)
    }


}
