package app.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.provider.LoadedAdResult;

/**
 * Holds the loaded ad. ad may be null, and showAd checks for that before use.
 */
public final class LoadedAd implements LoadedAdResult {
    public final InterstitialAd ad;

    public LoadedAd(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void recordLoadTime() {
        System.currentTimeMillis();
    }
}
