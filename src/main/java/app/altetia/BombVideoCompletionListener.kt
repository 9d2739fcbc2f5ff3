/*
 * Handles the end of the bomb effect video. Inside the activity's lifecycle scope it rereads the
 * open_bomb_effect preference off the main thread and resets the effect views for bomb type 1. It
 * consumes a round only when the preference is off.
 */
package app.altetia

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import app.media.PreferenceStore
import app.media.setViewVisible
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BombVideoCompletionListener(val activity: TimeBombActivity) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        activity.lifecycleScope.launch {
            val openBombEffect = withContext(Dispatchers.IO) {
                PreferenceStore.get(
                    context = SharedPrefsUtils,
                    key = "open_bomb_effect",
                    default = true
                )
            }
            if (activity.bombType == 1) {
                activity.running = false
                // For every type 1 completion the effect icon is enabled again, but it is shown
                // only when the effect preference is on.
                activity.binding.ivEffect.apply {
                    isEnabled = true
                    if (openBombEffect) {
                        setViewVisible()
                    }
                }
                activity.binding.vvEffect.alpha = 0f
            }
            if (!openBombEffect) {
                activity.consumeRound()
            }
        }
    }
}
