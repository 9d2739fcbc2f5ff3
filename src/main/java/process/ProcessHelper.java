/*
 * A one-way flag: initialize sets it and nothing resets it. volatile makes the write visible to
 * all threads.
 */
package process;

import android.content.Context;

/**
 * Set up in a process of the app other than its main one; such a process loads no ads.
 */
public final class ProcessHelper {
    public static volatile boolean secondaryProcess = false;

    private ProcessHelper() {
    }

    public static void initialize(Context context) {
        secondaryProcess = true;
    }
}
