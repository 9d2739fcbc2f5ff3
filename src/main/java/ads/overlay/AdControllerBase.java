/*
 * Adds only a main-thread post helper on top of the analytics reporter base. It constrains the
 * load request type to ViewAdRequest, so every request carries container references, and its other
 * type parameters pass straight through.
 */
package ads.overlay;

import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.ViewAdRequest;
import scheduler.TaskScheduler;

/**
 * Base of the ad formats shown inside a screen's own views (banner and native): their requests
 * are tied to a container view.
 */
public abstract class AdControllerBase<A extends AdContent, I extends AdContent, LC extends ViewAdRequest, LCB extends NativeAdLoaderCallback<I>, IC extends AdBooleanConfig>
        extends AnalyticsReporter<A, I, LC, LCB, IC> {

    /** Runs the task on the main thread, after the work already queued there. */
    public final void post(Runnable task) {
        TaskScheduler.getInstance().post(task);
    }
}
