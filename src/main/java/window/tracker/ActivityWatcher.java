/*
 * Tracks activities through Application lifecycle callbacks. An activity joins a list when it is
 * created, becomes the weakly held current activity when it resumes, and is removed from both when
 * it is destroyed. When an activity starts, a DrawListenerInstaller is posted to its decor view,
 * and that installer registers one draw listener per activity class. This listener fans out to the
 * keyed listeners stored by addDrawListener. When the activity stops, the per-class listeners are
 * detached and its keyed map is dropped. All maps are keyed by activity class, so instances of the
 * same class share entries.
 */
package window.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    public final HashMap<Class<? extends Activity>, ViewTreeObserver.OnGlobalLayoutListener> globalLayoutListeners = new HashMap<>();
    public final HashMap<Class<? extends Activity>, ViewTreeObserver.OnDrawListener> drawListeners = new HashMap<>();
    /**
     * Keyed draw listeners per activity class. The installed draw listener reads this map under
     * this object's lock, and addDrawListener and removeDrawListener hold the same lock when they
     * change it.
     */
    public final HashMap<Class<? extends Activity>, HashMap<String, ViewTreeObserver.OnDrawListener>> drawListenerMaps = new HashMap<>();

    public final ArrayList<Activity> activities = new ArrayList<>();

    public WeakReference<Activity> currentActivity = null;

    public final void addDrawListener(Activity activity, String key, ViewTreeObserver.OnDrawListener listener) {
        synchronized (this) {
            WeakReference<Activity> weakActivity = new WeakReference<>(activity);

            // Creates the per-class map on first use; adding again with an existing key replaces
            // the earlier listener.
            if (weakActivity.get() == null || drawListenerMaps.get(weakActivity.get().getClass()) == null) {
                drawListenerMaps.put(weakActivity.get().getClass(), new HashMap<String, ViewTreeObserver.OnDrawListener>());
            }

            HashMap<String, ViewTreeObserver.OnDrawListener> map = drawListenerMaps.get(weakActivity.get().getClass());
            if (map == null) {
                map = new HashMap<>();
            }

            map.put(key, listener);

            drawListenerMaps.put(weakActivity.get().getClass(), map);
        }
    }

    /**
     * Does nothing when no map exists for the activity's class; removing a key that is absent has
     * no effect.
     */
    public final void removeDrawListener(Activity activity, String key) {
        synchronized (this) {
            WeakReference<Activity> weakActivity = new WeakReference<>(activity);
            if (weakActivity.get() == null) return;

            if (drawListenerMaps.get(weakActivity.get().getClass()) == null) return;

            HashMap<String, ViewTreeObserver.OnDrawListener> map = drawListenerMaps.get(weakActivity.get().getClass());

            if (map == null) return;

            map.remove(key);

            drawListenerMaps.put(weakActivity.get().getClass(), map);
        }
    }

    @Override public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { activities.add(activity); }
    @Override public final void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
        // The activities list is what WindowTracker.getDecorViewsAbove scans to find activity
        // windows.
        activities.remove(activity);
    }
    @Override public final void onActivityPaused(@NonNull Activity activity) {}
    @Override public final void onActivityResumed(@NonNull Activity activity) { currentActivity = new WeakReference<>(activity); }
    @Override public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    @Override public final void onActivityStarted(@NonNull Activity activity) {
        // Installation is posted to the decor view's message queue rather than run inside
        // onActivityStarted.
        activity.getWindow().getDecorView().post(new DrawListenerInstaller(this, activity));
    }

    /**
     * Detaches this class's layout and draw listeners from the observer and forgets every keyed
     * listener, so keyed listeners must be added again after the activity restarts.
     */
    @Override public final void onActivityStopped(@NonNull Activity activity) {
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListeners.get(activity.getClass()));
        globalLayoutListeners.remove(activity.getClass());

        viewTreeObserver.removeOnDrawListener(drawListeners.get(activity.getClass()));
        drawListeners.remove(activity.getClass());

        drawListenerMaps.remove(activity.getClass());
    }

}
