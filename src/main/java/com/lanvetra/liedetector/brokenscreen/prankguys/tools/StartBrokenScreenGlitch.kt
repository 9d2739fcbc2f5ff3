package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.view.LayoutInflater
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlitchBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundTool.SoundEffect
import media.GlitchClickListener
import app.media.ScreenOverlay
import screens.BrokenScreens.GlitchScreen

/**
 * This functions raises a prank window that simulates a broken screen prank.
 */
public suspend fun startBrokenScreenGlitch(config: GlitchScreen) {
    SoundEffect.BrokenGlass.load()

    val binding = BrokenScreenWindowViewGlitchBinding.inflate(LayoutInflater.from(PrankApplication.context))
    binding.apply {
        root.setOnClickListener(GlitchClickListener(this))
        // Content starts fully transparent. View alpha multiplies with the window alpha set below,
        // so the overlay shows nothing until this value is raised.
        root.alpha = 0F

        ivPicBrokenScreen.also {
            Glide.with(PrankApplication.context)
                .load(config.imageResId)
                .p(false)
                .e(m0.l.c)
                .f()
                .into(it)
        }
        faivBrokenScreen.also {
            it.setFrameResIdsFromStringArray(config.framesArrayResId)
            it.setFrameDurationsFromIntArray(config.durationsArrayResId)
        }
    }

    // Attached before show(), so the window appears with its content in place.
    ScreenOverlay.container().root.addView(binding.root)

    ScreenOverlay.layoutParams().apply {
        // Plain assignment replaces any flags already on these params: the screen is kept on and
        // layout may extend beyond the screen bounds.
        flags =
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        alpha = 1f
    }
    ScreenOverlay.show()
}
