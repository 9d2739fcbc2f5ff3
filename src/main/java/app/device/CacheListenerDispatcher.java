/*
 * Sends each cache event to every listener in ConnectivityUtil.listeners, then drops the map
 * entries whose keys are queued in ConnectivityUtil.pending.
 */
package app.device;

import cache.CacheListener;

import java.util.Iterator;

public final class CacheListenerDispatcher implements CacheListener {
    @Override
    public final void onEvent(int event) {
        Iterator it = ConnectivityUtil.listeners.values().iterator();

        while (it.hasNext()) {
                            ((CacheListener) it.next()).onEvent(event);
        }
        // Removal waits until iteration ends, because changing a HashMap while iterating its
        // values throws ConcurrentModificationException; pending itself is not cleared here.
        it = ConnectivityUtil.pending.iterator();

        while (it.hasNext()) {
                ConnectivityUtil.listeners.remove(it.next());
        }
    }
}
