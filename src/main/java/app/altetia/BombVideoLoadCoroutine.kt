/*
 * Reads the open_bomb_effect preference off the main thread and acts only when it is off: it
 * clears running, hides the player view, pauses the shared player and consumes a round.
 */
package app.altetia

import app.game.TimeBombPlayer
import app.media.PreferenceStore
import app.media.setViewGone
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BombVideoLoadCoroutine(val activity: TimeBombActivity) {

    suspend fun run() {
        val openBombEffect = withContext(Dispatchers.IO) {
            PreferenceStore.get(
                context = SharedPrefsUtils,
                key = "open_bomb_effect",
                default = true
            )
        }
        // An unset preference counts as on, so this path needs a stored false.
        if (openBombEffect) return
        activity.running = false
        val playerView = activity.binding.playerView
        playerView.setViewGone()
        TimeBombPlayer.getInstance(activity).exoPlayer?.apply {
            pause()
            x(0, 0L, false)
        }
        activity.consumeRound()
    }
}
