/*
 * Shows a popup that invites the user to a feedback form. On show it sets AppHelper.scaleStarted
 * and rotateStarted. On dismiss it clears only rotateStarted. Display, go and close events all
 * carry the main start count as their label. The go button dismisses only when openFeedbackForm
 * returns true, so if the form fails to open, the popup stays up.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.View
import analytics.Analytics
import app.game.AppHelper
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogFeatureBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class FeatureDialog(activity: BaseActivity<*>) : BaseDialog<BaseActivity<*>, DialogFeatureBinding>(activity) {

    override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.ivClose,
            binding.tvGoVote,
        )
    }

    override fun getGravity(): Int {
        return -1
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun onDismiss() {
        // This runs on every dismiss, including after a successful go tap, so that path logs both
        // a "go," and a "close," event, for example "go,3" and then "close,3".
        AppHelper.rotateStarted = false
        Analytics.logEvent(
            "research_pop_click",
            "close," + AppPreferences.StartCounts.mainStartCount.value
        )
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        // Nothing in this dialog clears scaleStarted; only rotateStarted is reset in onDismiss.
        AppHelper.scaleStarted = true
        AppHelper.rotateStarted = true
        Analytics.logEvent("research_pop_display", "" + AppPreferences.StartCounts.mainStartCount.value)
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }
            binding.tvGoVote -> {
                Analytics.logEvent(
                    "research_pop_click",
                    "go," + AppPreferences.StartCounts.mainStartCount.value
                )
                if (AppHelper.openFeedbackForm(activity)) {
                    dismiss()
                }
            }
        }
    }
}
