/*
 * Runnable whose only action is calling the static o3_2.E().
 */
package app.callbacks;

import com.inmobi.media.o3_2;

public final class ManagerEnableRunnable implements Runnable {
    @Override
    public final void run() {
        o3_2.E();
    }
}
