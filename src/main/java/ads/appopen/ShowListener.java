/*
 * Reacts to a dialog being shown. When the manager holds a current activity reference and its
 * loading dialog is showing, that loading dialog is closed through the app-open config's
 * dialogHandler.
 */
package ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import adcore.DismissHandler;
import ads.AdManager;

public final class ShowListener implements DialogInterface.OnShowListener {

    public ShowListener(DialogCloser owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface di) {
        AppOpenManager manager = owner.manager;
        if (manager.currentActivity != null) {
            Dialog loadingDialog = manager.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                AdManager settings = AdManager.instance;
                DismissHandler dismisser = settings.getAppOpenConfig().dialogHandler;
                Activity activity = manager.currentActivity.get();
                ((DialogCloser) dismisser).dismissDialog();
            }
        }
    }

    public final DialogCloser owner;
}
