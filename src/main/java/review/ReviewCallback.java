/*
 * Receives the outcome of a review request: onReviewReady with the info, or onError with a
 * message.
 */
package review;

import com.google.android.play.core.review.ReviewInfo;

public interface ReviewCallback {
    void onReviewReady(ReviewInfo reviewInfo);

    void onError(String message);
}
