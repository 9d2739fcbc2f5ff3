/*
 * Stops playback and marks the current item "reset" in both the UI and the stats. It clears
 * currentIndex to -1 and currentSound to null last, because the earlier calls need the old index.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

class SoundResetAction(private val activity: FunnySoundActivity) : () -> Unit {
    override fun invoke() {
        activity.stopPlayer()
        activity.updateSoundState(activity.currentIndex, 0, "reset", false)
        activity.soundStats.record(activity.currentIndex, "reset")
        activity.currentIndex = -1
        activity.currentSound = null
    }
}
