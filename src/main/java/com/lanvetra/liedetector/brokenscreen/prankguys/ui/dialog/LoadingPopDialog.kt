/*
 * Shows a non-focusable, fading loading popup that closes itself 1200 ms after each show, using
 * the host activity's SafeHandler for its timers. An activity pause hides it at once and cancels
 * the timers. On resume, a new dismissal is posted 700 ms later if the pause had set
 * pausedByLifecycle. dismiss and onDismiss both cancel the pending runnables, so no stale timer
 * fires later.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.basic.withoutbinding.SafeHandler
import com.basic.withviewbinding.BasicActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogLoadingBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BasePopDialog

open class LoadingPopDialog(mActivity: BaseActivity<*>) :
    BasePopDialog<BasicActivity<*>, DialogLoadingBinding>(mActivity) {

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0.2f

    private var pausedByLifecycle = false

    private var dismissed: Boolean = false
    /**
     * Calls the base class dismiss directly, so unlike this class's dismiss it does not clear the
     * pending runnables.
     */
    private val hideRunnable = Runnable { super.dismiss() }
    private val dismissRunnable = Runnable {
        // A dismissal that comes due while the activity is finishing is dropped.
        if (!mActivity.isFinishing) dismiss()
    }

    init {
        popupWindow.animationStyle = R.style.AlphaAnimStyle
        popupWindow.isFocusable = false
    }

    // Handler owned by the host activity.
    val safeHandler: SafeHandler
        get() = (activity as BasicActivity<*>).safeHandler.value as SafeHandler

    override fun dismiss() {
        super.dismiss()
        safeHandler.removeCallbacks(hideRunnable)
        safeHandler.removeCallbacks(dismissRunnable)
    }

    override fun onDismiss() {
        super.onDismiss()
        pausedByLifecycle = false
        if (!dismissed) dismissRunnable.run()
        dismissed = false
        safeHandler.removeCallbacks(hideRunnable)
        safeHandler.removeCallbacks(dismissRunnable)
    }

    override fun onShow() {
        super.onShow()
        dismissed = false
        pausedByLifecycle = false
        // For example, if the popup is shown at 0 ms, it closes at about 1200 ms unless a pause
        // cancels the timer first.
        safeHandler.postDelayed(dismissRunnable, 1200)
    }

    // Stop the pending dismissal while the activity is paused and reschedule it on resume.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        if (!dismissed) {
            pausedByLifecycle = true
            safeHandler.removeCallbacks(dismissRunnable)
            safeHandler.removeCallbacks(hideRunnable)
            hideRunnable.run()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        if (pausedByLifecycle && !dismissed) {
            safeHandler.postDelayed(dismissRunnable, 700)
        }
    }

}
