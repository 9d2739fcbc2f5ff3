/*
 * Static helpers: one turns a byte array into UTF-8 text, and the other sends a cross-promotion
 * click to the store page.
 */
package codec;

import android.app.Activity;

import java.nio.charset.StandardCharsets;

import utils.StorePageKt;

/**
 * Turns the stored byte tables into text. The tables of this copy are emptied, so the bytes are
 * returned as they are.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // The key is not read; bytes that are not valid UTF-8 become replacement characters.
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Opens the store page of a cross-promoted app; the placement's tracking tag goes along as the
     * referrer.
     */
    public static void openInnerAd(Activity activity, String appPackage, String trackingTag) {
        // For package a.b and tag t, the store page is opened for "a.b&referrer=t".
        StorePageKt.openStorePage(activity, appPackage + "&referrer=" + trackingTag);
    }
}
