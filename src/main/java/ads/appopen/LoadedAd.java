package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import adcore.AdPresenter;

/**
 * Wraps a loaded AppOpenAd as the handle given to load callbacks.
 */
public final class LoadedAd implements AdPresenter {

    public LoadedAd(AppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void present() {
        System.currentTimeMillis();
    }

    public final AppOpenAd ad;
}
