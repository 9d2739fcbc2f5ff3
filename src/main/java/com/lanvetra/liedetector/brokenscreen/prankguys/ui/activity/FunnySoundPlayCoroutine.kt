package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.FunnySoundAdapter
import kotlinx.coroutines.withContext
import model.SoundItem
import media.PrefHelper
import app.AppGlobals
import pa.y0_2

internal class FunnySoundPlayCoroutine(
    private val activity: FunnySoundActivity,
    private val holder: FunnySoundAdapter.ViewHolder,
    private val item: SoundItem
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        activity.currentPosition = holder.adapterPosition
        activity.stopPlaying()

        // The loop flag is read off the main thread on the y0_2.b dispatcher; the call suspends
        // until the preference value is back.
        val isLoop = withContext(y0_2.b) { PrefHelper.get(AppGlobals.context, "sound_is_loop", false) }

        // An audioSessionId of -1 means no loudness effect is attached, so only a real session is
        // released before a new one starts.
        if (activity.audioSessionId != -1) {
            activity.releaseLoudness()
        }

        activity.updateTimerView()

        // Only 0, 15, 30, 45, 60 and 300 are handled; any other delay leaves countdown as it was
        // but still posts the countdown below.
        when (activity.delaySeconds) {
            0 -> {
                activity.handler?.removeCallbacks(activity.countdownRunnable)
                val sound = item.path
                activity.playSound(activity, sound, isLoop, { resId ->
                    activity.audioSessionId = resId
                    // volume above 100 is applied as loudness boost
                    activity.setVolume(if (activity.volumeProgress - 100 > 0) 100 else activity.volumeProgress)
                    activity.setLoudness(resId, if (activity.volumeProgress - 100 <= 0) 0 else activity.volumeProgress - 100)
                }, {
                    // On completion the row is reset and currentPosition becomes -1, so the
                    // activity then holds no playing item.
                    activity.stopPlaying()
                    activity.updateItemState(activity.currentPosition, 0, "reset", false)
                    activity.soundAdapter.updateState(activity.currentPosition, "reset")
                    activity.currentPosition = -1
                    activity.currentSound = null
                })
                activity.startProgress()
                // Item state is set after playSound returns, so the row shows "loop" or "play"
                // even before the session callback runs.
                activity.updateItemState(activity.currentPosition, 0, if (isLoop) "loop" else "play", true)
                activity.soundAdapter.updateState(activity.currentPosition, if (isLoop) "loop" else "play")
            }
            15 -> activity.countdown = 15
            30 -> activity.countdown = 30
            45 -> activity.countdown = 45
            60 -> activity.countdown = 60
            300 -> activity.countdown = 300
        }

        if (activity.delaySeconds != 0) {
            activity.updateItemState(activity.currentPosition, activity.delaySeconds, "play after", true)
            activity.soundAdapter.updateState(activity.currentPosition, "play after")
            // Any pending tick is removed first so repeated taps never stack two countdowns; the
            // first tick fires after 1000 ms.
            activity.handler?.removeCallbacks(activity.countdownRunnable)
            activity.handler?.postDelayed(activity.countdownRunnable, 1000)
        }

    }
}
