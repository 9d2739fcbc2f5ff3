/*
 * Plays the polygraph sound effect via play(0), keeping its return in tipCode.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect

suspend fun LieDetectorActivity.loadTruthCountSuspend() {
    tipCode = SoundEffect.Polygraph.play(0)
}
