/*
 * Vibrates for the time-bomb screen on the IO dispatcher when the app holds the VIBRATE permission
 * and the open_bomb_haptic preference, defaulting to true, is on. On API 26 and later it plays the
 * oneShotEffect from stateHolder through vibratorHolder; below that it vibrates for 40 ms.
 */
package app.altetia

import android.Manifest
import android.os.Build
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import app.ui.SharedPrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun timeBombVibrate(activity: TimeBombActivity) =
    withContext(Dispatchers.IO) {
        // A null application instance fails the permission check, so nothing vibrates.
        val ctx = PrankApplication.instance
        if (ctx?.checkSelfPermission(Manifest.permission.VIBRATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            if (SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_haptic", true)) {
                val vib =
                    if (PrankApplication.instance?.checkSelfPermission(Manifest.permission.VIBRATE) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.vibratorHolder
                    } else null

                // runCatching keeps an exception from the vibrator from escaping the coroutine,
                // and its result is discarded.
                vib?.runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrate(activity.stateHolder.value.oneShotEffect)
                    } else {
                        vibrate(40L)
                    }
                }
            }
        }
    }
