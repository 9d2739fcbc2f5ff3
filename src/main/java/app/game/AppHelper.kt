/*
 * Holds app-wide mutable flags and small helpers used across screens. The helpers format
 * timestamps in GMT+8 or the device zone, open a feedback form in a browser, supply cached
 * sound-button animations and turn seconds into a clock string. None of the vars are synchronized,
 * and each animation is created on its first request and then reused.
 */
package app.game

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AppHelper {

    var clickCount = 0

    @JvmField
    var rotateAnimation: Animation? = null
    @JvmField
    var scaleAnimation: Animation? = null

    var animationsEnabled: Boolean = false

    /**
     * False while a DrinkActivity exists; DrinkSelectActivity opens a drink only when it is true.
     */
    var enabled = true

    var pendingCallback: (() -> Unit)? = null

    fun formatDateGmt8(timestamp: Long): String {
        // Each call builds a fresh formatter because SimpleDateFormat is not thread-safe; for
        // example, timestamp 0 gives "1970-01-01/08:00".
        val sdf = SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        return sdf.format(Date(timestamp))
    }

    fun formatDateLocal(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd/HH:mm", Locale.getDefault())
        // Uses the same pattern in the device's current zone, so one timestamp can print
        // differently on different devices.
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(timestamp))
    }

    fun openFeedbackForm(mContext: Context): Boolean {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data =
            Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link")

        // Checks that some activity can handle the view intent before starting the chooser and
        // returns true; otherwise it shows a toast and returns false.
        return if (intent.resolveActivity(mContext.packageManager) != null) {
            mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.choose_browser)))
            true
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_browser), Toast.LENGTH_LONG)
                .show()
            false
        }
    }

    var soundEnabled = true
    var vibrateEnabled = true

    fun getRotateAnimation(): Animation {
        if (rotateAnimation == null) {
            rotateAnimation =
                AnimationUtils.loadAnimation(SharedPrefsUtils.appContext, R.anim.sound_rotate_anim)
        }
        return rotateAnimation!!
    }

    fun getScaleAnimation(): Animation {
        if (scaleAnimation == null) {
            scaleAnimation =
                AnimationUtils.loadAnimation(SharedPrefsUtils.appContext, R.anim.sound_scale_anim)
        }
        return scaleAnimation!!
    }

    var rotateStarted = false
    var scaleStarted = false

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    fun toTimeFrom(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
