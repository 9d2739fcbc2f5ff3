/*
 * A Runnable that SplashCallback posts to finish one config round for the manager's stored
 * activity. If the activity is gone or force is false, it tears down: callback touch, one-shot
 * cleanup, and the showing flag reset. Otherwise, if no dialog is already showing, it asks the
 * manager to show one and increments retry.
 */
package app.norrovia;

import java.nio.charset.StandardCharsets;

public final class DialogResetTask implements Runnable {

    public final SplashCallback owner;
    public final boolean force;

    public DialogResetTask(SplashCallback owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final void run() {

        AdDialogManager manager = owner.manager;

        boolean activityAlive =
                manager.activityRef != null &&
                        manager.activityRef.get() != null;

        // force is false when the config fetch produced nothing to act on (onAdLoaded) or when
        // shouldShowDialog returned false.
        if (!activityAlive || !force) {
            // decodes an obfuscated string whose value is not used
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
            manager.cleanupResources();
            Cleanup cleanup = manager.cleanup;
            if (cleanup != null) {
                cleanup.execute();
            }
            // Cleared after running so the same cleanup cannot run again on a later reset.
            manager.cleanup = null;
            manager.showing.set(false);
            return;
        }

        // decodes an obfuscated string whose value is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        new String(data, StandardCharsets.UTF_8);
        manager.showing.get();

        // The showing guard keeps a second dialog from being stacked over one already on screen.
        if (!manager.showing.get()) {
            DialogCallback callback = manager.callback;
            if (callback != null) {
                // fails when no listener is set
                callback.listener.getClass();
            }
            // The weak reference is read again here; if it was cleared meanwhile, showDialog
            // receives null and takes its own abort path.
            manager.showDialog(
                    manager.activityRef.get()
            );
            manager.retry++;
        }
    }
}
