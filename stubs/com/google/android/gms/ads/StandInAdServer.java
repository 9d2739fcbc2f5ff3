// Stand-in for the Google Mobile Ads (AdMob) SDK: the "ad server" of the stand-in. Every load
// answers with a blank ad, posted to the main thread like the SDK's callbacks; a test may make the
// next loads fail with failNextLoads(n). Not part of the real SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAdServer {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static int failuresLeft = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdServer() {
    }

    /** The next n loads of any format fail with "no fill" (code 3). */
    public static synchronized void failNextLoads(int n) {
        failuresLeft = n;
    }

    /** Answers one load request: null for a blank ad, or the error the load fails with. */
    static synchronized LoadAdError answer() {
        if (failuresLeft > 0) {
            failuresLeft--;
            return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        }
        return null;
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }
}
