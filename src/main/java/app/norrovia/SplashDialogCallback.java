/*
 * Handles config results for one specific activity, passed in at construction and held weakly. It
 * mirrors SplashCallback but posts ShowDialogTask. onAdLoaded posts a non-forcing task, which
 * tears down. onAdFailed stores the received config, evaluates shouldShowDialog in an executed
 * task, and posts ShowDialogTask with the result. Both methods return early while a dialog is
 * showing.
 */
package app.norrovia;

import android.app.Activity;


import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import callbacks.ConfigCallback;
import app.lifecycle.LifecycleApplication;
import scheduler.TaskScheduler;

public final class SplashDialogCallback extends ConfigCallback {

    public final AdDialogManager manager;
    /**
     * Weak, so a pending task does not keep a closed activity alive; ShowDialogTask aborts when it
     * finds this cleared.
     */
    public final WeakReference<Activity> activityRef;

    public Activity activity;

    public SplashDialogCallback(AdDialogManager manager, Activity activity) {
        super(0);
        this.manager = manager;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onAdLoaded() {
        AdDialogManager instance = AdDialogManager.INSTANCE;
        // decodes an obfuscated string whose value is not used
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        new String(data, StandardCharsets.UTF_8);

        // The showing check comes after the byte loop, so it runs on every call, and an active
        // dialog leaves the round without a task.
        if (manager.showing.get()) {
            return;
        }

        // false forces the teardown branch of ShowDialogTask.
        TaskScheduler.getInstance().post(new ShowDialogTask(this, false));
    }

    @Override
    public final void onAdFailed(AppConfig o) {

        if (manager.showing.get()) {
            return;
        }

        TaskScheduler.getInstance().execute(() -> {
            // Written before shouldShowDialog, which reads manager.config and returns false when
            // it is null or disabled.
            manager.config = o;
            boolean show = AdDialogManager.shouldShowDialog(manager, LifecycleApplication.instance);
            // A true result lets ShowDialogTask show the dialog; false sends it down the teardown
            // path.
            TaskScheduler.getInstance().post(new ShowDialogTask(this, show));
        });
    }
}
