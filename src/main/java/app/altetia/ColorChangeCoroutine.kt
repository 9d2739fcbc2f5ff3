/*
 * Saves the current lightsaber with the colour seek bar's positionPercentage on the IO dispatcher,
 * so it must be called from a coroutine.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.game.LightSaberConfig

suspend fun colorChangeCoroutine(activity: LightSaberDetailActivity) =
    withContext(Dispatchers.IO) {
        LightSaberConfig.saveSaberSetting(
            activity.lightSaber,
            activity.binding.colorSeekBar.positionPercentage
        )
    }
