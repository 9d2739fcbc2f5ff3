package app.altetia

import android.media.MediaPlayer

/**
 * Custom listener that triggers when [MediaPlayer] completes its playback.
 */
class FunnySoundCompletionListener(
    private val callback: () -> Unit,
) : MediaPlayer.OnCompletionListener {
    /**
     * Runs the callback on every completion; the player argument is ignored.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        callback.invoke()
    }
}
