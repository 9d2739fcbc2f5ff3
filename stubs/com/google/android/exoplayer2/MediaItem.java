// Stand-in for ExoPlayer 2's MediaItem (an AAR only): a URI and the id the app tags it with.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    /**
     * The real MediaItem holds its URI in localConfiguration, not in a public uri field.
     */
    public final Uri uri;

    private MediaItem(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }

    public static final class Builder {
        private String mediaId = "";
        private Uri uri;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId, uri);
        }
    }
}
