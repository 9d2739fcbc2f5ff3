/*
 * Suspends only to play the BombBtnC4 sound with argument 0.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import app.game.SingleSoundSoundPool

suspend fun TimeBombDelayCoroutine() {
    SingleSoundSoundPool.Sound.BombBtnC4.play(0)
}
