/*
 * Reset callback that stops playback and announces a reset for the current sound, then clears the
 * sound and player.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity

class FunnySoundResetHandler(private val activity: FunnySoundActivity) : () -> Unit {

    override fun invoke() {
        activity.stopPlayback()
        activity.sendSoundCommand(activity.currentSound, 0, "reset", false)
        activity.soundTracker.updateState(activity.currentSound, "reset")
        // The reset command and tracker above both read currentSound, so it is set to -1 only
        // after them.
        activity.currentSound = -1
        activity.currentPlayer = null
    }
}
