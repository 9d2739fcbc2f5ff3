package app.norrovia;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.lifecycle.ActivityLifecycleListener;

/**
 * Keeps the update dialog's manager pointed at the resumed activity, the one the dialog is shown
 * over, and moves a dialog that is still up over the screen that comes to the front.
 */
public final class ActivityListenerImpl implements ActivityLifecycleListener {
    public final AdDialogManager manager;

    public ActivityListenerImpl(AdDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Activity shownOver = manager.activityRef != null ? manager.activityRef.get() : null;
        manager.activityRef = new WeakReference<>(activity);
        // An unanswered dialog stays in front: it moves over the screen that comes up.
        if (manager.dialog != null && manager.dialog.isShowing() && shownOver != activity) {
            manager.showDialog(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (manager.activityRef != null && manager.activityRef.get() == activity) {
            manager.activityRef = null;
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
}
