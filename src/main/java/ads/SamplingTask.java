/*
 * Fetch listener that holds the two preference keys for sampling. When the fetch succeeds, it
 * hands a SamplingRateUpdater to the scheduler so the rate and threshold are applied off the
 * calling path.
 */
package ads;

import java.nio.charset.StandardCharsets;

import scheduler.TaskScheduler;
import app.lifecycle.LifecycleApplication;

public final class SamplingTask implements LifecycleApplication.AppStateListener {
    public final AdManager manager;
    public final LifecycleApplication context;
    /**
     * Preference key under which the fetched rate is stored; fallbackKey holds the per-install
     * threshold.
     */
    public final String key;
    public final String fallbackKey;

    public SamplingTask(AdManager adManager, LifecycleApplication lifecycleApplication, String str, String str2) {
        this.manager = adManager;
        this.context = lifecycleApplication;
        this.key = str;
        this.fallbackKey = str2;
    }

    @Override
    public final void onFetchFailed() {
        byte[] bArr = {-90, 53, 63, 23, 114, -89, 38, -41, -79, 53, 109, 29, 121, -96, 38, -9, -72, 49, 33, 13, 100, -84, 2, -45, -92, 51, 40, 26, 99, -88, 53, -45, -103, 62, 33, 29, 121, -84, 114, -48, -77, 36, 46, 28, 81, -88, 59, -38};
        byte[] bArr2 = {-42, 80, 77, 116, 23, -55, 82, -74};
        int length = bArr.length;
        int length2 = bArr2.length;
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % length2]);
        }
        new String(bArr, StandardCharsets.UTF_8);
    }

    /**
     * Passes itself so the updater reaches the manager through parent.
     */
    @Override
    public final void onFetchSucceeded() {
        TaskScheduler.getInstance().execute(new SamplingRateUpdater(this, this.context, this.key, this.fallbackKey));
    }
}
