/*
 * Runs the first saber style's effects in a layout inflated on demand from the detail screen.
 * startAnimations loops both animation views, fades in the background and shows the root.
 * stopAnimations cancels them and hides the root, so isAnimating, which reads the root's
 * visibility, follows the latest start, stop or hide.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberOneBinding
import androidx.core.view.isVisible
import extensions.setViewGone
import extensions.setViewVisible

class LightSaberOneViewHolder(binding: ActivityLightSaberDetailBinding) :
    BasicLightSaberViewHolder(binding) {
    /**
     * Inside lazy, binding still means the constructor parameter, so the layout inflates once, on
     * first access from any method.
     */
    val binding by lazy { LayoutActiveSaberOneBinding.bind(binding.layoutActiveSaberOne.inflate()) }

    private val alphaAnimator by lazy {
        ObjectAnimator.ofFloat(this.binding.ivSaberBg, "alpha", 0f, 0.7f).setDuration(200)
    }

    override fun setSaberColor(color: Int) {
        binding.ivSaberBg.setColorFilter(color)
    }

    override fun stopAnimations() {
        with(binding) {
            aniParticle.cancelAnimation()
            aniParticle.clearAnimation()
            aniLine.cancelAnimation()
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
            // -1 loops these animations until stopAnimations cancels them.
            aniParticle.repeatCount = -1
            aniLine.repeatCount = -1
            aniParticle.playAnimation()
            aniLine.playAnimation()
            alphaAnimator.start()
            root.setViewVisible()
        }
    }
}
