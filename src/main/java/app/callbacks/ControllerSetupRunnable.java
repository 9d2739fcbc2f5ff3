/*
 * Runnable that calls the static h2_2.a() when built with kind 0; any other kind makes run()
 * return without doing anything.
 */
package app.callbacks;

import com.inmobi.media.h2_2;

public final class ControllerSetupRunnable
        implements Runnable {

    public final int kind;

    public ControllerSetupRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                h2_2.a();
                return;
            default:
                return;
        }
    }

}
