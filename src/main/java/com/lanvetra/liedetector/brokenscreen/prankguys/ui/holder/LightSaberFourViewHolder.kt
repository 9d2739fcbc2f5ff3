package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberFourBinding
import viewext.gone
import viewext.isVisible
import viewext.visible

class LightSaberFourViewHolder(binding: ActivityLightSaberDetailBinding) : BasicLightSaberViewHolder(binding) {
    /**
     * Inflating the stub is deferred to first use and cached, so inflate() runs at most once.
     */
    val bindingLazy = lazy { LayoutActiveSaberFourBinding.bind(binding.layoutActiveSaberFour.inflate()) }

    override fun startAnimation() {
        bindingLazy.value.apply {
            aniFireStar.setRepeatCount(-1)
            aniFireStar.c()
            visible()
        }
    }

    override fun stopAnimation() {
        bindingLazy.value.apply {
            aniFireStar.a()
            aniFireStar.clearAnimation()
            gone()
        }
    }

    /**
     * Visibility stands in for playing state. Calling this also inflates the stub if it has not
     * been inflated yet.
     */
    override fun isAnimating(): Boolean {
        return bindingLazy.value.isVisible()
    }

    /**
     * Hides the view without stopping the animation.
     */
    override fun hideAnimation() {
        bindingLazy.value.apply {
            gone()
        }
    }

    override fun onProgress(progress: Int) {

    }
}
