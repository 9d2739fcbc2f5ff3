/*
 * Holds one text-only content entry: headline, body, call to action, advertiser, extra texts and
 * state flags. It offers no media view or media content, destroy has nothing to release, and
 * toString joins decoded labels with the field values.
 */
package ui.content;

import ads.MediaHolder;
import app.nativead.NativeAdManager;
import codec.ByteDecoder;
import media.MediaContentHolder;

public final class ContentItem implements MediaHolder {
    public String advertiser;
    public String body;
    public String callToAction;
    public final AdTextFields extras;
    public boolean hasVideo;
    public String headline;
    public boolean clicked;
    public boolean enabled;
    public boolean dismissible;

    public ContentItem() {
        // The extras texts start as empty strings, so they are not null unless set otherwise
        // later.
        AdTextFields textFields = new AdTextFields();
        textFields.titleText = "";
        textFields.bodyText = "";
        textFields.urlText = "";
        this.extras = textFields;
    }

    @Override
    public final NativeAdManager.MediaViewHolder getMediaView() {
        return null;
    }

    @Override
    public final MediaContentHolder getMediaContent() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final String toString() {
        // Headline, body, call to action and advertiser are each followed by a single quote.
        // extras prints with Object's default toString, since AdTextFields defines none.
        return ByteDecoder.decode(new byte[]{},
                new byte[]{}) + this.hasVideo + ByteDecoder.decode(new byte[]{}, new byte[]{}) + this.headline
                + "'" + ByteDecoder.decode(new byte[]{},
                new byte[]{}) + this.body + "'" + ByteDecoder.decode(new byte[]{}, new byte[]{}) + this.callToAction + "'"
                + ByteDecoder.decode(new byte[]{},
                new byte[]{}) + this.advertiser + "'" + ByteDecoder.decode(new byte[]{}, new byte[]{}) + this.extras + "}";
    }
}
