package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.Sound

suspend fun LieDetectorActivity.loadTruthCountSuspend() {
    // tipCode holds whatever play(0) returns for the Polygraph sound.
    tipCode = Sound.Polygraph.play(0)
}
