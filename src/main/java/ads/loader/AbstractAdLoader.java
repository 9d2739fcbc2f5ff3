/*
 * Base ad loader that keeps in-flight ad content keyed by AdStateTracker, schedules one load
 * timeout per loader id, and defers loading until the network returns. prepareAd cancels any
 * earlier timeout for the id and stops if AdEnvironment.instance is not ready. When offline, it
 * registers a connectivity listener unless the request is an ExemptRequest, then schedules a
 * TimeoutRunnable. On a connected event in the foreground, that listener unregisters itself, calls
 * onRequestReset and then the subclass's startLoad; in the background it calls prepareAd again.
 * The requests map is guarded by its own monitor, while prepareAd, cancelTimeout and
 * unregisterReceiver2 synchronize on the loader.
 */
package ads.loader;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import adtypes.ExemptRequest;
import app.device.CacheListenerDispatcher;
import app.device.ConnectivityUtil;
import app.lifecycle.LifecycleApplication;
import cache.CacheListener;
import codec.ByteDecoder;
import app.device.NetworkChangeReceiver;
import scheduler.TaskScheduler;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class AbstractAdLoader<
        A extends AdContent,
        I extends AdContent,
        LCB extends AdLoaderCallback<I>,
        LC extends AdRequestOptions,
        IC extends AdBooleanConfig
        >

        implements AdLoadCallback2<I, LCB, LC> {

    /**
     * Ad content per tracker. putRequest, removeRequest and getRequest lock this map itself rather
     * than the loader, so they never wait on the synchronized prepareAd or cancelTimeout.
     */
    public final ArrayMap<AdStateTracker, A> requests
            = new ArrayMap<>();

    public final Object lock = new Object();
    /**
     * At most one scheduled timeout per loader id. While a key is present, its runnable may still
     * fire, so cancelTimeout must run before a new one is stored.
     */
    public final HashMap<Object, Runnable> pendingRunnables = new HashMap<>();
    public final HashMap<AdStateTracker, Boolean> pendingImpressions = new HashMap<>();
    /**
     * Connectivity listeners built by registerReceiver2, keyed by loader id; unregisterReceiver2
     * only acts on keys found here.
     */
    public final HashMap<Object, CacheListener> receivers = new HashMap<>();

    /**
     * Simple name of the concrete subclass, so a subclass named BannerLoader yields
     * "BannerLoader".
     */
    public final String tag = getClass().getSimpleName();

    public abstract int getAdType();

    /**
     * Delay handed to TaskScheduler in prepareAd, derived from the request's tracker.
     */
    public abstract long getRequestTimeout(AdStateTracker requestInfo);

    public abstract IC getConfig();

    /**
     * Common sink for the four track methods, each of which passes the string returned by
     * ByteDecoder.decode as namePrefix.
     */
    public abstract void reportAdEvent(
            Context context, AdStateTracker request,
            String adUnitId, String namePrefix
    );

    /**
     * Hook run by the connectivity listener right before it restarts a load through startLoad.
     */
    public void onRequestReset(AdStateTracker stateTracker) {
        // Do nothing, used to perform follow up action
    }

    /**
     * Like trackClick, trackImpression and trackCacheHit, this does nothing itself and forwards to
     * reportAdEvent.
     */
    public final void trackRequest(Context context,
                             AdStateTracker requestInfo,
                             String adUnitId) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        reportAdEvent(context, requestInfo, adUnitId, ByteDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void trackClick(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        reportAdEvent(context, requestInfo, adUnitId, ByteDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void trackImpression(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        reportAdEvent(context, requestInfo, adUnitId, ByteDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void trackCacheHit(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        reportAdEvent(context, requestInfo, adUnitId, ByteDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * ArrayMap.put overwrites, so a second put for the same tracker replaces the earlier content.
     */
    public final void putRequest(AdStateTracker requestInfo, A request) {
        synchronized (requests) {
            requests.put(requestInfo, request);
        }
    }

    /**
     * Returns the removed content, or null if the tracker had no entry.
     */
    public final A removeRequest(AdStateTracker requestInfo) {
        synchronized (requests) {
            return this.requests.remove(requestInfo);
        }
    }

    @Nullable
    public final A getRequest(AdStateTracker requestInfo) {
        synchronized (requests) {
            return requests.get(requestInfo);
        }
    }

    /**
     * Synchronized on the loader; the nested cancelTimeout and unregisterReceiver2 calls take the
     * same monitor again, which Java allows.
     */
    public final synchronized void prepareAd(final Context context,
                                             final AdRequestOptions request,
                                             Object loaderId,
                                             final AdLoaderCallback listener) {
        cancelTimeout(loaderId); // remove timeout first, to prevent duplication

        AdEnvironment environment = AdEnvironment.instance;
        // Returning here leaves the old timeout cancelled and none scheduled, so no timeout
        // callback reaches the listener for this call.
        if (!environment.isReady())
            return;

        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        // Weak so that the scheduled TimeoutRunnable does not keep the caller's Context alive.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Any old listener for this id is removed first, so one id has one entry in receivers.
        // Registration uses the environment's context, not the caller's.
        if (!ConnectivityUtil.isNetworkAvailable(contextRef.get())
                && !(request instanceof ExemptRequest)) {
            unregisterReceiver2(loaderId);

            // Context might be null
            registerReceiver2(
                    environment.getContext(),
                    (LC) request, (LCB) listener, loaderId);
        }

        Runnable mRunnable = new TimeoutRunnable(this, request, listener, loaderId, contextRef);

        // Cleared before the key check so that a rejected id, such as null, leaves no stale entry
        // behind.
        pendingRunnables.remove(loaderId);

        // A timeout is scheduled only for a non-null id that is not an empty String. For example,
        // "" gets none, while any non-String key is accepted.
        if (loaderId != null && (!(loaderId instanceof String) || !TextUtils.isEmpty(loaderId.toString()))) {
            pendingRunnables.put(loaderId, mRunnable);
            TaskScheduler.getInstance().schedule(getRequestTimeout(request.tracker), mRunnable);
        }
    }

    /**
     * No-op when no runnable is stored; otherwise the scheduler cancels the runnable before its
     * entry is dropped.
     */
    public final synchronized void cancelTimeout(Object key) {
        if (pendingRunnables.get(key) != null) {
            byte[] data = {};
            byte[] cipherKey = {};
            int length = data.length;
            int keyLength = cipherKey.length;
            int i = 0;
            int j = 0;
            while (i < length) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= cipherKey[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);

            TaskScheduler.getInstance().cancel(pendingRunnables.get(key));
            pendingRunnables.remove(key);
        }
    }

    /**
     * Not synchronized itself; from prepareAd it runs under the loader's monitor. The shared
     * NetworkChangeReceiver is created and registered lazily on first use.
     */
    public final void registerReceiver2(
            Context context,
            final LC request,
            final LCB listener,
            final Object loaderId) {
        // Context might be null
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        CacheListener receiver = new CacheListener() {
            // Result code 0 drives the whole reaction; any other code is ignored.
            @Override
            public final void onEvent(int resultCode) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});

                AdEnvironment environment = AdEnvironment.instance;
                if (!environment.isReady())
                    return;

                // Once the context is collected, the listener stays registered but does nothing.
                if (contextRef.get() == null) {
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }

                // 0 means the device is connected
                if (resultCode == 0) {
                    // In the background, prepareAd re-runs the connectivity check and reschedules
                    // the timeout instead of loading.
                    if (LifecycleApplication.isInBackground()) {
                        prepareAd(contextRef.get(), request, loaderId, listener);
                    } else {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});

                        // A settings fetchResult of 2 triggers initAndFetchConfig before the load
                        // starts.
                        if (environment.getSettings().fetchResult == 2) {
                            environment.getSettings().initAndFetchConfig();
                        }

                        // The background state is checked again after the fetch. The listener is
                        // removed before startLoad, so a later connected event cannot start a
                        // second load for this id.
                        if (environment.getSettings() != null && !LifecycleApplication.isInBackground()) {
                            unregisterReceiver2(loaderId);
                            onRequestReset(request.tracker);
                            startLoad(contextRef.get().getApplicationContext(),
                                    request, listener);
                        }
                    }
                }
            }
        };

        // The shared connectivity receiver is registered only once
        if (context != null && loaderId != null) {
            // Put replaces any listener stored earlier under the same id.
            ConnectivityUtil.listeners.put(loaderId, receiver);
            // connectionInfo is static, so a single system receiver serves every loader; its
            // CacheListenerDispatcher is attached before registration.
            if (ConnectivityUtil.connectionInfo == null) {
                NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
                networkReceiver.listener = null;
                ConnectivityUtil.connectionInfo = networkReceiver;
                IntentFilter filter = new IntentFilter();
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int j = 0;
                while (i < data.length) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                filter.addAction(new String(data, charset));
                ConnectivityUtil.connectionInfo.listener = new CacheListenerDispatcher();
                // Registered on the application context so the receiver outlives any Activity
                // context passed in.
                context.getApplicationContext().registerReceiver(ConnectivityUtil.connectionInfo, filter);
            }
        }
        // Stored even when the context or the id is null and nothing was added to
        // ConnectivityUtil.listeners.
        receivers.put(loaderId, receiver);
    }

    /**
     * Does nothing when no listener is stored for the key; otherwise the local entry is always
     * removed at the end.
     */
    public final synchronized void unregisterReceiver2(Object key) {
        if (receivers.get(key) != null) {
            Context context = AdEnvironment.instance.getContext();
            CacheListener receiver = receivers.get(key);
            if (context != null && receiver != null) {
                HashMap<Object, CacheListener> callbacks = ConnectivityUtil.listeners;
                // The key is queued in ConnectivityUtil.pending instead of being taken out of
                // listeners here.
                if (callbacks.containsKey(key)) {
                    ConnectivityUtil.pending.add(key);
                    if (callbacks.size() == 0) {
                        NetworkChangeReceiver networkReceiver = ConnectivityUtil.connectionInfo;
                        if (networkReceiver != null) {
                            networkReceiver.listener = null;
                            context.getApplicationContext().unregisterReceiver(ConnectivityUtil.connectionInfo);
                            ConnectivityUtil.connectionInfo = null;
                        }
                    }
                }
            }
            // Dropped even when the environment has no context and ConnectivityUtil was left
            // untouched.
            receivers.remove(key);
        }
    }
}
