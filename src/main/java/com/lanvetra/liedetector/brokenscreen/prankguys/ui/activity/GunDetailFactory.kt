/*
 * A singleton no-argument factory whose every call returns a new OneShotVibration.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

internal object GunDetailFactory : () -> AppPreferences.VibrationSettings.OneShotVibration {
    override fun invoke(): AppPreferences.VibrationSettings.OneShotVibration {
        return AppPreferences.VibrationSettings.OneShotVibration()
    }
}
