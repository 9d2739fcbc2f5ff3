/*
 * Offers a full-height reload prompt for the time bomb screen. Its start button shows an
 * interstitial ad, and the ad callback closes the dialog and runs dismissCallback.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogBombReloadBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

import ads.AdManager

import analytics.Analytics

class BombReloadDialog(activity: Activity) :
    BaseDialog<TimeBombActivity, DialogBombReloadBinding>(activity) {
    override fun getClickViews(): Array<out View?> {
        return arrayOf(
            binding.tvStart,
        )
    }

    var reloadClicked = false
    override fun onDismiss() {
        super.onDismiss()
        // Any close that did not come through the ad callback is logged as reload_close.
        if (!reloadClicked) {
            Analytics.logEvent("time_bomb_click", "reload_close")
        }

    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    override fun onClickView(view: View) {
        if (view == binding.tvStart) {
            AdManager.getInstance().showInterstitial(
                activity,
                "Inter_TimeBombReload"
            ) {
                // Set before dismiss, because dismiss runs onDismiss, which would otherwise log
                // reload_close for a completed reload.
                reloadClicked = true
                dismiss()
                dismissCallback?.invoke()
            }
        }
    }


    override fun onShow() {
        super.onShow()

    }

    /**
     * Set by the caller; left null, a completed reload only closes the dialog.
     */
    var dismissCallback: (() -> Unit)? = null

}
