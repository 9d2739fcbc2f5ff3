/*
 * Looks up the vibrator through the application context from SharedPrefsUtils and plays the
 * one-shot effect from AppPreferences' vibration settings.
 */
package feedback

import android.content.Context
import android.os.Vibrator
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

/**
 * One short buzz of the phone (the 30 ms one-shot the gun uses), e.g. when the drink starts to pour.
 */
object HapticFeedback {
    fun vibrate() {
        // A missing service casts to null, and the call then does nothing.
        val vibrator = SharedPrefsUtils.appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(AppPreferences.VibrationSettings.OneShotVibration().oneShotEffect)
    }
}
