/*
 * Suspending wrapper that runs the time bomb boom sequence for the given activity.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

class BombWaitCoroutine(val activity: TimeBombActivity) {

    suspend fun run() {
        TimeBombActivity.runBoomSequence(activity)
    }
}
