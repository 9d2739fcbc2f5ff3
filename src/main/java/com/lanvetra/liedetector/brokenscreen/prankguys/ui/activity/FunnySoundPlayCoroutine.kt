/*
 * Runs, as a suspendable action, the steps that start a tapped sound row in FunnySoundActivity. It
 * records the row, stops any current player, reads the loop preference, releases an old loudness
 * session and then either plays at once or arms a countdown. Each outcome reaches the row through
 * updateItemState and a matching adapter payload string.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.FunnySoundAdapter
import app.ui.SharedPrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SoundItem

internal class FunnySoundPlayCoroutine(
    private val activity: FunnySoundActivity,
    private val holder: FunnySoundAdapter.ViewHolder,
    private val item: SoundItem
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Recorded first, because every later state update and payload here, and in the completion
        // callback, targets activity.selectedPosition.
        activity.selectedPosition = holder.adapterPosition
        activity.stopPlayer()

        // The loop flag is read off the main thread on the IO dispatcher; the call suspends until
        // the preference value is back.
        val isLoop = withContext(Dispatchers.IO) { SharedPrefsUtils.get(SharedPrefsUtils.appContext, "sound_is_loop", false) }

        // -1 means no audio session is held, so loudness is released only when an earlier play
        // left a session.
        if (activity.audioSessionId != -1) {
            activity.releaseLoudness()
        }

        activity.updateOffText()

        // Only 0 starts playback here; the listed delays are copied into activity.countdown before
        // the timer is posted below.
        when (activity.playAfterSeconds) {
            0 -> {
                // A pending countdown tick is removed so that an earlier delayed play cannot fire
                // on top of this one.
                activity.handler?.removeCallbacks(activity.timerRunnable)
                val sound = item.path
                activity.playSound(activity, sound, isLoop, { player ->
                    val resId = player.audioSessionId
                    activity.audioSessionId = resId
                    // volume above 100 is applied as loudness boost
                    activity.setSystemVolume(if (activity.currentVolume - 100 > 0) 100 else activity.currentVolume)
                    activity.setLoudness(resId, if (activity.currentVolume - 100 <= 0) 0 else activity.currentVolume - 100)
                }, {
                    // On completion the row is reset and selectedPosition becomes -1, so the
                    // activity then holds no playing item.
                    activity.stopPlayer()
                    activity.updateItemState(activity.selectedPosition, 0, "reset", false)
                    activity.adapter.notifyItemPayload(activity.selectedPosition, "reset")
                    activity.selectedPosition = -1
                    activity.selectedSound = null
                })
                // startPlayer runs after playSound has received both callbacks. The row is then
                // marked playing, with the "loop" payload when the preference is on.
                activity.startPlayer()
                activity.updateItemState(activity.selectedPosition, 0, if (isLoop) "loop" else "play", true)
                activity.adapter.notifyItemPayload(activity.selectedPosition, if (isLoop) "loop" else "play")
            }
            15 -> activity.countdown = 15
            30 -> activity.countdown = 30
            45 -> activity.countdown = 45
            60 -> activity.countdown = 60
            300 -> activity.countdown = 300
        }

        // Any nonzero delay marks the row "play after" with its seconds and posts the timer one
        // second out. Removing it first leaves only one pending tick.
        if (activity.playAfterSeconds != 0) {
            activity.updateItemState(activity.selectedPosition, activity.playAfterSeconds, "play after", true)
            activity.adapter.notifyItemPayload(activity.selectedPosition, "play after")
            activity.handler?.removeCallbacks(activity.timerRunnable)
            activity.handler?.postDelayed(activity.timerRunnable, 1000)
        }

    }
}
