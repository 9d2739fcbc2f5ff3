package app.norrovia;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AdDialogManager manager;

    public DialogShowListener(AdDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        manager.showing.set(true);
    }
}
