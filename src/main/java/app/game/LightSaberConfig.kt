/*
 * Holds the four selectable saber items and saves a float setting for each one under its own
 * preference key.
 */
package app.game

import app.ui.SharedPrefsUtils
import model.LightSaberItem
import com.lanvetra.liedetector.brokenscreen.prankguys.R

object LightSaberConfig {
    /**
     * Items are built by type, 0 to 3 in order; only the last has its final flag set to true.
     */
    val sabers = arrayListOf(
        LightSaberItem(0, R.drawable.pic_saber_display_one, R.drawable.img_saber_handle_one, false),
        LightSaberItem(1, R.drawable.pic_saber_display_two, R.drawable.img_saber_handle_two, false),
        LightSaberItem(2, R.drawable.pic_saber_display_three, R.drawable.img_saber_handle_three, false),
        LightSaberItem(3, R.drawable.pic_saber_display_four, R.drawable.img_saber_handle_four, true)
    )

    /**
     * The key is chosen by type 0 to 3, and any other type stores nothing.
     */
    fun saveSaberSetting(lightSaber: LightSaberItem, value: Float) {
        when (lightSaber.type) {
            0 -> {
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "LIGHT_SABER_ONE", value)
            }
            1 -> {
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "LIGHT_SABER_TWO", value)
            }
            2 -> {
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "LIGHT_SABER_THREE", value)
            }
            3 -> {
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "LIGHT_SABER_FOUR", value)
            }
        }
    }
}
