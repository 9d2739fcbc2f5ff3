/*
 * Process-wide singleton that forwards environment queries to a replaceable delegate provider.
 * Until the delegate is set, isReady is false, getLoadState returns 1 and the object getters
 * return null. getAdHandle, getBannerParams, getAdFormat and getMediationInfo return null even
 * with a delegate. AbstractAdLoader checks isReady before relying on anything here.
 */
package ads.loader;

import android.content.Context;

import app.lifecycle.LifecycleApplication;
import ui.content.AdTimeoutConfig;

import adtypes.AdHandle;
import banner.BannerParams;
import formats.AdFormat;
import mediation.MediationInfo;

public final class AdEnvironment implements AdEnvironmentProvider {
    /**
     * Public and unsynchronized; every forwarding getter reads it once per call and handles null.
     */
    public AdEnvironmentProvider delegate;
    /**
     * Eagerly created single shared instance.
     */
    public static final AdEnvironment instance = new AdEnvironment();

    @Override
    public final AdRequestBuilder getRequestBuilder() {
        return delegate == null ? null : delegate.getRequestBuilder();
    }

    @Override
    public final LifecycleApplication getSettings() {
        return delegate != null ? delegate.getSettings() : null;
    }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public final int getLoadState() {
        // With no delegate, the load state falls back to 1.
        return delegate != null ? delegate.getLoadState() : 1;
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final AdTimeoutConfig getAnalytics() {
        return delegate != null ? delegate.getAnalytics() : null;
    }

    /**
     * Always null, without consulting the delegate.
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
    public final AdFormat getAdFormat() {
        return null;
    }

    @Override
    public final BuiltAdRequest getAdRequest() {
        return delegate == null ? null : delegate.getAdRequest();
    }

    @Override
    public final MediationInfo getMediationInfo() {
        return null;
    }
}
