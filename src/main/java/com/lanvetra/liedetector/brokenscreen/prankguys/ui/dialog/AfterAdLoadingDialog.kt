/*
 * Shows a full-screen, lightly dimmed loading dialog that closes itself 1.2 seconds after
 * appearing, or as soon as the hosting lifecycle pauses. Both exits run the same
 * dismiss-then-onPause step. The paused flag lets onPause fire once until the next resume, which
 * clears the flag and calls onResume. Subclasses override onPause and onResume.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.os.CountDownTimer
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogLoadingBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BasePopDialog

class AfterAdLoadingDialog(mActivity: BaseActivity<*>) :
    BasePopDialog<BaseActivity<*>, DialogLoadingBinding>(mActivity) {
    /**
     * Example: the timer finishes, sets this to true and calls onPause; a later activity pause
     * dismisses again but skips onPause.
     */
    private var paused = false
    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops onFinish from running after an early dismiss.
        countDownTimer.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        dismiss()
        if (!paused) {
            paused = true
            onPause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        paused = false
        onResume()
    }

    open fun onPause() {

    }

    open fun onResume() {

    }

    private val countDownTimer = object : CountDownTimer(1200, 100) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            dismiss()
            if (!paused) {
                paused = true
                onPause()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        countDownTimer.start()
    }

}
