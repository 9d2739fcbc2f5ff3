package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity most recently created or resumed.
 */
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    public WeakReference<Activity> current = null;

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return current == null ? null : current.get();
    }
}
