/*
 * Listener for the app's fetch outcome that, on success, starts the ad load chain through
 * AdManager.loadAds on the task scheduler.
 */
package ads;

import java.nio.charset.StandardCharsets;

import scheduler.TaskScheduler;
import app.lifecycle.LifecycleApplication;

public final class AdInitTask implements LifecycleApplication.AppStateListener {
    public final AdManager manager;
    public final LifecycleApplication context;

    public AdInitTask(AdManager manager, LifecycleApplication context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onFetchFailed() {
        byte[] bArr = {49, 68, -35, -10, -125, -121, 71, 11, 57, 78, -119, -6, -97, -104, 82, 53, 29, 71, -58, -25, -108, -72, 72, 19, 29, 88, -33, -14, -99, -91, 79, 10, 29, 10, -49, -10, -123, -110, 78, 33, 25, 67, -59};
        byte[] bArr2 = {120, 42, -87, -109, -15, -15, 38, 103};
        int length = bArr.length;
        int length2 = bArr2.length;
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % length2]);
        }
        new String(bArr, StandardCharsets.UTF_8);
    }

    /**
     * Passes no activity and no callback, so loadAds dismisses nothing and its result reaches no
     * caller.
     */
    @Override
    public final void onFetchSucceeded() {
        TaskScheduler.getInstance().execute(() -> manager.loadAds(context, null, null));
    }
}
