package banner;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ads.loader.AdStateTracker;
import ads.loader.ViewAdRequest;
import app.ads.BannerAdManager;

/**
 * A banner for one container, with the banner settings it was made under.
 */
public final class BannerRequest extends ViewAdRequest {
    public final BannerConfig config;

    public BannerRequest(AdStateTracker tracker, String name, ViewGroup container, ViewGroup view) {
        this.tracker = tracker;
        this.name = name;
        this.containerRef = new WeakReference<>(container);
        this.viewRef = new WeakReference<>(view);
        this.config = BannerAdManager.getSettings();
    }
}
