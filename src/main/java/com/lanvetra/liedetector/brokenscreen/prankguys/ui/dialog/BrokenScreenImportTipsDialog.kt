/*
 * Shows a tips popup over BrokenScreenActivity with an animation and a "never show again" toggle.
 * The animation starts in onShow and pauses in onDismiss. The toggle's selected state is read at
 * two points: when the action is tapped, to choose the analytics label, and at dismiss, to save
 * the preference. Tapping the action logs first and then calls dismiss, so onDismiss always sees
 * the final toggle state.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.View
import analytics.Analytics
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogBrokenScreenImportantTipBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class BrokenScreenImportTipsDialog(activity: BrokenScreenActivity) :
    BaseDialog<BrokenScreenActivity, DialogBrokenScreenImportantTipBinding>(activity) {

    override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.layoutHowToPlayPlug.layoutNeverShowSelector,
            binding.layoutHowToPlayPlug.tvAction,
        )
    }

    override fun getGravity(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun onDismiss() {
        super.onDismiss()
        binding.lav.apply {
            pauseAnimation()
        }
        // Only true is ever written here, so unticking the box never clears a true value that was
        // saved earlier.
        if (binding.layoutHowToPlayPlug.ivNeverShowSelector.isSelected) {
            AppPreferences.neverShowBrokenScreenImportantTips.value = true
        }
    }

    override fun onShow() {
        super.onShow()
        binding.lav.playAnimation()
    }

    override fun onClickView(view: View) {
        when (view) {
            // The user taps the whole row, but the choice lives only in the image view's selected
            // flag.
            binding.layoutHowToPlayPlug.layoutNeverShowSelector -> {
                binding.layoutHowToPlayPlug.ivNeverShowSelector.apply {
                    isSelected = !isSelected
                }
            }

            binding.layoutHowToPlayPlug.tvAction -> {
                Analytics.logEvent(
                    "broken_use",
                    if (binding.layoutHowToPlayPlug.ivNeverShowSelector.isSelected) "got_never" else "got"
                )
                dismiss()
            }
        }
    }
}
