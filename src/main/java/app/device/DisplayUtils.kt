/*
 * Reads the system Resources' metrics rather than an activity's, so the values ignore any
 * per-window configuration.
 */
package app.device

import android.app.Activity
import android.content.res.Resources
import extensions.hideNavigationBar
import kotlin.math.roundToInt

/**
 * Screen size and density helpers (system display metrics).
 */
object DisplayUtils {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Hides the system bars of the activity's window.
     */
    fun enterImmersiveMode(activity: Activity) = activity.window.decorView.hideNavigationBar()
}
