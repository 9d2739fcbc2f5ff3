/*
 * Runs the time bomb screen's countdown tick through a Handler callback; kind 0 ignores every
 * message. Each tick recomputes the time left from the start time, finishes at zero, may launch a
 * byoyomi job or the final countdown job, updates the text and re-posts itself after
 * tickDelayMillis. Every path returns false.
 */
package app.ui

import android.os.Handler
import android.os.Message
import androidx.lifecycle.lifecycleScope
import app.altetia.TimeBombByoyomiJob
import app.altetia.TimeBombCountdownJob
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import kotlinx.coroutines.launch

/**
 * handler 的 Callback 接口的适配器
 *
 */
internal class SwitchMessageHandler(
    private val target: Any,
    private val kind: Int
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return when (kind) {
            0 -> false
            else -> {
                val activity = target as TimeBombActivity
                val what = activity.tickMessage
                if (msg.what == what) {
                    // Pending ticks are removed first so only one tick stays queued.
                    activity.handler.removeMessages(what)
                    val elapsed = System.currentTimeMillis() - activity.startTimeMillis
                    val remaining = activity.remainingMillis - elapsed
                    // Example: remainingMillis 10000 with 10200 ms elapsed leaves -200, so the
                    // text shows 0, expiry runs and no further tick is posted.
                    if (remaining <= 0) {
                        activity.postTimeText(0L)
                        activity.onTimeExpired()
                        activity.restartPending = false
                        return false
                    }

                    // s counts whole elapsed seconds. From zero, startCount only moves to 1, so a
                    // first tick at 2500 ms records 1 and a tick at s 2 still counts as a new
                    // second.
                    val s = (elapsed / 1000).toInt()
                    val c = activity.startCount
                    // true when a new whole second has passed since the last recorded one
                    val start = if (c <= 0) {
                        if (s < 1) {
                            false
                        } else {
                            activity.startCount = 1
                            true
                        }
                    } else if (s <= c) {
                        false
                    } else {
                        activity.startCount = s
                        true
                    }

                    // After the final countdown starts, ticks only update the text. Bomb type 5
                    // switches to the countdown job once 5050 ms or less remain. Otherwise a
                    // byoyomi job gets the remaining time, and allowRepeat tells it whether a new
                    // second began.
                    if (!activity.countingDown) {
                        if (activity.bombType != 5 || remaining > 5050) {
                            activity.lifecycleScope.launch {
                                TimeBombByoyomiJob(
                                    durationMs = remaining,
                                    allowRepeat = start,
                                    activity = activity
                                )()
                            }
                        } else {
                            activity.lifecycleScope.launch { TimeBombCountdownJob()() }
                            activity.countingDown = true
                        }
                    }
                    activity.postTimeText(remaining)
                    activity.handler.sendEmptyMessageDelayed(what, activity.tickDelayMillis)
                }
                false
            }
        }
    }
}
