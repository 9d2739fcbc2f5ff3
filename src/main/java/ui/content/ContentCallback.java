/*
 * Native ad loader callback for AdContent, with an added destroy notification.
 */
package ui.content;

import ads.loader.AdContent;
import ads.loader.NativeAdLoaderCallback;

public interface ContentCallback extends NativeAdLoaderCallback<AdContent> {
    void onDestroy();
}
