/*
 * Adds a global cooldown on top of AdManager: an ad counts as available only after the configured
 * minimum interval has passed since lastShownTime.
 */
package ads.overlay;

import ads.loader.AdContent;
import ads.loader.AdEnvironment;
import ads.loader.AdListener2;
import ads.loader.AdLoaderCallback;
import ads.loader.ConcreteAdOptions;
import ads.loader.DialogAdRequest;
import ads.loader.ImmediateAdRequest;
import ads.settings.SdkConfig;

public abstract class TimedAdManager<A extends AdContent, I extends AdContent, LC extends ImmediateAdRequest, LCB extends AdLoaderCallback<I>, SCB extends AdListener2<I>, SC extends DialogAdRequest, IC extends ConcreteAdOptions>
                                                                     extends AdManager<A, I, LC, LCB, SCB, SC, IC> {
    // true when more than the given milliseconds passed since lastShownTime
    public static boolean isOlderThan(long duration) {
        return System.currentTimeMillis() - lastShownTime > duration;
    }

    /**
     * Reads minInterval from the SdkConfig held by AdEnvironment. Example: minInterval 30000 with
     * a show that ended 20000 ms ago gives false. While lastShownTime is 0, any interval below the
     * current time passes.
     */
    public static boolean isAvailable() {
        SdkConfig config = (SdkConfig) AdEnvironment.instance.getAdRequest();
        return TimedAdManager.isOlderThan(config.minInterval);
    }
}
