/*
 * Handles the result of an interstitial load. Success and failure take the same steps: post a
 * no-op to the banner and native managers, then restart content loading if ContentManager reports
 * a nonzero load state. The loaded content and the error value are not used.
 */
package ads;

import ads.loader.AdContent;
import ads.loader.AdEnvironment;
import ads.loader.AdLoaderCallback;
import revenue.AdValue;
import scheduler.TaskScheduler;
import tasks.BackgroundTask;
import app.ads.BannerAdManager;
import app.lifecycle.LifecycleApplication;
import app.nativead.NativeAdManager;
import ui.content.ContentManager;
import ui.content.ContentLoadCallback;

public final class AppResumeCallback implements AdLoaderCallback<AdContent> {
    @Override
    public final void onLoaded(AdContent adContent) {
        AdContent loadedAdResult = adContent;
        BannerAdManager.instance.post(new NoOpRunnable());
        NativeAdManager.INSTANCE.post(new NoOpRunnable());
        ContentManager contentManager = ContentManager.instance;
        // A nonzero state is reset to 0 before the BackgroundTask is scheduled. A later callback
        // that finds 0 schedules nothing until something sets the state again.
        if (contentManager.loadState.get() != 0) {
            contentManager.loadState.set(0);
            ContentLoadCallback nativeAdLoadListener = new ContentLoadCallback(contentManager);
            LifecycleApplication settings = AdEnvironment.instance.getSettings();
            TaskScheduler.getInstance().execute(new BackgroundTask(contentManager, settings, nativeAdLoadListener));
        }
    }

    @Override
    public final void onFailed(AdValue adValue) {
        // Same steps as onLoaded.
        BannerAdManager.instance.post(new NoOpRunnable());
        NativeAdManager.INSTANCE.post(new NoOpRunnable());
        ContentManager contentManager = ContentManager.instance;
        if (contentManager.loadState.get() != 0) {
            contentManager.loadState.set(0);
            ContentLoadCallback nativeAdLoadListener = new ContentLoadCallback(contentManager);
            LifecycleApplication settings = AdEnvironment.instance.getSettings();
            TaskScheduler.getInstance().execute(new BackgroundTask(contentManager, settings, nativeAdLoadListener));
        }
    }
}
