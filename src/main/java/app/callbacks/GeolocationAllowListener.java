/*
 * Dialog click listener holding a WebView geolocation origin and its permission callback; each
 * click passes both, with the dialog and the pressed button id, to ib_2$h.b.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ib_2$h.b(callback, origin, dialog, which);
    }
}
