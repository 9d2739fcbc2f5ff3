package app.altetia

import android.content.Intent
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombListActivity
import h4.AdValue
import ads.loader.AdContent
import n8.AdCallback
import u8.Analytics

/**
 * Callback handler for ad-related events in [TimeBombListActivity].
 */
class TimeBombSelectionListener(
    private val position: Int, private val activity: TimeBombListActivity,
) : AdCallback {
    /**
     * fromSplash is ignored; the screen opens either way.
     */
    override fun onItemSelected(fromSplash: Boolean) {
        val b = activity

        // Positions 1–6 log a bomb name. Any other position logs nothing but still opens
        // TimeBombActivity with that raw value as "bomb_position".
        when (position) {
            1 -> Analytics.logEvent("time_bomb_choose", "Skibidi")
            2 -> Analytics.logEvent("time_bomb_choose", "C4")
            3 -> Analytics.logEvent("time_bomb_choose", "Frostbite")
            4 -> Analytics.logEvent("time_bomb_choose", "Gas")
            5 -> Analytics.logEvent("time_bomb_choose", "Nuclear")
            6 -> Analytics.logEvent("time_bomb_choose", "Tomahawk")
        }
        b.startActivity(
            Intent(b, TimeBombActivity::class.java)
                .putExtra("bomb_position", position)
        )
    }

    /**
     * The ad callbacks below do nothing; only onItemSelected acts.
     */
    override fun onAdLoaded(adValue: AdValue) {}

    override fun onAdLoadFailed(error: AdContent) {}

    override fun onAdShowed() {}

    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }

    override fun onAdClosed() {
    }
}
