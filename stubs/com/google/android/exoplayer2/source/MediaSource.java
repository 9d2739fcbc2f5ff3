// Stand-in for ExoPlayer 2's MediaSource (an AAR only): a source that plays one media item.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
