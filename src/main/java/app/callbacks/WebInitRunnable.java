/*
 * Runnable whose only action is calling the static we.b().
 */
package app.callbacks;

import com.inmobi.media.we;

public final class WebInitRunnable implements Runnable {
    @Override
    public final void run() {
        we.b();
    }
}
