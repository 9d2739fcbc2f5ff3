/*
 * Suspend step that plays one whip sound, waits half its duration and then runs the finish
 * callback. For example, a 1200 ms sound gives a 600 ms wait.
 */
package app.altetia

import model.WhipSoundInfo
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.WhipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlayCrySoundCoroutine(
    private val sound: WhipSoundInfo,
    private val onFinish: () -> Unit,
    private val activity: WhipActivity,
) {
    suspend operator fun invoke() {
        // playSound runs on the main dispatcher. The delay and onFinish below run back in the
        // caller's coroutine context.
        withContext(Dispatchers.Main) {
            activity.playSound(sound)
        }
        // Finish after half of the sound's duration
        delay(sound.duration / 2L)
        onFinish.invoke()
    }
}
