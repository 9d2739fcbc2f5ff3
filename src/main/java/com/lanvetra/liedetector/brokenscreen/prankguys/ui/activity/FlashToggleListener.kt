/*
 * Toggles the light saber flash button when invoked with true; false or null does nothing. The new
 * selected state is saved to lightSaberOperationIsOpenFlash and logged as a flash_on or flash_off
 * lightsaber_click event, so the preference and the button stay in step.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import analytics.Analytics
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

class FlashToggleListener(val binding: ActivityLightSaberDetailBinding) :
    (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            val flashButton = binding.btnLightSaberOperationFlash
            flashButton.isSelected = !flashButton.isSelected
            AppPreferences.LightSaberSettings.lightSaberOperationIsOpenFlash.value = flashButton.isSelected
            if (flashButton.isSelected) {
                Analytics.logEvent("lightsaber_click", "flash_on")
            } else {
                Analytics.logEvent("lightsaber_click", "flash_off")
            }
        }
    }
}
