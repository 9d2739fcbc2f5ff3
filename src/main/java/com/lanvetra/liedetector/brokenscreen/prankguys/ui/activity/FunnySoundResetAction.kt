/*
 * Stops playback and returns the current row to its idle "reset" state. It then sets
 * currentPosition to -1 and clears currentSound, so no item counts as playing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

internal class FunnySoundResetAction(
    private val activity: FunnySoundActivity
) : () -> Unit {

    override fun invoke() {
        activity.stopPlaying()
        activity.updateItemState(activity.currentPosition, 0, "reset", false)
        activity.soundAdapter.updateState(activity.currentPosition, "reset")
        activity.currentPosition = -1
        activity.currentSound = null
    }

}
