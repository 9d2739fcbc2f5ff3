/*
 * Drives one ExoPlayer instance shown in playerView: playVideo queues a first clip in a
 * concatenated source and prepares it, and setPaused then restarts playback at the current window,
 * first adding or removing a second clip behind the first. playVideo must run before setPaused,
 * and playerView must be assigned before playVideo, since both are dereferenced without checks.
 * The mediaAdded flag records whether the second clip is in the concatenation, so it is added or
 * removed at most once.
 */
package app.game;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeBombPlayer {
    public static volatile TimeBombPlayer instance;
    public boolean mediaAdded;
    public boolean paused;
    public boolean playing;
    public Context context;
    public SimpleExoPlayer exoPlayer;
    public MediaSource mediaSource;
    public ConcatenatingMediaSource innerPlayer;
    public Function0<Unit> listener;
    public PlayerView playerView;

    /**
     * Double-checked locking on the volatile field: the first caller's activity stays the context
     * for good, and later arguments are ignored.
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

    public final void setPaused(boolean withEffect) {
        this.playing = false;
        this.paused = true;
        if (!withEffect) {
            if (this.mediaAdded) {
                // Drop the source at index 1.
                this.innerPlayer.removeMediaSourceRange(1, 2);
                this.mediaAdded = false;
            }
        } else if (!this.mediaAdded) {
            this.innerPlayer.addMediaSource(this.mediaSource);
            this.mediaAdded = true;
        }
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            this.exoPlayer.setPlayWhenReady(true);
            player = this.exoPlayer;
            // C.TIME_UNSET seeks to the default position of the current window, so the clip
            // restarts with repeat turned off.
            player.seekTo(player.getCurrentWindowIndex(), C.TIME_UNSET);
            this.exoPlayer.play();
        }
    }

    /**
     * Puts the explosion video on the player shown in playerView, ready to be started by
     * setPaused; the screen effect video, tagged "LoopMediaId", is added after it by
     * setPaused(true) and then loops (PlayerEventListener).
     */
    public final void playVideo(int videoRes, int screenRes) {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(context).build();
            exoPlayer.addListener(new PlayerEventListener(this));
        }
        innerPlayer = new ConcatenatingMediaSource(rawSource(videoRes, ""));
        mediaSource = rawSource(screenRes, "LoopMediaId");
        // A fresh concatenation holds only the first clip, so the flag is reset to match it.
        mediaAdded = false;
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaSource(innerPlayer);
        exoPlayer.prepare();
    }

    private MediaSource rawSource(int rawRes, String mediaId) {
        // Builds a progressive source that reads the raw resource through a data source factory on
        // the stored context, with mediaId set on the item as given.
        MediaItem item = new MediaItem.Builder().setUri(RawResourceDataSource.buildRawResourceUri(rawRes)).setMediaId(mediaId).build();
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context)).createMediaSource(item);
    }
}
