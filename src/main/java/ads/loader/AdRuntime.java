/*
 * Base of the ad runtime. Subclasses supply the per-format managers and the request builder, while
 * this class builds the SdkConfig lazily and answers the environment queries. The config is built
 * on the first getSdkConfig call through the synchronized ensureInitialized, so concurrent first
 * callers share one instance. refreshState copies "a config exists" into configured, which
 * getLoadState reports as 1 or 0.
 */
package ads.loader;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import adtypes.AdHandle;
import ads.provider.AdProvider;
import banner.BannerAdsApi;
import ads.contract.AdManagerContract;
import ads.handler.AdHandler;
import ads.settings.SdkConfig;
import app.lifecycle.LifecycleApplication;
import banner.BannerParams;
import formats.AdFormat;
import mediation.MediationInfo;
import ui.content.AdTimeoutConfig;

/**
 * The ad runtime: holds the built configuration, the application and the init flags, and hands
 * out the per-format managers.
 */
public abstract class AdRuntime implements AdEnvironmentProvider {
    /**
     * Public flags written and read from outside. Within this class only configured is written,
     * and only by refreshState.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final AtomicBoolean showRequested = new AtomicBoolean(false);
    public final AtomicBoolean sdkReady = new AtomicBoolean(false);
    public final AtomicBoolean configured = new AtomicBoolean(false);
    public final AtomicBoolean lifecycleRegistered = new AtomicBoolean(false);
    /** Whether this device is sampled in for ad analytics events. */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Null until assigned. getContext, getSettings and isReady all read it directly.
     */
    public LifecycleApplication context;
    public SdkConfig config;
    /**
     * Final, so getAnalytics always returns this same object for the runtime's lifetime.
     */
    public final AdTimeoutConfig contentSettings = new AdTimeoutConfig();

    public abstract BannerAdsApi getBannersApi();

    public abstract AdProvider getInterstitialsApi();

    public abstract AdHandler getHandler();

    public abstract AdManagerContract getContract();

    public abstract int getType();

    /** Builds the default configuration when none has been set yet. */
    public final synchronized void ensureInitialized() {
        if (config == null) {
            // The builder returns a BuiltAdRequest. The cast holds when it is SdkConfig.Builder,
            // whose build returns an SdkConfig.
            config = (SdkConfig) getRequestBuilder().build();
        }
    }

    public final void refreshState() {
        // getLoadState reads this flag. A config built later by ensureInitialized still shows as
        // load state 0 until refreshState runs again.
        configured.set(config != null);
    }

    public final SdkConfig getSdkConfig() {
        ensureInitialized();
        return config;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final BuiltAdRequest getAdRequest() {
        // Goes through getSdkConfig, so asking for the request builds the default configuration if
        // none exists yet.
        return getSdkConfig();
    }

    @Override
    public final AdTimeoutConfig getAnalytics() {
        return contentSettings;
    }

    /**
     * The runtime offers no handle, banner params, mediation info or ad format: these four getters
     * always return null.
     */
    @Override
    public final AdHandle getAdHandle() {
        return null;
    }

    @Override
    public final BannerParams getBannerParams() {
        return null;
    }

    @Override
    public final MediationInfo getMediationInfo() {
        return null;
    }

    @Override
    public final LifecycleApplication getSettings() {
        // Returns the same object as getContext, typed as LifecycleApplication.
        return context;
    }

    @Override
    public final AdFormat getAdFormat() {
        return null;
    }

    @Override
    public final int getLoadState() {
        return configured.get() ? 1 : 0;
    }

    @Override
    public final boolean isReady() {
        // Unlike getSdkConfig, this builds nothing. It stays false until a config has been built
        // or assigned and context is set.
        return context != null && config != null;
    }
}
