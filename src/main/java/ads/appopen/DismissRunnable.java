/*
 * Dismisses a consent dialog, then goes on to show the ad, or reports failure when the activity is
 * gone. The activity is held through a WeakReference, so it may have been collected by the time
 * the runnable executes. In that case the listener, if one was given, gets onAdFailed with a null
 * error and is then told visibility is false.
 */
package ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ads.dialog.ConsentDialog;
import ads.dialog.DialogCallback;
import ads.loader.AdListener2;

public final class DismissRunnable implements Runnable {
    public final AppOpenManager manager;
    public final ConsentDialog dialogState;
    public final WeakReference activityRef;
    public final DialogCallback callback;
    public final DialogCallback listener;

    public DismissRunnable(AppOpenManager manager, ConsentDialog dialogState, WeakReference activityRef, AppOpenManager.DialogHost callback, DialogCallback listener) {
        this.manager = manager;
        this.dialogState = dialogState;
        this.activityRef = activityRef;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsentDialog dialogState = this.dialogState;
        manager.getClass();
        try {
            Dialog dialog = dialogState.dialog;
            Context context = dialog.getContext();
            // A showing dialog whose context is missing or restricted is not dismissed but made
            // cancelable, which leaves the user a way to close it.
            if (dialog.isShowing()) {
                if (context != null && !context.isRestricted()) {
                    dialog.dismiss();
                } else {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // This step runs even when dismissal threw, since the exception is only printed.
        Reference activityRef = this.activityRef;
        if (activityRef.get() != null) {
            manager.showAd((Activity) activityRef.get(), dialogState, this.callback);
        } else {
            AdListener2 listener = this.listener;
            if (listener != null) {
                listener.onAdFailed(null);
                listener.onVisibilityChanged(false);
            }
        }
    }
}
