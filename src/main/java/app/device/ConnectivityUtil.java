/*
 * Holds static listener registries shared with the cache dispatcher and answers whether the device
 * currently has a usable network.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cache.CacheListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public final class ConnectivityUtil {
    /**
     * Registered cache listeners keyed by owner object; CacheListenerDispatcher notifies every
     * value and removes the keys listed in pending.
     */
    public static  final   HashMap<Object, CacheListener>  listeners = new HashMap();
    public  static  NetworkChangeReceiver connectionInfo  = null;
    public static  final ArrayList pending         = new ArrayList();


    /**
     * Returns true only when context is non-null, the decoded service lookup yields a
     * ConnectivityManager, and an active network exists and reports itself available; every other
     * case gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr;
        boolean value = false;

        if (context != null) {
            // XOR-decode the system service name
            byte[] service = {};
            byte[] mask = {};
            for (int i = 0, j = 0; i < service.length; i++, j++) {
                if (j >= mask.length) {
                    j = 0;
                }
                service[i] ^= mask[j];
            }
            if ((mgr = (ConnectivityManager) context.getSystemService(new String(service,
                    StandardCharsets.UTF_8))) != null) {

                NetworkInfo info = mgr.getActiveNetworkInfo();
                if ((info != null) && info.isAvailable()) {
                        value = true;
                }
            }
        }
        return value;
    }

}
