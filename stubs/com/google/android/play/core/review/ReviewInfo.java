// Stand-in for Play Core's in-app review (an AAR only): the token of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
