/*
 * Plays the nuclear countdown sound each time the job is invoked.
 */
package app.altetia

import app.game.SingleSoundSoundPool

class TimeBombCountdownJob {
    suspend operator fun invoke() {
        SingleSoundSoundPool.Sound.BombNuclearByoyomi.play(0)
    }
}
