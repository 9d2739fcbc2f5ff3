/*
 * Hands the prepared player's audio session id to the callback once playback is ready.
 */
package app.altetia

import android.media.MediaPlayer

/**
 * Custom listener when [MediaPlayer] is prepared.
 */
class FunnySoundPreparedListener(private val callback: (Int) -> Unit) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        val sessionId = mediaPlayer.audioSessionId
        callback.invoke(sessionId)
    }
}
