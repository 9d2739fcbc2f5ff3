/*
 * Consent form dismissal listener that resumes ad loading through AdManager.loadAds with the
 * manager's own context.
 */
package ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import ads.init.AdInitCallback;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdManager manager;
    public final Activity activity;
    public final AdInitCallback callback;

    public ConsentDismissListener(AdManager manager, Activity activity, AdInitCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The form error is ignored. Loading resumes on every dismissal, with the original activity
     * and callback, so the first caller still gets its result.
     */
    @Override
    public final void onConsentFormDismissed(FormError error) {
        AdManager adManager = manager;
        adManager.loadAds(adManager.context, activity, callback);
    }
}
