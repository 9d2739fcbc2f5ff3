/*
 * One shared instance holds at most one loaded rewarded ad plus a loading flag, both guarded by
 * its monitor. loadAd starts a load from the first configured unit only when the format is enabled
 * and nothing is loaded or loading; it moves the unit's tracker to 0 at start, 1 on load and 2 on
 * failure. showAd takes the ad out, reports the outcome through AdCallback, and on every path ends
 * by starting the next load. The overlay manager's shared showing flag keeps two full-screen ads
 * from overlapping.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.AdCallback;
import ads.AdManager;
import ads.handler.AdHandler;
import ads.loader.AdStateTracker;
import k8.RewardedConfig;

/**
 * The rewarded ad: one ad is kept loaded; showing it tells the screen whether the reward was
 * earned, then the next one is loaded.
 */
public final class RewardedAdManager implements AdHandler {
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();

    private RewardedAd loadedAd;
    private boolean loading;

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        // Needs a config that exists, is enabled and lists at least one unit. loadAd reads unit 0,
        // so an empty list must stop it here.
        RewardedConfig config = AdManager.instance.getSdkConfig().rewardedConfig;
        return config != null && config.enabled && !config.units.isEmpty();
    }

    @Override
    public synchronized boolean isLoaded() {
        return loadedAd != null;
    }

    public synchronized void loadAd(Context context) {
        // Blocks a second concurrent load and the replacement of a held ad; either case returns at
        // once.
        if (!isEnabled() || loading || loadedAd != null) {
            return;
        }
        AdStateTracker unit = AdManager.instance.getSdkConfig().rewardedConfig.units.get(0).adUnit;
        loading = true;
        unit.setState(0);
        // Uses the application context so the load holds no activity. The request allows up to
        // 60000 ms (60 s) for HTTP.
        RewardedAd.load(context.getApplicationContext(), unit.getMessage(), new AdRequest.Builder().setHttpTimeoutMillis(60000).build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // The SDK calls back outside the synchronized loadAd, so the fields are
                        // updated under the same monitor before the tracker is told.
                        synchronized (RewardedAdManager.this) {
                            loading = false;
                            loadedAd = ad;
                        }
                        unit.setState(1);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        synchronized (RewardedAdManager.this) {
                            // Only loading is cleared and no retry is scheduled, so the next
                            // attempt waits for the next loadAd or showAd call.
                            loading = false;
                        }
                        unit.setState(2);
                    }
                });
    }

    /**
     * Shows the loaded rewarded ad over the activity. Without one, the screen hears
     * onAdFinished(false) at once and a load starts for the next time.
     */
    public void showAd(Activity activity, AdCallback callback) {
        RewardedAd ad;
        // Taking the ad out under the lock means two concurrent showAd calls cannot both get it.
        synchronized (this) {
            ad = loadedAd;
            loadedAd = null;
        }
        Context context = activity.getApplicationContext();
        // Also refuses while another full-screen ad is showing. In that case the taken ad is put
        // back so it is not lost.
        if (ad == null || ads.overlay.AdManager.showing) {
            if (ad != null) {
                synchronized (this) {
                    loadedAd = ad;
                }
            }
            callback.onAdFinished(false);
            // When an ad was put back, loadAd returns at once, so a load only starts when none was
            // held.
            loadAd(context);
            return;
        }
        // An array so the reward lambda can set it. It stays false unless the reward callback
        // runs, so an ad closed before its reward finishes with false.
        final boolean[] earned = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                ads.overlay.AdManager.showing = true;
                callback.onAdShowed();
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ads.overlay.AdManager.showing = false;
                ads.overlay.AdManager.lastShownTime = System.currentTimeMillis();
                callback.onAdClosed();
                // onAdClosed comes before onAdFinished, and the result is whether the reward
                // callback ran.
                callback.onAdFinished(earned[0]);
                loadAd(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // Clears showing as well, since a failure may follow onAdShowed. The screen gets
                // onAdFinished(false), and onAdClosed is never called on this path.
                ads.overlay.AdManager.showing = false;
                callback.onAdFinished(false);
                loadAd(context);
            }
        });
        ad.show(activity, reward -> earned[0] = true);
    }
}
