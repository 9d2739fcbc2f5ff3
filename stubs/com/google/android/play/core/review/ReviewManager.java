// Stand-in for Play Core's in-app review (an AAR only). Store review is not rebuilt: a request
// completes at once with a ReviewInfo, and the review flow completes without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forResult(new ReviewInfo());
    }

    /**
     * Nothing is shown here, where Play Core may show its review card.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.forResult(null);
    }
}
