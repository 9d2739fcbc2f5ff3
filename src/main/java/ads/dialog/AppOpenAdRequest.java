/*
 * Always passes false as the base request's second argument. Only forceReload varies per request,
 * and since it is public and mutable it can still be flipped after construction.
 */
package ads.dialog;

import ads.loader.AdStateTracker;
import ads.loader.ImmediateAdRequest;

/**
 * A load of the app-open ad; forceReload makes it load even when an ad is held or loading.
 */
public final class AppOpenAdRequest extends ImmediateAdRequest {
    public boolean forceReload;

    public AppOpenAdRequest(AdStateTracker tracker, boolean forceReload) {
        super(tracker, false);
        this.forceReload = forceReload;
    }
}
