/*
 * Supplies a new OneShotVibration from AppPreferences.VibrationSettings each time it is invoked as
 * a factory.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

object TimeBombHelperFactory :
    () -> AppPreferences.VibrationSettings.OneShotVibration {
    override fun invoke() = AppPreferences.VibrationSettings.OneShotVibration()
}
