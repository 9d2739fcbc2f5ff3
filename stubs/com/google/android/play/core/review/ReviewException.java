// Stand-in for Play Core's in-app review (an AAR only): a failed review request and its code.
package com.google.android.play.core.review;

public final class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
