/*
 * Light-saber variant that shows a looping fire-star animation in a separately inflated layout.
 * The layout is inflated on first use, and its root visibility also serves as the animating flag.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberFourBinding
import androidx.core.view.isVisible
import extensions.setViewGone
import extensions.setViewVisible

class LightSaberFourViewHolder(binding: ActivityLightSaberDetailBinding) : BasicLightSaberViewHolder(binding) {
    /**
     * The first read of value inflates layoutActiveSaberFour and binds it, and every later call
     * reuses that binding. Because of this, even isAnimating or hide inflates the layout if it has
     * not been shown yet.
     */
    val bindingLazy = lazy { LayoutActiveSaberFourBinding.bind(binding.layoutActiveSaberFour.inflate()) }

    override fun startAnimations() {
        bindingLazy.value.apply {
            // A repeat count of -1 loops the animation until stopAnimations cancels it.
            aniFireStar.repeatCount = -1
            aniFireStar.playAnimation()
            root.setViewVisible()
        }
    }

    override fun stopAnimations() {
        bindingLazy.value.apply {
            aniFireStar.cancelAnimation()
            aniFireStar.clearAnimation()
            root.setViewGone()
        }
    }

    override fun isAnimating(): Boolean {
        // Reports visibility rather than the animation's own running state, so a shown but paused
        // layout still counts as animating.
        return bindingLazy.value.root.isVisible
    }

    /**
     * Unlike stopAnimations, this hides the layout without cancelling the animation.
     */
    override fun hide() {
        bindingLazy.value.apply {
            root.setViewGone()
        }
    }

    fun onProgress(progress: Int) {

    }
}
