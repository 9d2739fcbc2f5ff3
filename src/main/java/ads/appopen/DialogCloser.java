/*
 * Closes the manager's loading dialog and forgets it, so a second call finds null and does
 * nothing.
 */
package ads.appopen;

import android.app.Dialog;
import android.content.Context;

import adcore.DismissHandler;

public final class DialogCloser implements DismissHandler {

    public DialogCloser(AppOpenManager manager) {
        this.manager = manager;
    }

    public final void dismissDialog() {
        AppOpenManager manager = this.manager;
        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            // Cancelling is turned on first, so a dialog that is not dismissed below, because its
            // context is missing or restricted or it is hidden, can still be closed by the user.
            dialog.setCancelable(true);
            manager.loadingDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = manager.loadingDialog.getContext();
                if (context != null && !context.isRestricted() && manager.loadingDialog.isShowing()) {
                    manager.loadingDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            manager.loadingDialog = null;
        }
    }

    public final AppOpenManager manager;
}
