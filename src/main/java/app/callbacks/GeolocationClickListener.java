/*
 * Dialog click listener that, on click, releases an AdDialogManager's resources and dismisses its
 * dialog from the given activity unless the manager reports itself forced.
 */
package app.callbacks;

import app.norrovia.AdDialogManager;

import android.app.Activity;
import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public GeolocationClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only a default branch exists, so every kind value takes it; first must be an
        // AdDialogManager and second an Activity, or the casts throw.
        switch (this.kind) {
            default:
                AdDialogManager adm = (AdDialogManager) this.first;
                Activity activity = (Activity) this.second;
                AdDialogManager instance = AdDialogManager.INSTANCE;
                // XOR-decode the stored string
                byte[] text = {};
                byte[] mask = {};
                // The mask index restarts after 8 positions.
                for (int i = 0, j = 0; i < text.length; i++, j++) {
                    if (j >= 8) {
                        j = 0;
                    }
                    text[i] ^= mask[j];
                }
                new String(text, StandardCharsets.UTF_8);

                // Cleanup runs before the forced check, so resources are released even when the
                // dialog stays open.
                adm.cleanupResources();

                if (!adm.isForced()) {
                    adm.dismissDialog(activity);
                }
                return;
        }
    }

}
