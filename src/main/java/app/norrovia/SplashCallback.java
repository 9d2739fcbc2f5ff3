/*
 * Handles config results for the activity stored in the manager. onAdLoaded posts a non-forcing
 * DialogResetTask, which tears down. onAdFailed stores the received config, runs shouldShowDialog
 * in a task submitted with execute, and then posts DialogResetTask with the result. Both methods
 * return at once while a dialog is showing.
 */
package app.norrovia;

import callbacks.ConfigCallback;
import app.lifecycle.LifecycleApplication;
import scheduler.TaskScheduler;

public final class SplashCallback extends ConfigCallback {

    public final AdDialogManager manager;

    public SplashCallback(AdDialogManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded() {

        if (manager.showing.get()) {
            return;
        }

        TaskScheduler.getInstance().post(new DialogResetTask(this, false));
    }

    @Override
    public final void onAdFailed(AppConfig o) {

        if (manager.showing.get()) {
            return;
        }

        // The config is stored before shouldShowDialog runs, because that method reads
        // manager.config.
        TaskScheduler.getInstance().execute(() -> {
            manager.config = o;
            boolean show = AdDialogManager.shouldShowDialog(manager, LifecycleApplication.instance);
            // Only the resulting DialogResetTask is handed back through post, so showing or
            // tearing down happens there.
            TaskScheduler.getInstance().post(new DialogResetTask(this, show));
        });
    }
}
