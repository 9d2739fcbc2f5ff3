/*
 * Callers reach one ad's view holder and media content through it, and call destroy to release the
 * ad once it is no longer shown.
 */
package ads;

import app.nativead.NativeAdManager;
import media.MediaContentHolder;

/**
 * One ad a screen can show: a loaded native ad or a house-ad item, with its media.
 */
public interface MediaHolder {
    NativeAdManager.MediaViewHolder getMediaView();

    MediaContentHolder getMediaContent();

    void destroy();
}
