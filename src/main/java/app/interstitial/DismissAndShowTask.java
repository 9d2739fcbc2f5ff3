/*
 * Runs after showWithDialog has put a dialog on screen and waited. It closes that dialog and then
 * shows the ad through the manager if the activity still exists. If the activity is gone, it
 * reports failure straight to the caller's own listener. An error while closing the dialog does
 * not stop the show from going ahead.
 */
package app.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ads.loader.AdListener2;

import java.lang.ref.WeakReference;

public final class DismissAndShowTask implements Runnable {

    public final InterstitialManager manager;

    public final AdRequestParams params;

    /**
     * Read when the task runs; an empty reference skips the show and takes the failure path.
     */
    public final WeakReference activityRef;

    public final Activity activity;

    /**
     * The wrapping listener built by showWithDialog, used for the show itself.
     */
    public final AdListener2 callback;

    /**
     * The caller's unwrapped listener, used only to report failure when the activity is gone; it
     * may be null.
     */
    public final AdListener2 listener;

    public DismissAndShowTask(InterstitialManager manager, AdRequestParams params, WeakReference weakReference, Activity activity, AdListener2 callback, AdListener2 adCallback) {
        this.manager = manager;
        this.params = params;
        this.activityRef = weakReference;
        this.activity = activity;
        this.callback = callback;
        this.listener = adCallback;
    }

    @Override
    public final void run() {
        final AdRequestParams params = this.params;
        final InterstitialManager manager = this.manager;
        try {
            Dialog dialog = params.dialog;
            final Context context = dialog.getContext();
            if (dialog.isShowing()) {
                // A dialog whose context is null or restricted is not dismissed. Instead it
                // becomes closable by the back key or a touch outside it.
                if (context == null || context.isRestricted()) {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                } else {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any dialog error is printed and ignored, so the show or failure step below still
            // runs.
            e.printStackTrace();
        }
        if (activityRef.get() != null) {
            manager.showAd(this.activity, params, this.callback);
        } else {
            AdListener2 adCallback = this.listener;
            if (adCallback != null) {
                // Same failure pair showAd reports: onAdFailed(null), then visibility false.
                adCallback.onAdFailed(null);
                adCallback.onVisibilityChanged(false);
            }
        }
    }
}
