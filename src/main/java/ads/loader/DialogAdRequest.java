/*
 * Request carrying a Dialog, its show time and a style. The constructor always sets cancelable to
 * false, since it takes no parameter for it, and stores isDefault in the inherited flagged field.
 */
package ads.loader;

import android.app.Dialog;

public class DialogAdRequest extends FlaggedAdRequest {
    public final boolean cancelable;

    public final int style;

    public final Dialog dialog;

    public final long showTimeMillis;

    public DialogAdRequest(AdStateTracker request, String name,
                           Dialog dialog, long showTimeMillis,
                           int style, boolean isDefault) {
        this.tracker = request;
        this.name = name;
        this.dialog = dialog;
        this.showTimeMillis = showTimeMillis;
        this.style = style;
        this.cancelable = false;
        this.flagged = isDefault;
    }
}
