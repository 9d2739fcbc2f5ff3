/*
 * Handles a new audio session id from the player. It stores the id, splits volumeProgress between
 * the system volume (capped at 100) and a loudness boost for the part above 100, and marks the
 * current row "loop" or "play" from the loop button's selected state.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityFunnySoundBinding

internal class FunnySoundSeekListener(
    private val activity: FunnySoundActivity
) : (Int) -> Unit {

    override fun invoke(resId: Int) {
        activity.audioSessionId = resId
        activity.setVolume(if (activity.volumeProgress - 100 > 0) 100 else activity.volumeProgress)
        activity.setLoudness(resId, if (activity.volumeProgress - 100 <= 0) 0 else activity.volumeProgress - 100)
        val b = activity.getBinding() as ActivityFunnySoundBinding
        val isLoop = b.ivSoundLoop.isSelected
        activity.updateItemState(activity.currentPosition, 0, if (isLoop) "loop" else "play", true)
        activity.soundAdapter.updateState(activity.currentPosition, if (isLoop) "loop" else "play")
    }

}
