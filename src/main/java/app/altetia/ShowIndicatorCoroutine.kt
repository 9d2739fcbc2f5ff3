/*
 * Shows the indicator at once, then waits 1.5 seconds off the main thread before starting the
 * activity's animator back on Main. Each withContext is awaited, so run returns only after the
 * animator has started.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieNewQuesActivity
import extensions.setViewVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShowIndicatorCoroutine(private val activity: LieNewQuesActivity) {

    suspend fun run() {
        activity.binding.llIndicator.setViewVisible()
        withContext(Dispatchers.Default) {
            ShowIndicatorDelayCoroutine(activity).run()
        }
    }

    class ShowIndicatorDelayCoroutine(private val activity: LieNewQuesActivity) {

        suspend fun run() {
            // Cancelling the coroutine during this wait means the animator is never started.
            delay(1500L)
            withContext(Dispatchers.Main) {
                StartIndicatorAnimCoroutine(activity).run()
            }
        }

        class StartIndicatorAnimCoroutine(private val activity: LieNewQuesActivity) {

            fun run() {
                activity.animator.start()
            }
        }
    }
}
