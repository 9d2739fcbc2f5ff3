/*
 * Runs when the ad SDK reports its initialization result, using the manager, activity and
 * application handed in at construction.
 */
package e2;

import android.app.Activity;

import ads.AdManager;
import ads.AppResumeCallback;
import ads.appopen.AppOpenManager;
import ads.init.AdInitCallback;
import ads.loader.AdInitResult;
import ads.rewarded.RewardedAdManager;
import app.interstitial.InterstitialManager;
import app.lifecycle.LifecycleApplication;

/**
 * Once the ad SDK is initialized: marks the runtime ready, starts the app-open ad and, when the
 * configuration asks for preloading, loads the interstitial and rewarded ads.
 */
public final class SdkInitCallback implements AdInitCallback {
    public final AdManager manager;
    public final Activity activity;
    public final LifecycleApplication app;

    public SdkInitCallback(AdManager manager, Activity activity, LifecycleApplication app) {
        this.manager = manager;
        this.activity = activity;
        this.app = app;
    }

    /**
     * The result is never read, so every outcome takes the same path below.
     */
    @Override
    public void onResult(AdInitResult result) {
        // The ready flag is set before any ad is attached or loaded.
        manager.sdkReady.set(true);
        AppOpenManager.instance.attachLifecycle(app, manager.getSdkConfig().appOpenUnit);
        // Preload only gates the interstitial and rewarded loads; the app-open manager is attached
        // either way.
        if (manager.getSdkConfig().preload) {
            InterstitialManager.getInstance().loadAd(app, new AppResumeCallback());
            RewardedAdManager.getInstance().loadAd(app);
        }
    }
}
