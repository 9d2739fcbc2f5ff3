/*
 * Callers use this contract instead of the concrete native manager. Through it they load a tracked
 * request with a callback, show an ad into the guide screen's frame, and attach, detach or destroy
 * the ad of a given container view.
 */
package ads.contract;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdLoadedCallback;
import ads.loader.AdStateTracker;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;

/**
 * The native format as the runtime hands it out.
 */
public interface AdManagerContract {
    void loadRequest(TrackedAdRequest request, NativeAdLoaderCallback callback);

    void showInGuide(Activity activity, FrameLayout container, AdStateTracker tracker, AdLoadedCallback callback);

    void attachAd(ViewGroup container);

    void detachAd(ViewGroup container);

    void destroyAd(ViewGroup container);
}
