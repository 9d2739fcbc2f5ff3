// Stand-in for the Google Mobile Ads SDK: what app-open and interstitial ads share. show() puts
// up nothing; it reports showed, impression and dismissed, in that order, on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean immersiveMode;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void answer(AdLoadCallback<T> callback, T blankAd) {
        StandInAdServer.post(() -> {
            LoadAdError error = StandInAdServer.answer();
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(blankAd);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setImmersiveMode(boolean immersive) {
        immersiveMode = immersive;
    }

    public boolean isImmersiveMode() {
        return immersiveMode;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /** Called after the impression, before the ad is dismissed. */
    protected void onWatched() {
    }

    public void show(Activity activity) {
        StandInAdServer.post(() -> {
            FullScreenContentCallback c = callback;
            // With no callback nothing happens and the ad stays unshown; the real SDK shows the ad
            // without one.
            if (c == null) {
                return;
            }
            if (shown) {
                c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            shown = true;
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            onWatched();
            c.onAdDismissedFullScreenContent();
        });
    }
}
