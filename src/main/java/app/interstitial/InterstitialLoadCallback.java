/*
 * Receives the Google Mobile Ads load result for one request. It hands the result to the listener
 * that startLoad registered under the request's tracker, then removes that listener so it cannot
 * fire again. On success the SDK ad is wrapped in LoadedAd and also given to the single parked
 * callback, which is then set to null. On failure the parked callback is cleared through
 * clearPending instead.
 */
package app.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.loader.AdStateTracker;
import ads.loader.ImmediateAdRequest;
import ads.overlay.AdManager;

import java.nio.charset.StandardCharsets;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager adXViewManager;
    /**
     * Key for looking up and removing the listener stored by startLoad for this same request.
     */
    public final AdStateTracker adInfo;

    public InterstitialLoadCallback(InterstitialManager manager, ImmediateAdRequest request) {
        this.adXViewManager = manager;
        this.adInfo = request.tracker;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        LoadedAd loadedAd = new LoadedAd(interstitialAd);
        final AdManager manager = adXViewManager;
        // Looked up twice; a missing listener is skipped, and removal below still runs.
        if (manager.getLoadCallback(adInfo) != null) {
            manager.getLoadCallback(adInfo).onAdLoaded(loadedAd);
        }
        manager.removeLoadCallback(adInfo);
        // A caller parked by startLoad while this load was in flight receives the same ad, so two
        // waiters are served by one load.
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onLoaded(loadedAd);
        }
        manager.pendingCallback = null;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        byte[] data = {6, -43, -31, -22, -79, 6, 73, 65, 59, -46, -12, -29, -126, 17, 29, 71, 33, -6, -15, -55, -94, 28, 81, 77, 43, -17, -6, -61, -84, 20, 89, 18, 111};
        byte[] key = {79, -69, -107, -113, -61, 117, 61, 40};
        for (int i = 0, k = 0; i < 33; i++, k++) {
            if (k >= 8) k = 0;
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);
        loadAdError.getMessage();
        final InterstitialManager manager = adXViewManager;
        // The failure goes to the registered listener with the SDK error unchanged.
        if (manager.getLoadCallback(adInfo) != null) {
            manager.getLoadCallback(adInfo).onAdFailedToLoad(loadAdError);
        }
        manager.removeLoadCallback(adInfo);
        loadAdError.getCode();
        // Unlike the success path, the parked callback is handled by clearPending rather than just
        // set to null.
        manager.clearPending();
    }
}
