/*
 * Base app screen that adds a one-time first-focus hook and shortcuts into the interstitial and
 * rate-dialog flows.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ratedialog.RateDialogFlow
import callback.ResultCallback
import com.basic.withviewbinding.BasicActivity
import kotlinx.coroutines.launch

/**
 * Base of every screen of the app.
 */
abstract class BaseActivity<VB : ViewBinding> : BasicActivity<VB>() {

    /**
     * Never reset on this instance, so focus returning after a pause does not fire the hook again,
     * while a recreated activity fires it once more.
     */
    private var windowFocused = false

    /**
     * Called the first time the window gets focus, once the views are laid out.
     */
    open fun onFirstWindowFocus() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !windowFocused) {
            windowFocused = true
            onFirstWindowFocus()
        }
    }

    /**
     * Shows the interstitial at the named placement; next runs when the ad flow ends, whether an
     * ad was shown or not.
     */
    fun showInterstitialAd(placement: String, next: (() -> Unit)?) {
        // The lambda wraps next, so a null next still lets the ad flow complete.
        AdManager.getInstance().showInterstitial(this, placement) { next?.invoke() }
    }

    /**
     * Asks for a rating at this moment (tag: "start", "tool_back", "notification") when the rating
     * rules allow it; callback gets the dialog's answer, or true when no dialog was shown.
     */
    fun showRateDialogIfAllowed(tag: String, callback: ResultCallback?) {
        // The flow runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { RateDialogFlow(tag, this@BaseActivity, callback).run() }
    }

}
