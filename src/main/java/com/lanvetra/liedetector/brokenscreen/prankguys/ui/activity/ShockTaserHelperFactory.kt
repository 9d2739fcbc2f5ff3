/*
 * Supplies a new PatternVibration each call, as the lazy initializer for the taser's vibration
 * pattern.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

object ShockTaserHelperFactory :
    () -> AppPreferences.VibrationSettings.PatternVibration {
    override fun invoke() = AppPreferences.VibrationSettings.PatternVibration()

}
