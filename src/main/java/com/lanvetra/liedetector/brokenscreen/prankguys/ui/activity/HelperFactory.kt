/*
 * Factory lambda that builds a new PatternVibration settings object on each call.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

 val HelperFactory: () -> AppPreferences.VibrationSettings.PatternVibration = {
    AppPreferences.VibrationSettings.PatternVibration()
}
