/*
 * Plays the truth result sound via play(0), keeping its return in truthPlayCount.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.Sound

suspend fun LieDetectorActivity.loadTruthResultSuspend() {
    truthPlayCount = Sound.PolygraphResultsTruth.play(0)
}
