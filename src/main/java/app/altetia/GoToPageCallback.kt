/*
 * Ad callback where only onAdFinished does anything; every other hook returns Unit. When the ad
 * ends, it asks MainActivity to show a rate dialog tagged "notification". The rating the dialog
 * returns then decides whether BrokenScreenActivity starts now or only a flag is set.
 */
package app.altetia

import ads.AdCallback
import ads.loader.AdContent
import android.content.Intent
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import callback.ResultCallback
import revenue.AdValue

class GoToPageCallback(private val activity: MainActivity) : AdCallback {
    override fun onAdRevenue(adValue: AdValue) = Unit

    override fun onAdLoaded(content: AdContent) = Unit

    /**
     * The same follow-up runs whatever isSuccess is.
     */
    override fun onAdFinished(isSuccess: Boolean) {
        activity.showRateDialogIfAllowed(
            "notification",
            object : ResultCallback {
                override fun onResult(source: Any?) {
                    // Results that are not a Float, including null, are ignored, so nothing
                    // happens next.
                    if (source is Float) {
                        // Only an exact 5.0f sets shouldOpenBrokenScreen without launching
                        // anything. Any other rating, such as 4.0f, starts BrokenScreenActivity at
                        // once.
                        if (source == 5.0f) {
                            activity.shouldOpenBrokenScreen = true
                        } else {
                            // Request code 1011 is how MainActivity's result handling can tell
                            // this launch's result apart from others.
                            activity.startActivityForResult(
                                Intent(
                                    activity,
                                    BrokenScreenActivity::class.java,
                                ),
                                1011,
                            )
                        }
                    }
                }
            },
        )
    }

    override fun onAdClicked() = Unit

    override fun onAdClosed() = Unit

    override fun onAdImpression() = Unit

    override fun onAdShowed() = Unit
}
