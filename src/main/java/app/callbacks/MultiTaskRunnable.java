/*
 * Runnable that holds a kind code and three untyped arguments, then casts them back on run() and
 * forwards them to one static call: kind 0 goes to g6_2.c, kind 1 to h2_2.b_2.a, and any other
 * kind to SdkProperties.a for Unity initialization.
 */
package app.callbacks;

import android.os.Handler;

import com.inmobi.media.f2_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.h2_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

public final class MultiTaskRunnable
        implements Runnable {

    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;


    // Unity initialization callback, always runs the default branch
    public MultiTaskRunnable(
            IUnityAdsInitializationListener first,
            UnityAds.UnityAdsInitializationError third,
            String second
    ) {
        // The error goes into third and the string into second, which are the slots the default
        // branch reads.
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form; the types of first, second and third must match what the chosen kind casts
     * them to, otherwise run() throws ClassCastException.
     */
    public MultiTaskRunnable(
            Object first,
            Object second,
            Object third,
            int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g6_2.c(
                        (g6_2) this.first,
                        (String) this.second,
                        (String) this.third
                );
                return;

            case 1:
                h2_2.b_2.a(
                        (f2_2) this.first,
                        (h2_2.b_2) this.second,
                        (Handler) this.third
                );
                return;

            default:
                SdkProperties.a(
                        (IUnityAdsInitializationListener) this.first,
                        (UnityAds.UnityAdsInitializationError) this.third,
                        (String) this.second
                );
                return;
        }
    }
}
