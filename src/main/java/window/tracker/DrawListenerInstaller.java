package window.tracker;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Installs one draw dispatcher per activity class, run from a post on the decor view.
 */
public final class DrawListenerInstaller implements Runnable {

    public final Activity activity;
    public final ActivityWatcher watcher;

    public DrawListenerInstaller(ActivityWatcher watcher, Activity activity) {
        this.watcher = watcher;
        this.activity = activity;
    }

    @Override public final void run() {
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();

        ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {

            @Override
            public void onDraw() {
                // Listeners are looked up at draw time, so ones added or removed later take effect
                // without reinstalling. They are copied under the watcher's lock, which adding and
                // removing hold, and run from the copy.
                ArrayList<ViewTreeObserver.OnDrawListener> items;
                synchronized (watcher) {
                    HashMap<String, ViewTreeObserver.OnDrawListener> map = watcher.drawListenerMaps.get(activity.getClass());
                    if (map == null || map.isEmpty()) return;
                    items = new ArrayList<>(map.values());
                }

                for (ViewTreeObserver.OnDrawListener item : items) {
                    if (item == null) continue;
                    item.onDraw();
                }
            }
        };

        // The listener is stored by class so onActivityStopped can remove this exact instance.
        watcher.drawListeners.put(activity.getClass(), listener);
        viewTreeObserver.addOnDrawListener(watcher.drawListeners.get(activity.getClass()));
    }
}
