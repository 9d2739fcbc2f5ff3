// Stand-in for ExoPlayer 2's SimpleExoPlayer (an AAR only). It renders nothing: play() steps
// through the playlist on the main looper, telling the listeners of each media item and, after
// the last one (unless the current item repeats), of the ended state.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the playlist position in windowIndex, which setMediaSource and seekTo set and playCurrent
 * advances once per main-looper message while playWhenReady holds.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaSource source;
    private int repeatMode = REPEAT_MODE_OFF;
    private int windowIndex;
    private boolean playWhenReady;

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaSource(MediaSource mediaSource) {
        source = mediaSource;
        windowIndex = 0;
    }

    public void prepare() {
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // This stub only stores the flag, unlike ExoPlayer, where setting it true starts playback
        // as play() does.
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // positionMs is ignored here, unlike ExoPlayer, which seeks to that position.
        this.windowIndex = windowIndex;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public void play() {
        playWhenReady = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::playCurrent);
    }

    @Override
    public void pause() {
        playWhenReady = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        pause();
        listeners.clear();
    }

    private int size() {
        if (source instanceof ConcatenatingMediaSource) return ((ConcatenatingMediaSource) source).getSize();
        return source == null ? 0 : 1;
    }

    private void playCurrent() {
        if (!playWhenReady) return;
        if (windowIndex >= size()) {
            windowIndex = Math.max(0, size() - 1);
            playWhenReady = false;
            for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(STATE_ENDED);
            return;
        }
        MediaItem item = source instanceof ConcatenatingMediaSource
                ? ((ConcatenatingMediaSource) source).getMediaSource(windowIndex).getMediaItem()
                : source.getMediaItem();
        for (Listener listener : new ArrayList<>(listeners)) listener.onMediaItemTransition(item, 0);
        if (repeatMode != REPEAT_MODE_ONE) {
            windowIndex++;
            handler.post(this::playCurrent);
        }
    }
}
