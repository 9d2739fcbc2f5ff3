/*
 * Passes every argument on to the dialog request base, and also keeps its own final copies of
 * placement, delay, display mode and immersive flag. Callers can therefore read these straight
 * from this class without going through the base.
 */
package ads.dialog;

import android.app.Dialog;

import ads.loader.AdStateTracker;
import ads.loader.DialogAdRequest;

/**
 * A request to show the app-open ad: its unit, the placement name, an optional dialog shown for
 * delayMillis around the ad, how the dialog is used (displayMode 0 none, 1 before, 2 after), and
 * whether the ad shows in immersive mode.
 */
public final class ConsentDialog extends DialogAdRequest {
    public final String placement;
    public final long delayMillis;
    public final int displayMode;
    public final boolean immersive;

    public ConsentDialog(AdStateTracker tracker, String placement, Dialog dialog, long delayMillis, int displayMode, boolean immersive) {
        super(tracker, placement, dialog, delayMillis, displayMode, immersive);
        this.placement = placement;
        this.delayMillis = delayMillis;
        this.displayMode = displayMode;
        this.immersive = immersive;
    }
}
