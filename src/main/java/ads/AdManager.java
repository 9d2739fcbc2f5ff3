package ads;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.u_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.api.AdProvider;
import ads.banner.BannerAdsApi;
import ads.bannerconfig.BannerSettings;
import ads.contract.AdManagerContract;
import ads.contract.AppOpenSettings;
import ads.handler.AdHandler;
import ads.init.AdInitCallback;
import ads.loader.AdInitResult;
import ads.loader.AdRequestBuilder;
import ads.loader.AdRuntime;
import ads.loader.Dismissible;
import ads.rewarded.RewardedAdManager;
import ads.settings.SdkConfig;
import ads.threading.MainThreadPoster;
import ads.tracking.TrackingSettings;
import app.ads.BannerAdManager;
import app.interstitial.InterstitialManager;
import app.lifecycle.LifecycleApplication;
import app.nativead.NativeAdManager;

public final class AdManager extends AdRuntime {
    public final String tag = AdManager.class.getSimpleName();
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

    public final BannerSettings getBannerSettings() {
        return ((SdkConfig) getSdkConfig()).activityFilter;
    }

    public final AppOpenSettings getAppOpenSettings() {
        return ((SdkConfig) getSdkConfig()).eventQueue;
    }

    public final TrackingSettings getTrackingSettings() {
        return ((SdkConfig) getSdkConfig()).trackingSettings;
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
     * SDK init runs at most once per manager because initStarted latches true; the activity step
     * at the end runs on every call but is gated by showRequested.
     */
    public final void initializeAds(LifecycleApplication context, Activity activity, @Nullable AdInitCallback callback) {
        prepare();
        byte[] bArr = {78, -102, 45, 31, -22, -124, 87, -42, 69, -89, 0, 32, -111, -64};
        byte[] bArr2 = {39, -12, 68, 107, -85, -32, 58, -71};
        for (int i = 0; i < 14; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        new String(bArr, StandardCharsets.UTF_8);
        // Second and later calls skip straight to the activity step.
        if (!this.initStarted.getAndSet(true)) {
            if (context.isMainProcess()) {
                // Debug mode tags requests as child-directed and caps the content rating before
                // initialize, so the first requests already carry it.
                if (((SdkConfig) getSdkConfig()).debugEnabled) {
                    RequestConfiguration.Builder tagForChildDirectedTreatment = new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1);
                    byte[] bArr3 = {-60};
                    bArr3[0] = (byte) ((new byte[]{-125, -94, 20, -76, -94, 70, 124, 94}[0] ^ bArr3[0]) & 255);
                    MobileAds.setRequestConfiguration(tagForChildDirectedTreatment.setMaxAdContentRating(new String(bArr3, StandardCharsets.UTF_8)).build());
                }
                // If initialize throws, the callback still gets a result with null status, on the
                // main thread, so callers are not left waiting.
                try {
                    MobileAds.initialize(context.getApplicationContext(), new InitCompleteListener(this, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        if (MainThreadPoster.getInstance().isMainThread()) {
                            callback.onResult(new AdInitResult(null));
                        } else {
                            MainThreadPoster.getInstance().runOnMain(new androidx.profileinstaller.e(callback, 11));
                        }
                    }
                }
            } else if (callback != null) {
                if (MainThreadPoster.getInstance().isMainThread()) {
                    callback.onResult(new AdInitResult(null));
                } else {
                    MainThreadPoster.getInstance().runOnMain(new u_2(callback, 13));
                }
            }
        }
        // Only an activity implementing Dismissible gets the main-thread task, and only once per
        // manager.
        if (activity != null && (activity instanceof Dismissible) && !this.showRequested.getAndSet(true)) {
            MainThreadPoster.getInstance().runOnMain(new androidx.appcompat.widget.v_2(activity, 13));
        }
    }

    /**
     * The caller's callback is wrapped before init. With initInBackground set, init moves off the
     * main thread via runAsync, or runs in place if already off it. Otherwise it is forced onto
     * the main thread.
     */
    public final void loadAds(LifecycleApplication context, Activity activity, @Nullable AdInitCallback callback) {
        com.applovin.impl.sdk.nativeAd.c_2 consentTask = new com.applovin.impl.sdk.nativeAd.c_2(callback, 6);
        if (this.initInBackground.get()) {
            if (MainThreadPoster.getInstance().isMainThread()) {
                MainThreadPoster.getInstance().runAsync(new com.applovin.impl.sdk.utils.a_2(this, context, activity, consentTask, 1));
                return;
            } else {
                initializeAds(context, activity, consentTask);
                return;
            }
        }
        if (MainThreadPoster.getInstance().isMainThread()) {
            initializeAds(context, activity, consentTask);
        } else {
            MainThreadPoster.getInstance().runOnMain(new ShowConsentTask(this, context, activity, consentTask));
        }
    }

    public static final AdManager instance = new AdManager();
}
