/*
 * Source of the app context, settings, request builder, analytics and load state that
 * AdEnvironment forwards to its callers.
 */
package ads.loader;

import android.content.Context;

import app.lifecycle.LifecycleApplication;
import ui.content.AdTimeoutConfig;

import adtypes.AdHandle;
import banner.BannerParams;
import formats.AdFormat;
import mediation.MediationInfo;

public interface AdEnvironmentProvider {
    Context getContext();

    BuiltAdRequest getAdRequest();

    AdTimeoutConfig getAnalytics();

    AdHandle getAdHandle();

    BannerParams getBannerParams();

    MediationInfo getMediationInfo();

    LifecycleApplication getSettings();

    AdRequestBuilder getRequestBuilder();

    AdFormat getAdFormat();

    // The generic ad state
    int getLoadState();

    /**
     * AbstractAdLoader stops preparing or restarting loads while this is false.
     */
    boolean isReady();
}
