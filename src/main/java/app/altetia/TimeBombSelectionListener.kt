/*
 * Handles ad events for a bomb picked in the time-bomb list. When the ad finishes, it logs a
 * time_bomb_choose event naming the bomb for positions 1 to 6. It then opens TimeBombActivity with
 * the position in the bomb_position extra. Other positions skip the event but still open the
 * screen.
 */
package app.altetia

import android.content.Intent
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombListActivity
import ads.AdCallback
import ads.loader.AdContent
import analytics.Analytics

/**
 * Callback handler for ad-related events in [TimeBombListActivity].
 */
class TimeBombSelectionListener(
    private val position: Int, private val activity: TimeBombListActivity,
) : AdCallback {
    /**
     * isSuccess is ignored; the screen opens either way.
     */
    override fun onAdFinished(isSuccess: Boolean) {

        when (position) {
            1 -> Analytics.logEvent("time_bomb_choose", "Skibidi")
            2 -> Analytics.logEvent("time_bomb_choose", "C4")
            3 -> Analytics.logEvent("time_bomb_choose", "Frostbite")
            4 -> Analytics.logEvent("time_bomb_choose", "Gas")
            5 -> Analytics.logEvent("time_bomb_choose", "Nuclear")
            6 -> Analytics.logEvent("time_bomb_choose", "Tomahawk")
        }
        // The position is passed unchanged, so TimeBombActivity reads bomb_position with the same
        // numbering used for the analytics names above.
        activity.startActivity(
            Intent(activity, TimeBombActivity::class.java)
                .putExtra("bomb_position", position)
        )
    }

    /**
     * The ad callbacks below do nothing; only onAdFinished acts.
     */
    override fun onAdLoaded(content: AdContent) {}

    override fun onAdShowed() {}

    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }

    override fun onAdClosed() {
    }
}
