/*
 * Wraps one loaded SDK interstitial as AdContent; showAd reads its ad field to attach callbacks
 * and call show.
 */
package app.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.loader.AdContent;

public final class LoadedAd implements AdContent {
    public final InterstitialAd ad;

    public LoadedAd(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void release() {
        System.currentTimeMillis();
    }
}
