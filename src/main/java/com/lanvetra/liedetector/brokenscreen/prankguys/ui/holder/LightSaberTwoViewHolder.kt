/*
 * Runs the second saber style's lightning effect in a layout inflated on demand from the detail
 * screen. startAnimations loops the lightning animation, fades it in over 500 ms and the
 * background over 200 ms, then shows the root. stopAnimations cancels all three and hides the
 * root, and isAnimating reports that root's visibility.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberTwoBinding
import androidx.core.view.isVisible
import extensions.setViewGone
import extensions.setViewVisible

class LightSaberTwoViewHolder(binding: ActivityLightSaberDetailBinding) :
    BasicLightSaberViewHolder(binding) {
    val binding by lazy { LayoutActiveSaberTwoBinding.bind(binding.layoutActiveSaberTwo.inflate()) }
    private val alphaAnimator by lazy {
        ObjectAnimator.ofFloat(this.binding.ivSaberBg, "alpha", 0f, 1f).setDuration(200)
    }
    private val lightningAnimator by lazy {
        ObjectAnimator.ofFloat(this.binding.aniLightning, "alpha", 0f, 1f).setDuration(500)
    }

    /**
     * Only the background image is tinted; this call leaves the lightning animation as it is.
     */
    override fun setSaberColor(color: Int) {
        binding.ivSaberBg.setColorFilter(color)
    }

    override fun stopAnimations() {
        with(binding) {
            aniLightning.cancelAnimation()
            aniLightning.clearAnimation()
            alphaAnimator.cancel()
            lightningAnimator.cancel()
            root.setViewGone()
        }
    }

    override fun isAnimating(): Boolean {
        return binding.root.isVisible
    }

    /**
     * Unlike stopAnimations, this cancels nothing and only hides the root.
     */
    override fun hide() {
        binding.root.setViewGone()
    }

    override fun startAnimations() {
        with(binding) {
            aniLightning.repeatCount = -1
            lightningAnimator.start()
            aniLightning.playAnimation()
            alphaAnimator.start()
            root.setViewVisible()
        }
    }
}
