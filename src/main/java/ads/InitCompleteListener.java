/*
 * Receives the Mobile Ads SDK initialization status and passes it to the caller's AdInitCallback
 * on the main thread.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.init.AdInitCallback;
import ads.loader.AdInitResult;
import scheduler.TaskScheduler;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final AdInitCallback callback;

    public InitCompleteListener(AdManager manager, AdInitCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * With a null callback nothing happens. Otherwise the status is wrapped in an AdInitResult and
     * delivered inline when already on the main thread, or through TaskScheduler.post when not.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        manager.getClass();
        AdInitCallback callback = this.callback;
        if (callback != null) {
            if (TaskScheduler.getInstance().isMainThread()) {
                callback.onResult(new AdInitResult(initializationStatus));
            } else {
                TaskScheduler.getInstance().post(() -> callback.onResult(new AdInitResult(initializationStatus)));
            }
        }
    }
}
