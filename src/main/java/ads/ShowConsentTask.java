/*
 * Runnable that calls AdManager.initializeAds with the captured context, activity and callback, so
 * loadAds can hand that call to the scheduler's execute or post.
 */
package ads;

import android.app.Activity;

import app.lifecycle.LifecycleApplication;

import ads.init.AdInitCallback;

public final class ShowConsentTask implements Runnable {
    public final AdManager manager;
    public final LifecycleApplication context;
    public final Activity activity;
    public final AdInitCallback callback;

    public ShowConsentTask(AdManager manager, LifecycleApplication context, Activity activity, AdInitCallback callback) {
        this.manager = manager;
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        manager.initializeAds(context, activity, callback);
    }
}
