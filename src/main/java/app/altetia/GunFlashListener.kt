/*
 * Only a true value selects the flash button and stores that selection in the gun flash setting;
 * false and null are ignored.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GunDetailActivity

class GunFlashListener(val activity: GunDetailActivity) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        if (value != true) return
        activity.binding.btnGunOperationFlash.apply {
            isSelected = true
            AppPreferences.GunSettings.gunOperationIsOpenFlash.value = isSelected
        }
    }
}
