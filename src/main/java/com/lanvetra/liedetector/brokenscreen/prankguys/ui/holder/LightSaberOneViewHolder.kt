package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutActiveSaberOneBinding
import extensions.gone
import extensions.isVisible
import extensions.visible

class LightSaberOneViewHolder(binding: ActivityLightSaberDetailBinding) :
    BasicLightSaberViewHolder(binding) {
    /**
     * Here `binding` is the constructor parameter. Lazy keeps the stub to one inflate() call, made
     * on first use.
     */
    val binding by lazy { LayoutActiveSaberOneBinding.bind(binding.layoutActiveSaberOne.inflate()) }

    private val alphaAnimator by lazy {
        // `this.binding` means the inflated layout, not the shadowing parameter. The background
        // fades to 0.7 over 200 ms.
        ObjectAnimator.ofFloat(this.binding.ivSaberBg, "alpha", 0f, 0.7f).setDuration(200)
    }

    override fun setSaberColor(color: Int) {
        binding.ivSaberBg.setColorFilter(color)
    }

    override fun stopAnimations() {
        with(binding) {
            aniParticle.a()
            aniParticle.clearAnimation()
            aniLine.a()
            alphaAnimator.cancel()
            gone()
        }
    }

    override fun isAnimating(): Boolean {
        // Visibility is the running flag, so stopAnimations must end with gone().
        return binding.isVisible()
    }

    override fun hide() {
        binding.gone()
    }

    override fun startAnimations() {
        with(binding) {
            aniParticle.repeatCount = -1
            aniLine.repeatCount = -1
            aniParticle.c()
            aniLine.c()
            alphaAnimator.start()
            visible()
        }
    }
}
