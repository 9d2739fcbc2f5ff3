/*
 * Chooses which countdown tick sound to play for the remaining time. Bomb type 5 plays neither
 * sound.
 */
package app.altetia

import app.game.SingleSoundSoundPool
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

/**
 * ByoyomiJob for TimeBombActivity.
 * Plays Byoyomi above 3000 ms, otherwise FastByoyomi once.
 */
class TimeBombByoyomiJob(
    val durationMs: Long,
    val allowRepeat: Boolean,
    private val activity: TimeBombActivity,
) {
    suspend operator fun invoke() {
        if (durationMs > 3000L) {
            if (allowRepeat && activity.bombType != 5) {
                SingleSoundSoundPool.Sound.BombByoyomi.play(0)
            }
        } else if (activity.bombType != 5 && !activity.restartPending) {
            SingleSoundSoundPool.Sound.BombFastByoyomi.play(0)
            // Marks the fast sound as played, so later calls at 3000 ms or less stay silent while
            // this stays true: 2500 then 2000 plays it once.
            activity.restartPending = true
        }
    }
}
