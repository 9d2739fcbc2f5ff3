/*
 * Runnable whose only action is calling the static ld.g().
 */
package app.callbacks;

import com.inmobi.media.ld;

public final class SessionTrackRunnable implements Runnable {
    @Override
    public final void run() {
        ld.g();
    }
}
