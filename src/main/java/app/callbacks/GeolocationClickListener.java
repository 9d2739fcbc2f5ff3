package app.callbacks;

import app.norrovia.AdDialogManager;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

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
        switch (this.kind) {
            case 0:
                ib_2$h.a(
                        (GeolocationPermissions.Callback) this.first,
                        (String) this.second,
                        dialog,
                        which
                );
                return;

            default:
                AdDialogManager adm = (AdDialogManager) this.first;
                Activity activity = (Activity) this.second;
                AdDialogManager instance = AdDialogManager.INSTANCE;
                // XOR-decode the stored string
                byte[] text = {};
                byte[] mask = {};
                for (int i = 0, j = 0; i < 19; i++, j++) {
                    if (j >= 8) {
                        j = 0;
                    }
                    text[i] ^= mask[j];
                }
                new String(text, StandardCharsets.UTF_8);

                adm.notifyCleanup();

                if (!adm.isForced()) {
                    adm.dismissIfInvalid(activity);
                }
                return;
        }
    }

}
