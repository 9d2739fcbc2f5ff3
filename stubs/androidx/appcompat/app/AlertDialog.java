// Stand-in for AppCompat's AlertDialog: the framework AlertDialog under AppCompat's name.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Has no Builder, unlike AppCompat's AlertDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
