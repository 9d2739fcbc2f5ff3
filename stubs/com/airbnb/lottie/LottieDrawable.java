// Stand-in for Lottie's LottieDrawable (an AAR only): its repeat constants.
package com.airbnb.lottie;

import android.animation.ValueAnimator;

public final class LottieDrawable {
    public static final int RESTART = ValueAnimator.RESTART;
    public static final int REVERSE = ValueAnimator.REVERSE;
    public static final int INFINITE = ValueAnimator.INFINITE;

    private LottieDrawable() {
    }
}
