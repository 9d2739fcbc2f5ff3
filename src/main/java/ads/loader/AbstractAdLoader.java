package ads.loader;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import adtypes.ExemptRequest;
import callbacks.ResultCallback;
import codec.StringDecoder;
import network.ConnectionListener;
import app.device.NetworkChangeReceiver;
import network.NetworkRegistry;
import scheduler.Scheduler;
import settings.Settings;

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

    public final ArrayMap<AdStateTracker, A> requests
            = new ArrayMap<>();

    public final Object lock = new Object();
    public final HashMap<Object, Runnable> pendingRunnables = new HashMap<>();
    public final HashMap<AdStateTracker, Boolean> loadedFlags = new HashMap<>();
    public final HashMap<Object, ResultCallback> receivers = new HashMap<>();

    public final String tag = getClass().getSimpleName();

    public abstract int getMaxRetries();

    public abstract long getRequestTimeout(AdStateTracker requestInfo);

    public abstract IC createContainer();

    public abstract void loadAdInternal(
            Context context, AdStateTracker request,
            String adUnitId, String namePrefix
    );

    public void onRequestReset(AdStateTracker stateTracker) {
        // Do nothing, used to perform follow up action
    }

    public final void loadAd(Context context,
                             AdStateTracker requestInfo,
                             String adUnitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loadAdInternal(context, requestInfo, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadAdOther(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loadAdInternal(context, requestInfo, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadAdDefault(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loadAdInternal(context, requestInfo, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadAdFallback(
            Context context,
            AdStateTracker requestInfo,
            String adUnitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loadAdInternal(context, requestInfo, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void putRequest(AdStateTracker requestInfo, A request) {
        synchronized (requests) {
            requests.put(requestInfo, request);
        }
    }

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

    public final synchronized void prepareAd(final Context context,
                                             final AdRequestOptions request,
                                             Object loaderId,
                                             final AdLoaderCallback listener) {
        cancelTimeout(loaderId); // remove timeout first, to prevent duplication

        AdEnvironment environment = AdEnvironment.instance;
        if (!environment.isReady())
            return;

        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < 26) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        final WeakReference<Context> contextRef = new WeakReference<>(context);
        if (!NetworkRegistry.isConnected(contextRef.get())
                && !(request instanceof ExemptRequest)) {
            unregisterReceiver2(loaderId);

            // Context might be null
            registerReceiver2(
                    environment.getContext(),
                    (LC) request, (LCB) listener, loaderId);
        }

        Runnable mRunnable = new TimeoutRunnable(this, request, listener, loaderId, contextRef);

        pendingRunnables.remove(loaderId);

        if (loaderId != null && (!(loaderId instanceof String) || !TextUtils.isEmpty(loaderId.toString()))) {
            pendingRunnables.put(loaderId, mRunnable);
            Scheduler.getInstance().schedule(getRequestTimeout(request.request), mRunnable);
        }
    }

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

            Scheduler.getInstance().cancel(pendingRunnables.get(key));
            pendingRunnables.remove(key);
        }
    }

    public final void registerReceiver2(
            Context context,
            final LC request,
            final LCB listener,
            final Object loaderId) {
        // Context might be null
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        ResultCallback receiver = new ResultCallback() {
            @Override
            public final void onResult(int resultCode) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                AdEnvironment environment = AdEnvironment.instance;
                if (!environment.isReady())
                    return;

                if (contextRef.get() == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }

                // 0 means the device is connected
                if (resultCode == 0) {
                    if (Settings.isEnabled()) {
                        prepareAd(contextRef.get(), request, loaderId, listener);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (environment.getSettings().mode == 2) {
                            environment.getSettings().update();
                        }

                        if (environment.getSettings() != null && !Settings.isEnabled()) {
                            unregisterReceiver2(loaderId);
                            onRequestReset(request.request);
                            onAdLoaded(contextRef.get().getApplicationContext(),
                                    request, listener);
                        }
                    }
                }
            }
        };

        // The shared connectivity receiver is registered only once
        if (context != null && loaderId != null) {
            NetworkRegistry.callbacks.put(loaderId, receiver);
            if (NetworkRegistry.receiver == null) {
                NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
                networkReceiver.listener = null;
                NetworkRegistry.receiver = networkReceiver;
                IntentFilter filter = new IntentFilter();
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int j = 0;
                while (i < 36) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                filter.addAction(new String(data, charset));
                NetworkRegistry.receiver.listener = new ConnectionListener();
                context.getApplicationContext().registerReceiver(NetworkRegistry.receiver, filter);
            }
        }
        receivers.put(loaderId, receiver);
    }

    public final synchronized void unregisterReceiver2(Object key) {
        if (receivers.get(key) != null) {
            Context context = AdEnvironment.instance.getContext();
            ResultCallback receiver = receivers.get(key);
            if (context != null && receiver != null) {
                HashMap<Object, ResultCallback> callbacks = NetworkRegistry.callbacks;
                if (callbacks.containsKey(key)) {
                    NetworkRegistry.pendingRemovals.add(key);
                    if (callbacks.size() == 0) {
                        NetworkChangeReceiver networkReceiver = NetworkRegistry.receiver;
                        if (networkReceiver != null) {
                            networkReceiver.listener = null;
                            context.getApplicationContext().unregisterReceiver(NetworkRegistry.receiver);
                            NetworkRegistry.receiver = null;
                        }
                    }
                }
            }
            receivers.remove(key);
        }
    }
}
