/*
 * Extends the native loader callback with the view holder, so one object both receives loaded
 * content and supplies the views it is rendered into.
 */
package ads;

import ads.loader.AdContent;
import ads.loader.NativeAdLoaderCallback;

/**
 * What a screen showing a native ad hears; getAdHolder gives the views the ad is bound to.
 */
public interface AdLoadedCallback extends NativeAdLoaderCallback<AdContent> {
    NativeAdCallbackResult<?> getAdHolder();
}
