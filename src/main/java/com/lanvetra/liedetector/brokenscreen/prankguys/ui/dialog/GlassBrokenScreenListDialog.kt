/*
 * Shows a fully dimmed popup over BrokenScreenActivity with a banner gallery of broken-screen
 * styles. Tapping an item passes it to the activity and closes the popup. There are two fixed
 * lists, glass and glitch, each built lazily. The click listener decides which kind was picked by
 * checking whether the glass list has been built, so which list is read first controls how taps
 * are handled. The adapter and the click wiring are set up in init.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.View
import model.BrokenScreen
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogGlassBrokenScreenListBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.GlassBrokenBannerAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class GlassBrokenScreenListDialog(activity: BrokenScreenActivity) :
    BaseDialog<BrokenScreenActivity, DialogGlassBrokenScreenListBinding>(activity) {

    /**
     * NONE mode uses no locking, so this list must only be read from one thread.
     */
    val imageSetsLazy = lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            BrokenScreen.GlassScreen(
                R.drawable.pic_broken_screen_glass_1,
                R.drawable.pic_broken_screen_style_glass_1
            ),
            BrokenScreen.GlassScreen(
                R.drawable.pic_broken_screen_glass_2,
                R.drawable.pic_broken_screen_style_glass_2
            ),
        )
    }
    /**
     * Each glitch entry holds two array resources, for the animation frames and their durations,
     * plus two drawables.
     */
    val glitchSetsLazy = lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            BrokenScreen.GlitchScreen(
                R.array.src_ani_broken_screen_glitch_1,
                R.array.duration_ani_broken_screen_glitch_1,
                R.drawable.pic_broken_screen_glitch_1,
                R.drawable.pic_broken_screen_style_glitch_1
            ),
            BrokenScreen.GlitchScreen(
                R.array.src_ani_broken_screen_glitch_2,
                R.array.duration_ani_broken_screen_glitch_2,
                R.drawable.pic_broken_screen_glitch_2,
                R.drawable.pic_broken_screen_style_glitch_2
            ),
        )
    }

    val bannerAdapter: GlassBrokenBannerAdapter
    override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.ivBack,
        )
    }

    override fun getGravity(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        // A value of 1 gives the strongest background dim, against 0.2 in the other dialogs.
        return 1f
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.ivBack -> {
                dismiss()
            }
        }
    }

    init {
        bannerAdapter = GlassBrokenBannerAdapter()
        bannerAdapter.setOnBannerListener { data, position ->
            if (imageSetsLazy.isInitialized()) {
                // If the data is not the expected type, the listener returns early and the popup
                // stays open.
                val item = data as? BrokenScreen.GlassScreen
                    ?: return@setOnBannerListener
                activity.setCurrentGlassScreen(item)
            } else {
                val item = data as? BrokenScreen.GlitchScreen
                    ?: return@setOnBannerListener
                activity.setCurrentGlitchScreen(item)
            }
            dismiss()
        }
        // The popup gets its fade style here, once, in the constructor.
        popupWindow.setAnimationStyle(R.style.AlphaAnimStyle)
        binding.banner.apply {

            setAdapter(bannerAdapter)

            setBannerGalleryMZ(65)
        }
    }
}
