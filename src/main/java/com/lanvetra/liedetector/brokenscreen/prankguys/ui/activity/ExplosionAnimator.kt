/*
 * Runs the one-time explosion: it removes the tap listener, plays the bomb sound and stores its id
 * on the activity so onDestroy can stop it. It then starts three frame animations and fades out
 * two black layers.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.ObjectAnimator
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ViewStubExplosionBrokenScreenBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.FrameAnimatedImageView

class ExplosionAnimator(
    private val view: View,
    private val activity: CameraBrokenActivity,
    private val binding: ViewStubExplosionBrokenScreenBinding
) {
    suspend fun animate() {
        view.setOnClickListener(null)
        activity.bombSoundId = SoundManager.SoundEffect.BombSound.play(0)
        with(binding) {
            val smoke: FrameAnimatedImageView = faivSmoke1
            smoke.isPlaying = true
            smoke.playFrames()
            val martianParticles: FrameAnimatedImageView = faivMartianParticles
            martianParticles.isPlaying = true
            martianParticles.playFrames()
            val boom: FrameAnimatedImageView = faivBoom
            boom.isPlaying = true
            // Only the boom animation is rewound to its first frame before playing.
            boom.frameIndex = 0
            boom.playFrames()
            // bgBlack fades over 600 ms; bgBlack2 waits 200 ms and then fades in 200 ms, so it is
            // gone at 400 ms.
            ObjectAnimator.ofFloat(bgBlack, "alpha", 1F, 0F).apply {
                duration = 600L
            }.start()
            ObjectAnimator.ofFloat(bgBlack2, "alpha", 1F, 0F).apply {
                duration = 200L
                this.startDelay = 200L
            }.start()
        }
    }
}
