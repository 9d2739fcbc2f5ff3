/*
 * Handles completion of the review-info request started by InAppReviewManager. On success it
 * stores the result on the manager, tells the callback, and launches the review flow with the
 * manager's ReviewManager and the stored activity. A null result or a failed task is reported
 * through onError instead. The callback may be null and is checked before each use.
 */
package review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity;

import java.nio.charset.StandardCharsets;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    /**
     * State is shared both ways: reviewManager must already be set on the manager, and reviewInfo
     * is written here.
     */
    public final InAppReviewManager manager;
    public final ReviewCallback callback;
    /**
     * Kept as a plain Activity because launchReviewFlow takes one, though the constructor only
     * accepts a BaseActivity.
     */
    public final Activity activity;

    public ReviewCompleteListener(InAppReviewManager manager,
                                  ReviewCallback callback, BaseActivity<?> activity) {
        this.manager = manager;
        this.callback = callback;

        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {

            // The result is stored before the null check, so a null result also overwrites any
            // earlier reviewInfo.
            manager.reviewInfo = task.getResult();
            if (manager.reviewInfo == null) {
                if (callback != null) {
                    // Decodes an obfuscated message.
                    byte[] data = {-16, -49, -127, -60, 98, -9, -62, 6, -28, -59, -41, -60, 116, -96, -27, 29, -18, -58};
                    byte[] key = {-126, -86, -9, -83, 7, -128, -117, 104};
                    // XORs the 18 data bytes with the 8-byte key, with k wrapping to 0 after 7;
                    // for example data[16] uses key[0]. The resulting UTF-8 text goes to onError.
                    for (int i = 0, k = 0; i < 18; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    callback.onError(new String(data, StandardCharsets.UTF_8));
                }
            } else {
                // onReviewReady runs before launchReviewFlow is called.
                if (callback != null)
                    callback.onReviewReady(manager.reviewInfo);

                // The flow is launched even when the callback is null. Its end tells nothing: the
                // store does not say whether the user left a review.
                manager.reviewManager.launchReviewFlow(activity, manager.reviewInfo).addOnCompleteListener(
                        flow -> { });
            }

        } else {
            // Decodes an obfuscated message.
            byte[] data = {-57, 44, 22, -65, -40, 45, 71, -55, -41, 48, 15, -66, -59};
            byte[] key = {-78, 66, 125, -47, -73, 90, 41, -23};
            // Builds the default error text from 13 bytes, XORed with the key the same way;
            // data[8] uses key[0].
            for (int i = 0, k = 0; i < 13; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            String except = new String(data, StandardCharsets.UTF_8);
            // Only a ReviewException replaces the default text with its own message. Any other
            // exception, or a null one, keeps the default, since instanceof is false for null.
            if (task.getException() instanceof ReviewException) {
                ((ReviewException) task.getException()).getErrorCode();
                except = ((ReviewException) task.getException()).getMessage();
            }

            // A null callback means the failure is dropped silently.
            if (callback != null)
                callback.onError(except);


        }
    }


}
