/*
 * Callback with a nullable Boolean. Only true selects the flash button and saves that state to the
 * taser preference; false and null change nothing.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ShockTaserDetailActivity

class ShockFlashToggleHandler(
    private val activity: ShockTaserDetailActivity
) : (Boolean?) -> Unit {

    override fun invoke(isOn: Boolean?) {
        if (isOn == true) {
            activity.binding.btnShockTaserOperationFlash.apply {
                isSelected = true
                // isSelected was just set to true, so the preference written here is always true.
                AppPreferences.TaserSettings.shockTaserOperationIsOpenFlash.value = isSelected
            }
        }
    }
}
