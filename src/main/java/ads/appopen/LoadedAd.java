/*
 * Wraps a loaded AppOpenAd as AdContent for load callbacks; release reads the clock and leaves the
 * ad untouched.
 */
package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.loader.AdContent;

public final class LoadedAd implements AdContent {

    public LoadedAd(AppOpenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void release() {
        System.currentTimeMillis();
    }

    public final AppOpenAd ad;
}
