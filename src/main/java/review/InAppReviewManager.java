package review;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.d_2;
import com.google.android.play.core.review.f_2;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.RateAndExitDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import playcore.PendingTaskListener;
import playcore.PlayLogger;
import playcore.ServiceConnector;
import playcore.ServiceRequestRunnable;
import reviewerrors.ReviewErrorCodes;

/**
 * Requests review info from the Play Store service and hands the resulting task to a
 * ReviewCompleteListener.
 */
public final class InAppReviewManager {

    public static volatile InAppReviewManager instance;

    public com.google.android.play.core.review.c_2 reviewManager;
    public ReviewInfo reviewInfo;



    /**
     * When activity is null the callback must be non-null, since onError is called on it directly
     * before returning.
     */
    public void requestReview(BaseActivity activity, RateAndExitDialog.RateAction.ReviewListener callback) {
        if (activity == null) {
            // Decodes an obfuscated message.
            byte[] data = {-20, 61, 23, 85, 28, 18, -3, -42, -83, 55, 16, 28, 4, 14, -27, -61};
            byte[] key = {-115, 94, 99, 60, 106, 123, -119, -81};
            for (int i = 0, k = 0; i < 16; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            callback.onError(new String(data, StandardCharsets.UTF_8));
            return;
        }

        // The activity is used only when the application context is null.
        Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            appContext = activity;
        }
        // A new manager is built on every call, replacing the one from any earlier call.
        this.reviewManager = new com.google.android.play.core.review.c_2(new f_2(appContext));

        // Requests the review flow from the Play Store service.
        f_2 service = this.reviewManager.a;
        PlayLogger logger = f_2.c;
        logger.info("requestInAppReview (%s)", service.b);
        Task request;
        // Without a connector the task fails at once with code -1 and the service is never
        // contacted.
        if (service.a == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.logFormatted(logger.tag,
                        "Play Store app is either not installed or not the official version", noArgs);
            }
            Locale locale = Locale.getDefault();
            HashMap errorNames = ReviewErrorCodes.names;
            Integer errorCode = -1;
            // The description stays empty unless -1 has an entry in the names table.
            String description = !errorNames.containsKey(errorCode) ? ""
                    : androidx.appcompat.view.a_2.d((String) errorNames.get(errorCode),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorCodes.anchors.get(errorCode), ")");
            String message = String.format(locale, "Review Error(%d): %s", -1, description);
            Status status = new Status(-1, message);
            request = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ServiceConnector connector = service.a;
            d_2 requestTask = new d_2(service, source, source);
            // The source is tracked under the lock before the request is posted, so it is
            // registered before the runnable can complete it.
            synchronized (connector.lock) {
                connector.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new PendingTaskListener(connector, source));
            }
            synchronized (connector.lock) {
                // getAndIncrement returns the previous count, so this is logged only when a
                // connection was already counted.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    PlayLogger connectorLogger = connector.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        PlayLogger.logFormatted(connectorLogger.tag, "Already connected to the service.", noArgs);
                    }
                }
            }
            ServiceRequestRunnable runnable = new ServiceRequestRunnable(connector, source, requestTask);
            // The request runs on the connector's handler; this method returns right after
            // posting, with the task still pending.
            connector.getHandler().post(runnable);
            request = source.getTask();
        }

        // Both branches end in a Task, so the missing-service failure reaches the listener the
        // same way as a service error.
        request.addOnCompleteListener(new ReviewCompleteListener(this, callback, activity));
        
    }
}
