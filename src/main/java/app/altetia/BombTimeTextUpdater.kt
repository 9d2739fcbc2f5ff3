/*
 * Runnable that, when run, puts the activity's formatting of its fixed millisecond value into
 * tvBombTime, not tvTime.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

class BombTimeTextUpdater(
    private val activity: TimeBombActivity,
    private val timeMillis: Long
) : Runnable {
    override fun run() {
        activity.binding.tvBombTime.text = activity.formatTime(timeMillis)
    }
}
