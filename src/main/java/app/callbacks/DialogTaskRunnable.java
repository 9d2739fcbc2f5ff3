/*
 * Runnable that closes an ad dialog held by a request, clears the host's isShowingAd flag and
 * reports the stored visibility flag to an optional listener. The only constructor fixes kind at
 * 1, and run() has only a default branch, so every instance takes the same path.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;

import ads.appopen.AppOpenManager;

import ads.loader.AdListener2;
import ads.loader.DialogAdRequest;

import ads.dialog.ConsentDialog;
import ads.dialog.DialogCallback;

public final class DialogTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean  flag;
    public final Object third;


    /**
     * Stores host in first, request in second and listener in third; run() casts them back in that
     * slot order.
     */
    public DialogTaskRunnable(
            AppOpenManager.DialogHost host,
            ConsentDialog request,
            DialogCallback listener,
            boolean show
    ) {
        this.kind           = 1;
        this.first          = host;
        this.second         = request;
        this.third          = listener;
        this.flag           = show;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            default:
                AppOpenManager.DialogHost host = (AppOpenManager.DialogHost) this.first;
                DialogAdRequest request = (DialogAdRequest) this.second;
                AdListener2 listener = (AdListener2) this.third;

                try {
                    Dialog dialog = request.dialog;
                    Context context = dialog.getContext();

                    // A dialog that is not showing is left alone. When its context is null or
                    // restricted, the dialog is made cancelable by back press or outside touch
                    // instead of being dismissed.
                    if (dialog.isShowing()) {

                        if ((context == null) || context.isRestricted()) {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                        else {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // clear the busy flag even when the dialog could not be dismissed
                host.outer.isShowingAd = false;
                if (listener != null) {
                    listener.onVisibilityChanged(this.flag);
                }
                return;
        }
    }
}
