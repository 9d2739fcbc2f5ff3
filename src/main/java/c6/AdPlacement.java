package c6;

import ads.loader.AdStateTracker;

/**
 * The app's ad units, one state tracker each; the tracker's message is the unit id the SDK loads.
 * The ids are placeholders: this copy of the app has no real ad units.
 */
public final class AdPlacement {
    public static final AdStateTracker banner = unit("banner");
    public static final AdStateTracker interstitial = unit("interstitial");
    public static final AdStateTracker appOpen = unit("app_open");
    public static final AdStateTracker nativeAd = unit("native");
    public static final AdStateTracker rewarded = unit("rewarded");

    private AdPlacement() {
    }

    private static AdStateTracker unit(String adUnitId) {
        AdStateTracker tracker = new AdStateTracker();
        tracker.setMessage(adUnitId);
        return tracker;
    }
}
