/*
 * Runnable that calls o2_2.a() for kind 0 and o3_2.I() for every other kind value.
 */
package app.callbacks;

import com.inmobi.media.o2_2;
import com.inmobi.media.o3_2;

public final class OptionRunnable implements Runnable {
    public final int kind;

    public OptionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                o2_2.a();
                return;
            default:
                o3_2.I();
                return;
        }
    }
}
