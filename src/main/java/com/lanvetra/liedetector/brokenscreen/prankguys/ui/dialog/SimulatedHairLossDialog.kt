/*
 * Lets the user switch between two hair colours shown in a ViewPager2. The two select buttons only
 * move the pager to page 0 or page 1. PageListener reacts to each page change by logging an
 * analytics event, storing in AppPreferences whether yellow hair is shown, and marking the
 * matching button as selected. The listener must be registered on the pager for the button state
 * and the preference to follow the page.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogSimulatedHairLossBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

import analytics.Analytics

class SimulatedHairLossDialog : BaseDialog<BaseActivity<*>, DialogSimulatedHairLossBinding> {

    constructor() : super() { throw NullPointerException() }

    constructor(activity: Activity) : super(activity)

    override fun getClickViews(): Array<View> = arrayOf(binding.btnBack, binding.btnSelectBlackHair, binding.btnSelectYellowHair)

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * No dimming is applied, so the screen beneath stays fully visible.
     */
    override fun getDimAmount(): Float = 0.0f

    override fun onClickView(view: View) {
        when (view) {
            binding.btnBack -> dismiss()
            binding.btnSelectBlackHair -> binding.simulatedHairLossViewPager.currentItem = 0
            binding.btnSelectYellowHair -> binding.simulatedHairLossViewPager.currentItem = 1
        }
    }

    /**
     * Keeps the dialog so that it can reach its binding. Positions other than 0 and 1 log nothing
     * and change no state.
     */
    class PageListener(private val dialog: SimulatedHairLossDialog) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> Analytics.logEvent("clipper_use", "hair_brown")
                1 -> Analytics.logEvent("clipper_use", "hair_yellow")
            }

            when (position) {
                0 -> {
                    // Page 0 turns yellow hair off. In both branches exactly one of the two
                    // buttons ends up selected.
                    AppPreferences.HairSettings.isShowYellowHair.value = false
                    dialog.binding.btnSelectBlackHair.isSelected = true
                    dialog.binding.btnSelectYellowHair.isSelected = false
                }
                1 -> {
                    AppPreferences.HairSettings.isShowYellowHair.value = true
                    dialog.binding.btnSelectBlackHair.isSelected = false
                    dialog.binding.btnSelectYellowHair.isSelected = true
                }
            }
        }
    }

}
