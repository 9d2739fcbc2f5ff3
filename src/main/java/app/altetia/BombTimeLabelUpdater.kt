/*
 * Runnable that, when run, puts the activity's formatting of the fixed millisecond value it was
 * built with into the tvTime label.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

class BombTimeLabelUpdater(
    private val activity: TimeBombActivity,
    private val timeMillis: Long
) : Runnable {
    override fun run() {
        activity.binding.tvTime.text = activity.formatTime(timeMillis)
    }
}
