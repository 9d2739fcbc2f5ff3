/*
 * Reacts to a nullable flag: a true value marks the flash button selected and writes that
 * selection into the stored lightsaber flash setting.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity

/**
 * Custom observer that reacts to the flashlight state in the LightSaber panel.
 */
class FlashStateObserver(private val activity: LightSaberDetailActivity) : (Boolean?) -> Unit {
    /**
     * False and null are ignored, so this never deselects the button or clears the setting.
     */
    override fun invoke(value: Boolean?) {
        if (value == true) {
            val flashButton = activity.binding.btnLightSaberOperationFlash
            flashButton.isSelected = true
            AppPreferences.LightSaberSettings.lightSaberOperationIsOpenFlash.value =
                flashButton.isSelected
        }
    }
}
