package app.game;

import util.MediaUtils;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

import player.SimplePlayer;

import source.ConcatenatedSource;
import source.PlayableSource;

public final class TimeBombPlayer {
    public static volatile TimeBombPlayer instance;
    public boolean mediaAdded;
    public boolean paused;
    public boolean playing;
    public Context context;
    public SimplePlayer exoPlayer;
    public PlayableSource mediaSource;
    public ConcatenatedSource innerPlayer;
    public PlaybackListener listener;
    public PlayerView playerView;

    public interface PlaybackListener {
    }

    /**
     * Double-checked locking on a volatile field; the first caller's activity is stored as context
     * and later arguments are ignored.
     */
    public static TimeBombPlayer getInstance(TimeBombActivity timeBombActivity) {
        if (TimeBombPlayer.instance == null) {
            synchronized (TimeBombPlayer.class) {
                if (TimeBombPlayer.instance == null) {
                    TimeBombPlayer timeBombPlayer1 = new TimeBombPlayer();
                    timeBombPlayer1.context = timeBombActivity;
                    TimeBombPlayer.instance = timeBombPlayer1;
                }
            }
        }
        return TimeBombPlayer.instance;
    }

    /**
     * Always leaves the state paused, not playing. With false it removes the added source, and
     * with true it adds mediaSource at most once.
     */
    public final void setPaused(boolean z) {
        this.playing = false;
        this.paused = true;
        if (!z) {
            if (this.mediaAdded) {
                ConcatenatedSource innerPlayer = this.innerPlayer;
                // Remove and notify under the source's lock so the playback thread sees both
                // together.
                synchronized (innerPlayer) {
                    innerPlayer.verifyState();
                    Handler handler = innerPlayer.playbackHandler;
                    // Drop the source at index 1 and notify the playback thread.
                    MediaUtils.removeRange(innerPlayer.mediaSources, 1, 2);
                    if (handler != null) {
                        handler.obtainMessage(1, new ConcatenatedSource.MessageData(1, 2,
                                null)).sendToTarget();
                    }
                }
                this.mediaAdded = false;
            }
        } else if (!this.mediaAdded) {
            this.innerPlayer.addMediaSource(this.mediaSource);
            this.mediaAdded = true;
        }
        SimplePlayer player = this.exoPlayer;
        if (player != null) {
            player.setRepeatMode(0);
            this.exoPlayer.setPlayWhenReady(true);
            player = this.exoPlayer;
            // Seek to the current window with the unset-time constant, then restart with repeat
            // off.
            player.seekTo(player.getCurrentWindowIndex(), -9223372036854775807L, false);
            this.exoPlayer.play();
        }
    }
}
