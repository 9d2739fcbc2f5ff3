package app.altetia

import app.game.SingleSoundPool

class TimeBombCountdownJob {
    suspend operator fun invoke() {
        // Stateless: each call only plays the nuclear byoyomi sound.
        SingleSoundPool.Sound.BombNuclearByoyomi.play(0)
    }
}
