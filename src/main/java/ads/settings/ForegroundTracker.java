/*
 * Only onActivityResumed does any work; every other lifecycle hook is empty. It runs on each
 * resume, so a Dismissible activity resumed several times triggers loadAds each time.
 */
package ads.settings;

import android.app.Activity;
import android.os.Bundle;

import ads.AdManager;
import ads.loader.Dismissible;
import app.lifecycle.ActivityLifecycleListener;
import e2.SdkInitCallback;

/**
 * Hands the ad runtime each resumed activity that waits on the ads (a Dismissible one), so it is
 * dismissed once the ad SDK is set up. When the activity comes before the app's own start, the
 * SDK start carries the app's ready callback.
 */
public final class ForegroundTracker implements ActivityLifecycleListener {
    @Override
    public void onActivityResumed(Activity activity) {
        AdManager manager = AdManager.instance;
        // Resumes are ignored until the runtime's context is set. Activities that are not
        // Dismissible never trigger a load here.
        if (activity instanceof Dismissible && manager.context != null) {
            // The runtime's own context, not the activity, is passed as the load context, and the
            // callback gets null as its middle argument.
            manager.loadAds(manager.context, activity, new SdkInitCallback(manager, null, manager.context));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
