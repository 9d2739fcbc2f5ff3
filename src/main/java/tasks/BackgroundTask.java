/*
 * Does no loading itself: run registers a LoaderListener, an inner class bound to manager, on the
 * application's state listeners and returns.
 */
package tasks;

import app.lifecycle.LifecycleApplication;
import ui.content.ContentManager;

/**
 * Loads the house-ad items once the remote config fetch has ended; the result goes to callback.
 */
public final class BackgroundTask implements Runnable {
    public final ContentManager manager;
    public final LifecycleApplication settings;
    public final ContentManager.LoadCallback callback;

    public BackgroundTask(ContentManager manager, LifecycleApplication settings, ContentManager.LoadCallback callback) {
        this.manager = manager;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With no application, the callback hears onNoContent at once, on the running thread.
        if (settings == null) {
            callback.onNoContent();
            return;
        }
        settings.addStateListener(manager.new LoaderListener(settings, callback));
    }
}
