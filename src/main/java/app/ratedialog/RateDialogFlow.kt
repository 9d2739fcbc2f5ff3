/*
 * Decides from values stored in shared preferences whether to show the rate-and-exit dialog for a
 * given source, and otherwise answers the callback at once. run must be called from a coroutine.
 * Each preference read happens on the IO dispatcher, and the checks and the dialog then run back
 * on the caller's context.
 */
package app.ratedialog

import callback.ResultCallback
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.RateAndExitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RateDialogFlow(
    private val source: String,
    private val activity: BaseActivity<*>,
    private val callback: ResultCallback?
) {
    suspend fun run() {
        val isDontRatePrev = withContext(Dispatchers.IO) {
            SharedPrefsUtils.get(SharedPrefsUtils.appContext, "rate_not_show", false)
        }
        val lastTimeShowRate = withContext(Dispatchers.IO) {
            SharedPrefsUtils.get(SharedPrefsUtils.appContext, "rate_time", 0L)
        }
        val countShowRate = withContext(Dispatchers.IO) {
            SharedPrefsUtils.get(SharedPrefsUtils.appContext, "rate_time_count", 0)
        }
        val clickList = withContext(Dispatchers.IO) {
            SharedPrefsUtils.get(SharedPrefsUtils.appContext, "prank_click_list", "")
        }
        // An empty string would split into one element, so it counts as zero clicks, while "a,b"
        // counts as 2.
        val totalClickList = if (clickList.isNotEmpty()) clickList.split(",").size else 0
        // Sources containing "tool_back" need two recorded clicks and others need one, so a single
        // click from "home_tool_back" skips the dialog.
        val minPrankClickOpenRate = if (source.contains("tool_back")) 2 else 1
        // The dialog is shown at most 6 times and no more than once per day
        if (isDontRatePrev || totalClickList < minPrankClickOpenRate || countShowRate >= 6 ||
            System.currentTimeMillis() - lastTimeShowRate <= 86400000) {
            // A skipped dialog reports true to the callback, if there is one. When the dialog is
            // shown, the callback is handed to the dialog instead.
            callback?.onResult(true)
            return
        }
        RateAndExitDialog(activity, source, callback).show()
    }
}
