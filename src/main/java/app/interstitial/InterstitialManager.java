/*
 * Singleton provider that loads interstitials through the Google Mobile Ads SDK and shows them,
 * optionally with a dialog. startLoad starts an SDK load keyed by an AdStateTracker and registers
 * a listener under that key; InterstitialLoadCallback completes the load later. showAd reads the
 * loaded ad back with getRequest, attaches a FullScreenContentCallback and shows it; otherwise it
 * starts a load and reports failure. showWithDialog wraps the caller's listener to add click and
 * impression tracking, and uses params.style to choose a plain show, a timed dialog followed by
 * the ad, or a dialog raised once the ad is visible. show and loadAd take their tracker from the
 * SDK's interstitial config.
 */
package app.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdManager;
import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.AdEnvironment;
import ads.loader.AdLoaderCallback;
import ads.loader.AdRequestOptions;
import ads.loader.AdRuntime;
import ads.loader.AdStateTracker;
import ads.loader.ImmediateAdRequest;
import ads.overlay.AdLoadListener;
import ads.overlay.FullScreenListener;
import ads.overlay.TimedAdManager;
import ads.loader.AdListener2;
import ads.provider.AdProvider;
import n8.InterstitialConfig;
import ads.settings.SdkConfig;
import revenue.AdValue;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import scheduler.TaskScheduler;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class InterstitialManager extends TimedAdManager implements AdProvider {
    /**
     * Created when the class loads; getInstance returns this same object.
     */
    public static final InterstitialManager instance = new InterstitialManager();

    /**
     * Read from the global AdManager on every call, so a config change is used by the next load or
     * show.
     */
    public static InterstitialConfig getAdSettings() {
        return AdManager.instance.getSdkConfig().interstitialConfig;
    }

    public static synchronized InterstitialManager getInstance() {
        return instance;
    }

    @Override
    public final int getAdType() {
        return 2;
    }

    @Override
    public final ImmediateAdRequest createAdRequest(AdStateTracker adStateTracker) {
        return new ImmediateAdRequest(adStateTracker, true);
    }

    @Override
    public final void startLoad(Context context, AdRequestOptions options, @Nullable AdLoaderCallback callback) {
        // The cast assumes the request came from createAdRequest; any other AdRequestOptions type
        // throws ClassCastException.
        ImmediateAdRequest request = (ImmediateAdRequest) options;
        AdRuntime runtime = AdManager.instance;
        runtime.ensureInitialized();

        // A null context fails at once through the callback, if there is one, without changing the
        // tracker.
        if (context == null) {
            if (callback != null) callback.onFailed(null);
            return;
        }

        // The application context is used so the SDK load never holds the context that was passed
        // in.
        context = context.getApplicationContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        if (contextRef.get() == null) {
            if (callback != null) callback.onFailed(null);
            return;
        }

        // In test mode the tracker's message is replaced by a fixed string built by XORing each
        // byte with the key, repeating the key every 8 bytes. The message is the ad unit id given
        // to InterstitialAd.load below.
        if (runtime.getSdkConfig().testMode) {
            byte[] data = {43, 82, 36, 112, -73, -68, 122, -57, 61, 81, 36, 34, -2, -8, 103, -123, 125, 5, 57, 40, -2, -11, 99, -123, 125, 7, 61, 62, -10, -4, 100, -124, 121, 4, 58, 38, -10, -2};
            byte[] key = {72, 51, 9, 17, -57, -52, 87, -73};
            for (int i = 0, k = 0; i < 38; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            request.tracker.setMessage(new String(data, StandardCharsets.UTF_8));
        }

        request.tracker.setTimeout(3_000_000L);
        // An empty or null ad unit id cannot be loaded, so the callback fails and nothing else is
        // changed.
        if (TextUtils.isEmpty(request.tracker.getMessage())) {
            if (callback != null) callback.onFailed(null);
            return;
        }

        // Read before taking the lock, but it is returned only when isAdLoaded confirms it inside
        // the lock.
        LoadedAd existingAd = (LoadedAd)super.getRequest(request.tracker);
        synchronized (lock) {
            // While the request has not been shown, an ad that is already loaded is returned at
            // once. A load in progress, marked by state 0 as set further down, parks the callback
            // instead of starting a second load.
            if (!request.shown) {
                if (super.isAdLoaded(request.tracker)) {
                    byte[] data = {75, 54, -76, 28, -31, 80, 126, -97, 118, 49, -95, 21, -46, 71, 42, -103, 108, 25, -92, 53, -4, 66, 110, -109, 102};
                    byte[] key = {2, 88, -64, 121, -109, 35, 10, -10};
                    for (int i = 0, k = 0; i < 25; i++, k++) {
                        if (k >= 8) k = 0;
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    if (callback != null) callback.onLoaded(existingAd);
                    return;
                }
                if (request.tracker.getState() == 0) {
                    byte[] data = {-40, -116, -96, 46, 35, 71, 5, -79, -27, -117, -75, 39, 16, 80, 81, -76, -2, -125, -80, 10, 53, 20, 31, -73, -27, -62, -70, 46, 52, 80, 81, -86, -12, -114, -69, 42, 53};
                    byte[] key = {-111, -30, -44, 75, 81, 52, 113, -40};
                    for (int i = 0, k = 0; i < 37; i++, k++) {
                        if (k >= 8) k = 0;
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    // Only one parked callback is kept. A later call replaces an earlier one, which
                    // is told it failed first.
                    if (callback != null) {
                        clearPending();
                        pendingCallback = callback;
                    }
                    return;
                }
            }
            // Reached when the request was already shown or neither case applied. The state is
            // marked as loading before a fresh load starts, which is what the state 0 check above
            // depends on.
            request.tracker.setState(0);
            request.shown = false;
        }

        // Any timeout and receiver still held for this tracker are cleared before the new load
        // starts.
        super.cancelTimeout(request.tracker);
        super.unregisterReceiver2(request.tracker);

        byte[] data = {-30, 8, -125, 101, -50, 82, 63, 116, -33, 15, -106, 108, -3, 69, 107, 113, -60, 7, -109, 65, -40};
        byte[] key = {-85, 102, -9, 0, -68, 33, 75, 29};
        for (int i = 0, k = 0; i < 21; i++, k++) {
            if (k >= 8) k = 0;
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);

        AdRequest adRequest = new AdRequest.Builder()
                .setHttpTimeoutMillis(60_000)
                .build();

        request.tracker.setLastCheck(System.currentTimeMillis());
        // The listener is registered before the SDK call, keyed by request.tracker, so
        // InterstitialLoadCallback can find it when the result arrives.
        super.putLoadCallback(request.tracker, new AdLoadListener(this, request, new WeakReference<>(contextRef.get()), callback));
        // The result arrives asynchronously in InterstitialLoadCallback, which finds the listener
        // registered just above by the same tracker.
        InterstitialAd.load(contextRef.get(), request.tracker.getMessage(), adRequest, new InterstitialLoadCallback(this, request));
    }

    @Override
    public final boolean isReady() {
        // Ready if the configured tracker can show; otherwise the result of canShow(null) is used.
        if (this.canShow(getAdSettings().stateTracker)) {
            return true;
        }

        return this.canShow(null);
    }

    @Override
    public final boolean isEnabled() {
        // Uses the same availability check as the first condition in showAd.
        return TimedAdManager.isAvailable();
    }

    /**
     * Shows the loaded ad for params.tracker. Every path that does not show reports
     * onAdFailed(null) and then onVisibilityChanged(false) to a non-null callback.
     */
    public final void showAd(Activity activity, AdRequestParams params, AdListener2 callback) {
        AdManager.instance.ensureInitialized();
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // All three must hold; a null tracker, such as one from show's fallback case, or a dead
        // activity goes to the failure report at the end.
        if (TimedAdManager.isAvailable() && activityRef.get() != null && params.tracker != null) {

            // Recorded before the overlay and readiness checks, so the attempt is tracked even
            // when it then fails.
            trackRequest(activity, params.tracker, params.name);

            // The show is refused while this static overlay flag is set.
            if (ads.overlay.AdManager.showing) {
                byte[] data = {6, -105, -23, 48, -112, 86, -24, 24, 111, -112, -18, 6, -118, 74, -34, 21, 33, -98, -37, 32, -114, 73, -6, 31, 61, -100, -8, 59, -93, 65};
                byte[] key = {79, -7, -99, 85, -30, 37, -87, 124};
                for (int i = 0, k = 0; i < 30; i++, k++) {
                    if (k >= 8) k = 0;
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                if (callback != null) {
                    callback.onAdFailed(null);
                    callback.onVisibilityChanged(false);
                }
                return;
            }

            LoadedAd ad = (LoadedAd)super.getRequest(params.tracker);
            if (ad != null && this.canShow(params.tracker)) {
                byte[] data = {-33, 86, 115, -107, 102, 112, 96, 25, -74, 107, 111, -97, 99, 35, 96, 57, -74, 75, 114, -109, 119, 102, 82, 14, -16, 77, 107, -100, 109};
                byte[] key = {-106, 56, 7, -16, 20, 3, 33, 125};
                for (int i = 0, k = 0; i < 29; i++, k++) {
                    if (k >= 8) k = 0;
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                if (callback != null) {
                    // The listener hears about the ad before show is called, so the showWithDialog
                    // wrapper receives onAdLoaded first.
                    callback.onAdLoaded(ad);
                }
                InterstitialAd loadedAd = ad.ad;
                if (loadedAd != null) {
                    // params.cancelable is passed as the immersive mode setting for this show.
                    loadedAd.setImmersiveMode(params.cancelable);
                }

                // A new callback is built for each show. Its initializer takes the application
                // context through the weak activity reference and builds the FullScreenListener
                // that every SDK event is forwarded to.
                FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

                    public final FullScreenListener listener;

                    {
                        Context applicationContext = activityRef.get().getApplicationContext();
                        WeakReference<Context> contextRef = new WeakReference<>(applicationContext);
                        listener = new FullScreenListener(InterstitialManager.this, callback, params, contextRef);
                    }

                    @Override
                    public final void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // On dismissal, and likewise on show failure, the callback first detaches
                        // itself from the ad and drops the parked load callback, then forwards the
                        // event.
                        if (ad != null) {
                            final InterstitialAd loadedAd = ad.ad;
                            if (loadedAd != null) {
                                loadedAd.setFullScreenContentCallback(null);
                            }
                        }
                        InterstitialManager.this.pendingCallback = null;
                        listener.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                        if (ad != null) {
                            final InterstitialAd loadedAd = ad.ad;
                            if (loadedAd != null) {
                                loadedAd.setFullScreenContentCallback(null);
                            }
                        }
                        InterstitialManager.this.pendingCallback = null;
                        listener.onAdFailedToShowFullScreenContent(error);
                    }

                    @Override
                    public final void onAdImpression() {
                        listener.onAdImpression();
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        listener.onAdShowedFullScreenContent();
                    }
                };

                if (loadedAd != null) {
                    // The callback is attached before show so it receives the first events.
                    loadedAd.setFullScreenContentCallback(fullScreenCallback);
                }

                Activity showActivity = activityRef.get();
                if (loadedAd != null) {
                    loadedAd.show(showActivity);
                }
                return;
            }

            byte[] data = {15, -16, 77, 30, 11, -89, -19, 98, 102, -8, 88, 18, 21, -12, -40, 105, 102, -19, 81, 20, 14, -12, -106, 38, 42, -15, 88, 31, 56, -80, -27, 96, 8, -15, 77, 55, 22, -75, -56, 99, 34};
            byte[] key = {70, -98, 57, 123, 121, -44, -84, 6};
            for (int i = 0, k = 0; i < 41; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);

            // No ready ad: start a load for this tracker through the inherited loadAd using the
            // application context, then fail this show.
            this.loadAd(activityRef.get().getApplicationContext(), params.tracker);
            if (callback != null) {
                callback.onAdFailed(null);
                callback.onVisibilityChanged(false);
            }
            return;
        }

        // When availability is what failed, this extra branch runs before the common failure
        // report below.
        if (!TimedAdManager.isAvailable()) {
            byte[] data = {-69, 85, 105, -67, 56, 63, 70, 44, -46, 122, 121, -8, 3, 34, 115, 45, -128, 77, 124, -76, 7, 31, 39, 38, -99, 79, 61, -107, 43, 56, 100, 32};
            byte[] key = {-14, 59, 29, -40, 74, 76, 7, 72};
            for (int i = 0, k = 0; i < 32; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }

        if (callback != null) {
            callback.onAdFailed(null);
            callback.onVisibilityChanged(false);
        }
    }

    /**
     * Loads for the configured tracker; if there is none, the callback fails at once. The callback
     * is wrapped in OnceLoadListener so it hears at most one result.
     */
    public final void loadAd(Context context, AdLoaderCallback callback) {
        InterstitialConfig settings = getAdSettings();
        if (settings.stateTracker == null) {
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }

        OnceLoadListener listener = new OnceLoadListener(callback);
        if (getAdSettings().stateTracker != null) {
            this.requestLoad(context, getAdSettings().stateTracker, listener);
        }
    }

    /**
     * Wraps callback and shows according to params.style. Style 0 shows directly. Style 1 shows
     * the dialog first and the ad after params.showTimeMillis. Style 2 shows the ad and raises the
     * dialog once the ad becomes visible.
     */
    public final void showWithDialog(Activity activity, AdRequestParams params, AdListener2 callback) {
        AdManager.instance.ensureInitialized();
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        int style = params.style;
        AdListener2 listener = new AdListener2() {

            @Override
            public final void onAdFailed(AdValue error) {
                if (callback != null) {
                    callback.onAdFailed(error);
                }
            }

            @Override
            public final void onAdLoaded(@NonNull AdContent ad) {
                AdContent result = ad;
                byte[] data = {83, -98, 115, -35, -122, 127, 121, 112, 58, -110, 98, -34, -101, 126, 93, 71, 114, -97, 112, -15, -110, 64, 87, 117, 126, -107, 99};
                byte[] key = {26, -16, 7, -72, -12, 12, 56, 20};
                for (int i = 0, k = 0; i < 27; i++, k++) {
                    if (k >= 8) k = 0;
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                if (callback != null) {
                    callback.onAdLoaded(result);
                }
            }

            @Override
            public final void onVisibilityChanged(boolean visible) {
                // Style 2: when the ad becomes visible the dialog is shown, and the visible event
                // is held back until the scheduled dismissal after params.showTimeMillis. Events
                // that are not visible pass straight through.
                if (style == 2 && params.dialog != null && visible) {
                    params.dialog.show();
                    TaskScheduler.getInstance().schedule(params.showTimeMillis, () -> {
                        params.dialog.dismiss();
                        if (callback != null) {
                            callback.onVisibilityChanged(visible);
                        }
                    });
                    return;
                }

                if (callback != null) {
                    callback.onVisibilityChanged(visible);
                }
            }

            @Override
            public final void onAdClicked() {
                // Clicks, and shows below, are tracked against params.tracker before the caller
                // hears of them.
                Context applicationContext = AdManager.instance.context.getApplicationContext();
                InterstitialManager.this.trackClick(applicationContext, params.tracker, params.name);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public final void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public final void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public final void onAdShowed() {
                Context applicationContext = AdManager.instance.context.getApplicationContext();
                InterstitialManager.this.trackImpression(applicationContext, params.tracker, params.name);
                if (callback != null) {
                    callback.onAdShowed();
                }
            }
        };

        // Style 0 skips any dialog, even when params.dialog is set.
        if (style == 0) {
            byte[] data = {117, 49, -11, -14, -13, -110, -80, -30, 116, 42, -37, -31, -19, -107, -80, -17, 69, 54, -12, -29, -45, -101, -2, -89, 74, 22, -37, -63, -13, -78, -125, -40, 72, 22, -44, -64};
            byte[] key = {6, 89, -102, -123, -70, -4, -60, -121};
            for (int i = 0, k = 0; i < 36; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            this.showAd(activityRef.get(), params, listener);
            return;
        }

        // Styles 1 and 2 need a dialog; without one they fall through to the plain show at the
        // end.
        Dialog dialog = params.dialog;
        if (style == 1 && dialog != null) {
            byte[] data = {33, 117, 108, 61, 39, 9, 92, -98, 32, 110, 66, 46, 57, 14, 92, -109, 17, 114, 109, 44, 7, 0, 18, -37, 30, 82, 66, 14, 39, 41, 111, -92, 16, 88, 69, 5, 60, 34, 119, -88, 26, 82, 84};
            byte[] key = {82, 29, 3, 74, 110, 103, 40, -5};
            for (int i = 0, k = 0; i < 43; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            // The SDK timeout minus the dialog time is passed to isOlderThan. For example,
            // timeoutMillis 5000 and showTimeMillis 1000 give 4000.
            boolean isOlderThan = TimedAdManager.isOlderThan(((SdkConfig) AdEnvironment.instance.getAdRequest()).timeoutMillis - params.showTimeMillis);
            if (isOlderThan) {
                // If the check passes but the ad cannot show, control falls to the final showAd,
                // which then takes its not-ready path.
                if (this.canShow(params.tracker)) {
                    dialog.show();
                    // The task gets the wrapper for the show and the raw callback for reporting
                    // failure if the activity is gone.
                    TaskScheduler.getInstance().schedule(params.showTimeMillis, new DismissAndShowTask(this, params, activityRef, activity, listener, callback));
                    return;
                }
            } else {
                if (callback != null) {
                    callback.onAdFailed(null);
                    callback.onVisibilityChanged(false);
                }
                return;
            }
        } else if (style == 2 && dialog != null) {
            byte[] data = {-27, 73, 124, 105, 48, -103, -104, -25, -28, 82, 82, 122, 46, -98, -104, -22, -43, 78, 125, 120, 16, -112, -42, -94, -38, 110, 82, 90, 48, -71, -85, -35, -41, 103, 71, 91, 43, -88, -81, -50, -39, 114, 86, 90};
            byte[] key = {-106, 33, 19, 30, 121, -9, -20, -126};
            for (int i = 0, k = 0; i < 44; i++, k++) {
                if (k >= 8) k = 0;
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            // Both outcomes reach showAd with the wrapper; the dialog appears only later, from
            // onVisibilityChanged.
            if (!this.canShow(params.tracker)) {
                this.showAd(activityRef.get(), params, listener);
                return;
            }
        }

        this.showAd(activityRef.get(), params, listener);
    }

    @Override
    public final void show(Activity activity, String adFormat, AdListener2 callback) {
        InterstitialConfig settings = getAdSettings();
        boolean cancelable = settings.cancelable;

        if (this.canShow(settings.stateTracker)) {
            AdStateTracker adInfo = settings.stateTracker;
            AdRequestParams params = new AdRequestParams(adInfo, adFormat, cancelable);
            this.showWithDialog(activity, params, callback);
            return;
        }

        if (this.canShow(null)) {
            AdRequestParams params = new AdRequestParams(null, adFormat, cancelable);
            this.showWithDialog(activity, params, callback);
            return;
        }

        AdStateTracker adInfo = settings.stateTracker;
        AdRequestParams params = new AdRequestParams(adInfo, adFormat, cancelable);
        this.showWithDialog(activity, params, callback);
    }

    @Override
    public final AdBooleanConfig getConfig() {
        return getAdSettings();
    }
}
