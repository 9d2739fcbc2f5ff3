/*
 * Reads listener once into a local, so a concurrent clear cannot null it between the check and the
 * call. With no listener, broadcasts are ignored.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cache.CacheListener;

/**
 * Receives connectivity broadcasts and tells its listener 0 when the device is connected, 1 when
 * it is not.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public CacheListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        CacheListener current = listener;
        if (current != null) {
            // Connectivity is checked afresh on each broadcast instead of being read from the
            // intent.
            current.onEvent(ConnectivityUtil.isNetworkAvailable(context) ? 0 : 1);
        }
    }
}
