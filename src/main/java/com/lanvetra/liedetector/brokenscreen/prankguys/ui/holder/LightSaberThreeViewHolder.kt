/*
 * Runs the third saber style's fire effect in a layout inflated on demand from the detail screen.
 * startAnimations loops the fire animation while fading it and the background in, then shows the
 * root. stopAnimations cancels both fades and the fire animation and hides the root, which
 * isAnimating reads as the running state.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberThreeBinding
import androidx.core.view.isVisible
import extensions.setViewGone
import extensions.setViewVisible

class LightSaberThreeViewHolder(binding: ActivityLightSaberDetailBinding) :
    BasicLightSaberViewHolder(binding) {
    val binding by lazy { LayoutActiveSaberThreeBinding.bind(binding.layoutActiveSaberThree.inflate()) }
    /**
     * this.binding is the inflated layout, not the constructor parameter; the background fades
     * fully in over 200 ms, the fire over 500 ms.
     */
    private val alphaAnimator by lazy {
        ObjectAnimator.ofFloat(this.binding.ivSaberBg, "alpha", 0f, 1f).setDuration(200)
    }
    private val fireAnimator by lazy {
        ObjectAnimator.ofFloat(this.binding.aniFire, "alpha", 0f, 1f).setDuration(500)
    }

    override fun setSaberColor(color: Int) {
        binding.ivSaberBg.setColorFilter(color)
    }

    override fun stopAnimations() {
        with(binding) {
            aniFire.cancelAnimation()
            aniFire.clearAnimation()
            fireAnimator.cancel()
            alphaAnimator.cancel()
            root.setViewGone()
        }
    }

    override fun isAnimating(): Boolean {
        return binding.root.isVisible
    }

    override fun hide() {
        binding.root.setViewGone()
    }

    override fun startAnimations() {
        with(binding) {
            aniFire.repeatCount = -1
            fireAnimator.start()
            aniFire.playAnimation()
            alphaAnimator.start()
            root.setViewVisible()
        }
    }
}
