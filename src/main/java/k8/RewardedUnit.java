/*
 * An immutable record: the tracker, the listener and the autoLoad flag are fixed at construction
 * and exposed as public final fields.
 */
package k8;

import ads.loader.AdStateTracker;
import c6.AdEventListener;

/**
 * One rewarded ad unit with the listener of its events.
 */
public final class RewardedUnit {
    public final AdStateTracker adUnit;
    public final AdEventListener listener;
    public final boolean autoLoad;

    public RewardedUnit(AdStateTracker adUnit, AdEventListener listener, boolean autoLoad) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }
}
