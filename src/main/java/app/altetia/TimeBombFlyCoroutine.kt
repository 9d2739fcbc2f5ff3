/*
 * Suspends on the activity's runBoomSequence and returns its result.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

class TimeBombFlyCoroutine(private val activity: TimeBombActivity) {
    suspend fun run() = activity.runBoomSequence()
}
