package ads.loader;

import android.content.Context;

import adtypes.AdHandle;
import analytics.Analytics;
import banner.BannerParams;
import formats.AdFormat;
import mediation.MediationInfo;
import settings.Settings;

public interface AdEnvironmentProvider {
    Context getContext();

    BuiltAdRequest getAdRequest();

    Analytics getAnalytics();

    AdHandle getAdHandle();

    BannerParams getBannerParams();

    MediationInfo getMediationInfo();

    Settings getSettings();

    AdRequestBuilder getRequestBuilder();

    AdFormat getAdFormat();

    // The generic ad state
    int getLoadState();

    boolean isReady();
}
