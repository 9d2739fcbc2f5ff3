/*
 * Relays the Google Mobile Ads app-open load result for one request through the owning manager.
 * Each outcome goes first to the load callback registered for the request's tracker, and that
 * registration is then removed. After that the manager's shared pending state is settled: it is
 * cleared on failure, or, on success, the pending callback is notified with the wrapped ad and
 * then nulled.
 */
package ads.appopen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.dialog.AppOpenAdRequest;
import ads.loader.AdLoaderCallback;
import ads.loader.AdStateTracker;
import ads.overlay.AdManager;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public AdLoadCallback(AppOpenManager owner, AppOpenAdRequest request) {
        this.owner = owner;
        this.adUnit = request.tracker;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdManager manager = this.owner;
        AdStateTracker adUnit = this.adUnit;

        if (manager.getLoadCallback(adUnit) != null) {
            manager.getLoadCallback(adUnit).onAdFailedToLoad(error);
        }
        // Removal comes after the lookup, since removing first would drop the listener that must
        // hear this outcome.
        manager.removeLoadCallback(adUnit);

        error.getCode();
        manager.clearPending();
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {
        LoadedAd adHandler = new LoadedAd(ad);

        AdManager manager = this.owner;
        AdStateTracker adUnit = this.adUnit;

        if (manager.getLoadCallback(adUnit) != null) {
            manager.getLoadCallback(adUnit).onAdLoaded(adHandler);
        }
        manager.removeLoadCallback(adUnit);

        AdLoaderCallback pending = manager.pendingCallback;
        if (pending != null) {
            pending.onLoaded(adHandler);
        }
        // Nulling the field makes the pending callback fire at most once for a successful load.
        manager.pendingCallback = null;
    }

    public final AppOpenManager owner;
    public final AdStateTracker adUnit;
}
