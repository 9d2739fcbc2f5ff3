/*
 * Reacts to ExoPlayer events for a TimeBombPlayer. When playback moves to the item with id
 * "LoopMediaId" and repeat is off, it switches to repeating that one item and marks the owner as
 * playing. When playback ends while the owner is paused, it clears paused and calls the owner's
 * listener.
 */
package app.game

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class PlayerEventListener(val owner: TimeBombPlayer) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Only a media item whose id equals "LoopMediaId" is handled; other items are ignored.
        if (mediaItem?.mediaId == "LoopMediaId") {
            val timeBombPlayer = owner

            val exoPlayer = timeBombPlayer.exoPlayer
            // 未设置循环时改为单曲循环
            if (exoPlayer.repeatMode == Player.REPEAT_MODE_OFF) {
                timeBombPlayer.exoPlayer?.let {
                    it.setRepeatMode(Player.REPEAT_MODE_ONE)
                    timeBombPlayer.playing = true
                }
            }
        }
    }

    // 播放状态变化
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                // 播放结束
                if (owner.paused) {
                    owner.paused = false

                    owner.listener.invoke()
                }
            }
        }
    }
}
