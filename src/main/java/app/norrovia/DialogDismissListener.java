package app.norrovia;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final AdDialogManager manager;

    public DialogDismissListener(AdDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        manager.showing.set(false);
        if (manager.dialog == dialog) {
            manager.dialog = null;
        }
        Cleanup cleanup = manager.cleanup;
        if (cleanup != null) {
            cleanup.execute();
        }
        manager.cleanup = null;
    }
}
