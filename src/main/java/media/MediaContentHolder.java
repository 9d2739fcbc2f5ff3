/*
 * Holds one Mobile Ads MediaContent reference, set once in the constructor and never replaced.
 */
package media;

import com.google.android.gms.ads.MediaContent;

/**
 * The media of a native ad, as handed to the media view.
 */
public final class MediaContentHolder {
    public final MediaContent content;

    public MediaContentHolder(MediaContent content) {
        this.content = content;
    }
}
