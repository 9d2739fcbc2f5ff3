/*
 * Starts the Play in-app review flow for an activity. A lazily created singleton makes a new
 * ReviewManager on each request and asks it for review info. It hands the resulting Task to
 * ReviewCompleteListener, which writes the info back onto this instance and launches the flow.
 * Results and errors reach the caller through ReviewCallback, and a null activity is reported at
 * once through onError.
 */
package review;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity;

import java.nio.charset.StandardCharsets;

public final class InAppReviewManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile InAppReviewManager instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, keeps two racing threads from both creating one.
     */
    public static InAppReviewManager getInstance() {
        if (instance == null) {
            synchronized (InAppReviewManager.class) {
                if (instance == null) {
                    instance = new InAppReviewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced on every request. ReviewCompleteListener later uses it to launch the flow, so it is
     * assigned before the request starts.
     */
    public ReviewManager reviewManager;
    /**
     * Written by ReviewCompleteListener when the request completes successfully; null until then.
     */
    public ReviewInfo reviewInfo;



    /**
     * When activity is null, callback must not be null, because onError is called on it directly.
     */
    public void requestReview(BaseActivity<?> activity, ReviewCallback callback) {
        if (activity == null) {
            // Decodes an obfuscated message.
            byte[] data = {-20, 61, 23, 85, 28, 18, -3, -42, -83, 55, 16, 28, 4, 14, -27, -61};
            byte[] key = {-115, 94, 99, 60, 106, 123, -119, -81};
            // XORs each of the 16 data bytes with key[k], with k cycling 0 to 7; for example
            // data[8] uses key[0].
            for (int i = 0, k = 0; i < 16; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            callback.onError(new String(data, StandardCharsets.UTF_8));
            // Returns before any ReviewManager is created.
            return;
        }

        // Falls back to the activity itself when it has no application context.
        Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            appContext = activity;
        }
        this.reviewManager = ReviewManagerFactory.create(appContext);

        // Requests the review flow from the Play Store service.
        Task<ReviewInfo> request = this.reviewManager.requestReviewFlow();

        // A missing service and a service error both end in a failed Task and reach the listener
        // the same way.
        request.addOnCompleteListener(new ReviewCompleteListener(this, callback, activity));
        
    }
}
