/*
 * Wraps a native ad request around a screen's container and ad view. Both are held through weak
 * references, so the request itself does not keep the screen's views alive.
 */
package adcore;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ads.loader.AdStateTracker;
import ads.loader.ViewAdRequest;

/**
 * A native ad for one container: layout is the placement name its events are reported under,
 * adCount how many ads one load asks for.
 */
public final class AdSlot extends ViewAdRequest {
    public final String layout;
    /**
     * One ad per load unless a caller raises it before loading.
     */
    public int adCount = 1;

    public AdSlot(AdStateTracker tracker, ViewGroup container, ViewGroup view) {
        this.tracker = tracker;
        this.layout = null;
        this.containerRef = new WeakReference<>(container);
        this.viewRef = new WeakReference<>(view);
    }
}
