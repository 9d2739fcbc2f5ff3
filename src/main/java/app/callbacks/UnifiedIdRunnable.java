/*
 * Runnable that calls gb_2.e() for kind 0 and the static InMobiUnifiedIdService.a() for any other
 * kind.
 */
package app.callbacks;

import com.inmobi.media.gb_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class UnifiedIdRunnable implements Runnable {
    public final int kind;

    public UnifiedIdRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                gb_2.e();
                return;
            default:
                InMobiUnifiedIdService.a();
                return;
        }
    }
}
