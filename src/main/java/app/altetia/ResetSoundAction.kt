/*
 * Plays the current sound id with the reset tag, then stops that same id and tag in the activity's
 * sound pool.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity

class ResetSoundAction(val activity: FunnySoundActivity) : () -> Unit {
    override fun invoke() {
        activity.playSound(activity.soundId, 0, "reset", false)
        activity.soundPool.stop(activity.soundId, "reset")
    }
}
