/*
 * Forwards only the first result, success or failure, to the wrapped callback and drops every
 * later one. loadAd uses it so its caller hears exactly one outcome per load.
 */
package app.interstitial;

import ads.loader.AdContent;
import ads.loader.AdLoaderCallback;
import revenue.AdValue;

public final class OnceLoadListener implements AdLoaderCallback<AdContent> {

    /**
     * Set by whichever callback method runs first and never reset, so each instance serves a
     * single load.
     */
    public boolean notified;
    public final AdLoaderCallback listener;

    public OnceLoadListener(AdLoaderCallback adLoaderCallback) {
        this.listener = adLoaderCallback;
        this.notified = false;
    }

    @Override
    public final void onLoaded(AdContent adContent) {
        AdContent loadedAdResult = adContent;
        if (!this.notified) {
            this.notified = true;
            AdLoaderCallback callback = this.listener;
            // A null wrapped callback still uses up the single notification.
            if (callback != null) {
                callback.onLoaded(loadedAdResult);
            }
        }
    }

    @Override
    public final void onFailed(AdValue error) {
        if (!this.notified) {
            this.notified = true;
            AdLoaderCallback callback = this.listener;
            if (callback != null) {
                callback.onFailed(error);
            }
        }
    }
}
