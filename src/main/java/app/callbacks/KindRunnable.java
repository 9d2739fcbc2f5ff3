/*
 * Runnable that picks a static routine by kind: kind 0 calls g5_2.c(), and every other value calls
 * gb_2.a().
 */
package app.callbacks;

import com.inmobi.media.g5_2;
import com.inmobi.media.gb_2;

public final class KindRunnable implements Runnable {
    public final int kind;

    public KindRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g5_2.c();
                return;
            default:
                gb_2.a();
                return;
        }
    }
}
