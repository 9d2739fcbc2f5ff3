package ads;

import com.applovin.impl.sdk.f0_2;

import ads.api.AdLoadCallback;
import ads.api.LoadedAdResult;
import ads.loader.AdContent;
import ads.loader.AdEnvironment;
import ads.result.AdValue;
import ads.tasks.LoadTask;
import ads.threading.TaskScheduler;
import app.ads.BannerAdManager;
import app.callbacks.LoadedNotifier;
import app.lifecycle.LifecycleApplication;
import app.nativead.NativeAdManager;
import ui.content.ContentManager;
import ui.content.NativeAdLoadListener;

public final class AppResumeCallback implements AdLoadCallback {
    @Override
    public final void onLoaded(AdContent adContent) {
        // The cast expects every successful load to deliver a LoadedAdResult; any other AdContent
        // throws ClassCastException.
        LoadedAdResult loadedAdResult = (LoadedAdResult) adContent;
        BannerAdManager.instance.post(new NoOpRunnable());
        NativeAdManager.INSTANCE.post(new LoadedNotifier(1));
        ContentManager contentManager = ContentManager.instance;
        // Only a non-zero loadState starts a content reload; it is reset to 0 first, so later
        // callbacks skip the reload until it becomes non-zero again.
        if (contentManager.loadState.get() != 0) {
            contentManager.loadState.set(0);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(contentManager);
            LifecycleApplication settings = AdEnvironment.instance.getSettings();
            TaskScheduler.getInstance().submit(new LoadTask(contentManager, settings, nativeAdLoadListener, 1));
        }
    }

    @Override
    public final void onFailed(AdValue adValue) {
        BannerAdManager.instance.post(new f0_2(1));
        NativeAdManager.INSTANCE.post(new NoOpRunnable());
        ContentManager contentManager = ContentManager.instance;
        // Failure refreshes content exactly as success does; only the banner and native tasks
        // posted differ.
        if (contentManager.loadState.get() != 0) {
            contentManager.loadState.set(0);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(contentManager);
            LifecycleApplication settings = AdEnvironment.instance.getSettings();
            TaskScheduler.getInstance().submit(new LoadTask(contentManager, settings, nativeAdLoadListener, 1));
        }
    }
}
