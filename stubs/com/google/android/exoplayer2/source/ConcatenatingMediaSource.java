// Stand-in for ExoPlayer 2's ConcatenatingMediaSource (an AAR only): a playlist of sources played
// one after the other.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = new ArrayList<>(Arrays.asList(mediaSources));
    }

    public synchronized void addMediaSource(MediaSource mediaSource) {
        mediaSources.add(mediaSource);
    }

    /** Removes the sources from fromIndex (inclusive) to toIndex (exclusive) that exist. */
    public synchronized void removeMediaSourceRange(int fromIndex, int toIndex) {
        mediaSources.subList(Math.min(fromIndex, mediaSources.size()), Math.min(toIndex, mediaSources.size())).clear();
    }

    public synchronized int getSize() {
        return mediaSources.size();
    }

    public synchronized MediaSource getMediaSource(int index) {
        return mediaSources.get(index);
    }

    @Override
    public MediaItem getMediaItem() {
        // The real source returns a fixed placeholder item here, not its first child's item or
        // null.
        return mediaSources.isEmpty() ? null : mediaSources.get(0).getMediaItem();
    }
}
