/*
 * Mutable interstitial settings. getTimeout overrides ConcreteAdOptions to return timeoutMillis,
 * and excludedActivities starts empty.
 */
package n8;

import java.util.ArrayList;

import ads.loader.AdStateTracker;
import ads.loader.ConcreteAdOptions;

/**
 * Settings of the interstitial ad: its unit and the screens it is never shown over.
 */
public final class InterstitialConfig extends ConcreteAdOptions {
    public AdStateTracker stateTracker;
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
    /** Set from the configuration's auto reload: a closed ad is followed by a new load. */
    public boolean cancelable = false;
    /**
     * 3,000,000 ms, that is 50 minutes.
     */
    public long timeoutMillis = 3000000L;

    @Override
    public long getTimeout() {
        return timeoutMillis;
    }
}
