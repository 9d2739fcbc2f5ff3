package app.interstitial;

import ads.AdPreloadCallback;
import ads.loader.AdContent;
import ads.loader.AdLoaderCallback;
import ads.provider.AdLoadCallback;
import ads.provider.LoadedAdResult;
import ads.value.AdValue;

/**
 * Forwards only the first result, whether load or failure; later calls are ignored. A null
 * listener is allowed.
 */
public final class OnceLoadListener implements AdLoadCallback {

    public boolean notified;
    public final AdLoaderCallback listener;

    public OnceLoadListener(AdPreloadCallback adLoaderCallback) {
        this.listener = adLoaderCallback;
        this.notified = false;
    }

    @Override
    public final void onLoaded(AdContent adContent) {
        // The cast runs before the check, so an incompatible content throws even after a result
        // was already delivered.
        LoadedAdResult loadedAdResult = (LoadedAdResult) adContent;
        if (!this.notified) {
            this.notified = true;
            AdLoaderCallback callback = this.listener;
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
