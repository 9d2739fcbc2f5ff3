/*
 * Plays the lie result sound via play(0), keeping its return in liePlayCount.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.Sound

suspend fun LieDetectorActivity.loadLieResultSuspend() {
    liePlayCount = Sound.PolygraphResultsLie.play(0)
}
