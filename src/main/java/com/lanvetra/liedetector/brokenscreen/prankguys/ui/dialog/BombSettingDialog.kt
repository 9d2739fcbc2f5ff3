/*
 * Lets the user switch three time bomb options: the after-explosion effect, flash and haptic
 * feedback. Each is stored as a boolean in shared preferences that defaults to true. onShow loads
 * the stored values into the icons' selected state. onClickView flips a state, logs the new value
 * and writes it back, and isFlashEnabled reads the flash value for other code. While the dialog is
 * open, each icon's selected state is the live copy of its setting.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.app.Activity
import android.content.res.Resources
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogBombSettingBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

import analytics.Analytics

import app.ui.SharedPrefsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BombSettingDialog(activity: Activity) :
    BaseDialog<TimeBombActivity, DialogBombSettingBinding>(activity) {
    override fun getClickViews(): Array<out View?> {
        with(binding) {
            // Each option is listed twice, as its row view and its icon, so a tap on either leads
            // to the same branch in onClickView; ivClose only dismisses.
            return arrayOf(viewEffect, viewFlash, viewHaptic, ivFlash, ivEffectAfterExplosion, ivHaptic, ivClose)
        }
    }

    /**
     * Roughly five sixths of the physical screen width: 1080 pixels gives 899.99964, truncated to
     * 899.
     */
    override fun getWidth(): Int = (Resources.getSystem().displayMetrics.widthPixels * 0.833333f).toInt()
    override fun onShow() {
        super.onShow()
        activity.lifecycleScope.launch {
            with(binding) {
                // Each read runs on the IO dispatcher in turn, and the assignments below run back
                // on the lifecycle scope's main dispatcher, where views may be touched. On a first
                // run all three keys are missing, so all icons start selected.
                val withFlash = withContext(Dispatchers.IO) { SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_flash", true) }
                val withHaptic = withContext(Dispatchers.IO) {SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_haptic", true)}
                val withEffect = withContext(Dispatchers.IO) {SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_effect", true)}
                ivEffectAfterExplosion.isSelected = (withEffect)
                ivFlash.isSelected = (withFlash)
                ivHaptic.isSelected = (withHaptic)
            }
        }

    }

    override fun onClickView(view: View) {
        with(binding) {
            if (view == ivClose) {
                dismiss()
            } else if (view == viewEffect || view == ivEffectAfterExplosion) {
                // The state is flipped first, so the analytics event and the stored value both
                // reflect the new setting.
                ivEffectAfterExplosion.isSelected = (!ivEffectAfterExplosion.isSelected)
                if (ivEffectAfterExplosion.isSelected) {
                    Analytics.logEvent("time_bomb_click", "effect_on")
                } else {
                    Analytics.logEvent("time_bomb_click", "effect_off")
                }
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "open_bomb_effect", ivEffectAfterExplosion.isSelected)
            } else if (view == viewFlash || view == ivFlash) {
                ivFlash.isSelected = (!ivFlash.isSelected)
                if (ivFlash.isSelected) {
                    Analytics.logEvent("time_bomb_click", "flash_on")
                } else {
                    Analytics.logEvent("time_bomb_click", "flash_off")
                }
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "open_bomb_flash", ivFlash.isSelected)
            } else if (view == viewHaptic || view == ivHaptic) {
                ivHaptic.isSelected = (!ivHaptic.isSelected)
                if (ivHaptic.isSelected) {
                    Analytics.logEvent("time_bomb_click", "haptic_on")
                } else {
                    Analytics.logEvent("time_bomb_click", "haptic_off")
                }
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "open_bomb_haptic", ivHaptic.isSelected)
            }
        }

    }

    companion object {
        /**
         * The flash switch as stored by onClickView; on until the user turns it off.
         */
        fun isFlashEnabled(): Boolean = SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_flash", true)
    }
}
