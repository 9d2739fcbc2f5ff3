/*
 * Applies the auto-stop timer chosen in the popup when it closes, but only if isClick records a
 * choice. timerOption picks the tvOff label and the timerSeconds value, with 0 meaning off. Any
 * pending stopRunnable is removed first so an old countdown cannot fire. With the timer off, the
 * current sound may start again. After that, unless a looping sound is still playing, playback is
 * stopped and the row is reset.
 */
package app.altetia

import android.widget.PopupWindow
import com.applovin.impl.os
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity
import kotlin.jvm.internal.Ref

/**
 * Custom dismiss listener for the time selection popup menu.
 */
class SoundDismissListener(
    private val isClick: Ref.BooleanRef, private val activity: FunnySoundActivity,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val b = activity
        // A dismiss without a click leaves the timer, label and playback untouched.
        if (isClick.element) {
            val isSelected = b.timerOption != 0
            b.binding.ivPlayAfter.isSelected = isSelected
            b.binding.tvOff.isSelected = isClick.element && isSelected

            val mp = b.mediaPlayer
            // Captured before any branch starts or stops the player, so the reset below acts on
            // the state the popup was closed in.
            val wasPlaying = mp?.isPlaying ?: false
            b.handler?.removeCallbacks(b.stopRunnable)

            when (b.timerOption) {
                0 -> {
                    b.binding.tvOff.text = b.resources.getString(R.string.off)
                    val playing = b.mediaPlayer?.isPlaying ?: false
                    // With the timer off, the current sound replays with its loop setting when
                    // neither loop flag is set or nothing is playing, unless playingPosition is 0.
                    if ((!b.loopEnabled && !b.binding.ivSoundLoop.isSelected || !playing) &&
                        b.playingPosition != 0
                    ) {
                        val sound = b.currentSound
                        val fileName = sound?.fileName
                        if (sound != null && fileName != null) {
                            b.playSound(
                                b,
                                fileName,
                                b.binding.ivSoundLoop.isSelected,
                                { b.releaseMediaPlayer() },
                                { b.resetSound() })
                            b.startTimer()
                            b.logSoundEvent(
                                b.playingPosition,
                                0,
                                if (b.binding.ivSoundLoop.isSelected) "loop" else "play",
                                true
                            )
                            b.adapter.notifyItemPayload(
                                b.playingPosition, if (b.binding.ivSoundLoop.isSelected) "loop" else "play"
                            )
                        }
                    }
                }

                // Each option maps to a label and a second count; for example, 300 shows "5m" and
                // sets timerSeconds to 300. Any other value changes neither.
                15 -> {
                    b.binding.tvOff.text = "15s"
                    b.timerSeconds = 15
                }

                30 -> {
                    b.binding.tvOff.text = "30s"
                    b.timerSeconds = 30
                }

                45 -> {
                    b.binding.tvOff.text = "45s"
                    b.timerSeconds = 45
                }

                60 -> {
                    b.binding.tvOff.text = "1m"
                    b.timerSeconds = 60
                }

                300 -> {
                    b.binding.tvOff.text = "5m"
                    b.timerSeconds = 300
                }
            }
            // Cleared only now, so the off branch above can still replay the chosen sound.
            if (!isSelected) b.currentSound = null

            // This block is skipped only when loopEnabled is set and the player was playing at
            // dismissal.
            if (!b.loopEnabled || !wasPlaying) {
                if (wasPlaying) {
                    b.stopSound()
                }
                b.logSoundEvent(b.playingPosition, 0, "reset", false)
                b.adapter.notifyItemPayload(b.playingPosition, "reset")
                // Only a clicked, non-off choice with a row position of 0 or more posts to the
                // list.
                if (b.playingPosition >= 0 && isClick.element && isSelected) {
                    b.binding.rvSoundList.post(os(7, isClick, b))
                }
                if (!isSelected) {
                    // -1 marks that no row is playing, which keeps the position check above false
                    // until a sound is chosen again.
                    b.playingPosition = -1
                    b.currentSound = null
                }
            }
        }
    }
}
