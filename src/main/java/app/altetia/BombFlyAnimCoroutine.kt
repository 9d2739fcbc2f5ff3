/*
 * Plays the BombFly sound from the sound pool, passing 0.
 */
package app.altetia

import app.game.SingleSoundSoundPool as SingleSoundPool

class BombFlyAnimCoroutine {

    suspend fun run() {
        SingleSoundPool.Sound.BombFly.play(0)
    }
}
