/*
 * MediaPlayer prepared listener that only sets the activity's initialized flag; the player passed
 * in is ignored.
 */
package app.altetia

import android.media.MediaPlayer
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

class TimeBombPreparedListener(
    private val activity: TimeBombActivity
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        activity.initialized = true
    }
}
