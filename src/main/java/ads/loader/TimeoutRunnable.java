/*
 * Holds everything a delayed load needs. run first removes its own entry from the loader's pending
 * map under the loader's lock, then restarts the load outside that lock on the application
 * context.
 */
package ads.loader;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The retry prepareAd schedules: once the request timeout has passed, the request is loaded again
 * if its context is still alive.
 */
final class TimeoutRunnable implements Runnable {
    private final AbstractAdLoader loader;
    private final AdRequestOptions request;
    private final AdLoaderCallback listener;
    private final Object loaderId;
    /**
     * Weak, so a pending retry does not keep an activity alive. If the context has been collected
     * by the time run executes, the retry is dropped.
     */
    private final WeakReference<Context> contextRef;

    TimeoutRunnable(AbstractAdLoader loader, AdRequestOptions request, AdLoaderCallback listener,
                    Object loaderId, WeakReference<Context> contextRef) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
        this.loaderId = loaderId;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        synchronized (loader) {
            // Removes the entry only if it is still this runnable, so a newer retry queued under
            // the same loaderId stays in place.
            if (loader.pendingRunnables.get(loaderId) == this) {
                loader.pendingRunnables.remove(loaderId);
            }
        }
        Context context = contextRef.get();
        if (context != null) {
            // The load is handed the application context, so it holds no reference to the activity
            // that asked.
            loader.startLoad(context.getApplicationContext(), request, listener);
        }
    }
}
