package banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.loader.AdStateTracker;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;

/**
 * The banner format as the runtime hands it out.
 */
public interface BannerAdsApi {
    void loadRequest(TrackedAdRequest request, NativeAdLoaderCallback callback);

    void loadBanner(Activity activity, ConstraintLayout container, AdStateTracker tracker, String name, BannerLoader callback);

    void resumeAd(ViewGroup container);

    void pauseAd(ViewGroup container);

    void destroyAd(ViewGroup container);
}
