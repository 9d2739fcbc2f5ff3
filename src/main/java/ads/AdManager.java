/*
 * Singleton ad runtime that exposes the banner, interstitial, rewarded and native managers and
 * drives one-time Mobile Ads SDK start-up. loadAds chooses the thread route and reaches
 * initializeAds directly or through ShowConsentTask. initializeAds starts the SDK once, and
 * InitCompleteListener reports the result. That result, and the null-status results of the failure
 * and non-main-process paths, are delivered on the main thread when the call is already there and
 * through TaskScheduler.post otherwise. showInterstitial bridges the interstitial listener to an
 * AdCallback.
 */
package ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.contract.AdManagerContract;
import ads.provider.AdProvider;
import banner.BannerAdsApi;
import k8.RewardedConfig;
import p8.NativeConfig;
import q8.AppOpenConfig;
import ads.handler.AdHandler;
import ads.init.AdInitCallback;
import ads.loader.AdContent;
import ads.loader.AdInitResult;
import ads.loader.AdListener2;
import ads.loader.AdRequestBuilder;
import ads.loader.AdRuntime;
import ads.loader.Dismissible;
import ads.rewarded.RewardedAdManager;
import ads.settings.SdkConfig;
import scheduler.TaskScheduler;
import app.ads.BannerAdManager;
import app.interstitial.InterstitialManager;
import app.lifecycle.LifecycleApplication;
import app.nativead.NativeAdManager;
import revenue.AdValue;

public final class AdManager extends AdRuntime {
    public final String tag = AdManager.class.getSimpleName();
    /**
     * Read by loadAds to choose how initializeAds is dispatched.
     */
    public final AtomicBoolean initInBackground = new AtomicBoolean(false);
    public final AtomicBoolean initRequested = new AtomicBoolean(false);
    public AdInitCallback callback = null;

    @Override
    public final BannerAdsApi getBannersApi() {
        return BannerAdManager.instance;
    }

    @Override
    public final AdProvider getInterstitialsApi() {
        return InterstitialManager.getInstance();
    }

    @Override
    public final AdHandler getHandler() {
        return RewardedAdManager.getInstance();
    }

    public final AppOpenConfig getAppOpenConfig() {
        return getSdkConfig().appOpenConfig;
    }

    public final NativeConfig getNativeConfig() {
        return getSdkConfig().nativeConfig;
    }

    public final RewardedConfig getRewardedConfig() {
        return getSdkConfig().rewardedConfig;
    }

    @Override
    public final AdManagerContract getContract() {
        return NativeAdManager.INSTANCE;
    }

    @Override
    public final AdRequestBuilder getRequestBuilder() {
        return new SdkConfig.Builder();
    }

    @Override
    public final int getType() {
        return 1;
    }

    /**
     * Only the first call that finds initStarted false does the start-up work; later calls still
     * reach the dismiss step at the end.
     */
    public final void initializeAds(LifecycleApplication context, Activity activity, @Nullable AdInitCallback callback) {
        ensureInitialized();
        byte[] bArr = {78, -102, 45, 31, -22, -124, 87, -42, 69, -89, 0, 32, -111, -64};
        byte[] bArr2 = {39, -12, 68, 107, -85, -32, 58, -71};
        for (int i = 0; i < 14; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        new String(bArr, StandardCharsets.UTF_8);
        if (!this.initStarted.getAndSet(true)) {
            // Outside the main process the SDK is not started, and the callback gets a result with
            // a null status.
            if (context.isMainProcess()) {
                // Debug config tags requests for child-directed treatment and caps the content
                // rating before initialize.
                if (getSdkConfig().debugEnabled) {
                    RequestConfiguration.Builder tagForChildDirectedTreatment = new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1);
                    byte[] bArr3 = {-60};
                    bArr3[0] = (byte) ((new byte[]{-125, -94, 20, -76, -94, 70, 124, 94}[0] ^ bArr3[0]) & 255);
                    MobileAds.setRequestConfiguration(tagForChildDirectedTreatment.setMaxAdContentRating(new String(bArr3, StandardCharsets.UTF_8)).build());
                }
                try {
                    MobileAds.initialize(context.getApplicationContext(), new InitCompleteListener(this, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        if (TaskScheduler.getInstance().isMainThread()) {
                            callback.onResult(new AdInitResult(null));
                        } else {
                            TaskScheduler.getInstance().post(() -> callback.onResult(new AdInitResult(null)));
                        }
                    }
                }
            } else if (callback != null) {
                if (TaskScheduler.getInstance().isMainThread()) {
                    callback.onResult(new AdInitResult(null));
                } else {
                    TaskScheduler.getInstance().post(() -> callback.onResult(new AdInitResult(null)));
                }
            }
        }
        // showRequested lets only the first Dismissible activity be dismissed, and the dismiss is
        // posted rather than run inline.
        if (activity != null && (activity instanceof Dismissible) && !this.showRequested.getAndSet(true)) {
            TaskScheduler.getInstance().post(((Dismissible) activity)::dismiss);
        }
    }

    public final void loadAds(LifecycleApplication context, Activity activity, @Nullable AdInitCallback callback) {
        // Wraps the nullable caller callback so the code below can pass a non-null callback.
        AdInitCallback consentTask = result -> {
            if (callback != null) {
                callback.onResult(result);
            }
        };
        // With initInBackground set, a main-thread call is handed to the scheduler's execute and
        // any other call runs inline. With it clear, a main-thread call runs inline and any other
        // is handed to post.
        if (this.initInBackground.get()) {
            if (TaskScheduler.getInstance().isMainThread()) {
                TaskScheduler.getInstance().execute(new ShowConsentTask(this, context, activity, consentTask));
                return;
            } else {
                initializeAds(context, activity, consentTask);
                return;
            }
        }
        if (TaskScheduler.getInstance().isMainThread()) {
            initializeAds(context, activity, consentTask);
        } else {
            TaskScheduler.getInstance().post(new ShowConsentTask(this, context, activity, consentTask));
        }
    }

    /**
     * Created eagerly at class load; getInstance always returns this object.
     */
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public final boolean isInterstitialReady() {
        return InterstitialManager.getInstance().isReady();
    }

    /**
     * Shows the interstitial at the named placement, unless the activity is one it is never shown
     * over; the screen continues in callback.onAdFinished either way.
     */
    public final void showInterstitial(Activity activity, String placement, AdCallback callback) {
        // For an excluded activity the interstitial manager is never asked, and the screen
        // continues at once with onAdFinished(false).
        if (InterstitialManager.getAdSettings().excludedActivities.contains(activity.getClass())) {
            callback.onAdFinished(false);
            return;
        }
        InterstitialManager.getInstance().show(activity, placement, new AdListener2<AdContent>() {
            @Override
            public void onAdLoaded(AdContent content) {
                callback.onAdLoaded(content);
            }

            @Override
            public void onAdFailed(AdValue error) {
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
            public void onAdClosed() {
                callback.onAdClosed();
            }

            @Override
            public void onAdShowed() {
                callback.onAdShowed();
            }

            // A visibility change is what tells the caller the ad is finished, passing the visible
            // flag through.
            @Override
            public void onVisibilityChanged(boolean visible) {
                callback.onAdFinished(visible);
            }
        });
    }
}
