/*
 * Base for ad managers that hold at most one loaded ad per AdStateTracker and hand it to load
 * callbacks. requestLoad is the entry point. It checks the context and the tracker message, then
 * either starts a load (loadAdInternal, loadAdWithContext, startLoad with a request from
 * createAdRequest) or, when needsLoad says no, parks the callback while a load runs or answers it
 * at once with the held ad. isAdLoaded and canShow read the same stored ad, tracker state and load
 * info. The static showing and lastShownTime are shared by every manager and written by
 * FullScreenListener, and loadCallbacks is guarded by its own monitor.
 */
package ads.overlay;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.loader.AdContent;
import ads.loader.AdListener2;
import ads.loader.AdLoadInfo;
import ads.loader.AdLoaderCallback;
import ads.loader.AdStateTracker;
import ads.loader.BaseAdOptions;
import ads.loader.FlaggedAdRequest;
import ads.loader.ImmediateAdRequest;
import codec.ByteDecoder;
import errors.AdFailure;

public abstract class AdManager<A extends AdContent, I extends AdContent, LC extends ImmediateAdRequest, LCB extends AdLoaderCallback<I>, SCB extends AdListener2<I>, SC extends FlaggedAdRequest, IC extends BaseAdOptions>
                                                                     extends AnalyticsReporter<A, I, LC, LCB, IC> {
    /**
     * True while a full-screen ad is on screen; set when the ad is shown and cleared on dismissal
     * or show failure in FullScreenListener.
     */
    public static boolean showing;
    /**
     * Wall-clock milliseconds of the last dismissal or show failure that counted;
     * TimedAdManager.isOlderThan measures against it, and it stays 0 until first set.
     */
    public static long lastShownTime;

    /**
     * At most one callback waits here; clearPending fails the old one before it is replaced.
     */
    public AdLoaderCallback pendingCallback;
    /**
     * Keyed by tracker; every access synchronizes on the map itself, since ArrayMap is not
     * thread-safe.
     */
    public final ArrayMap<AdStateTracker, AdLoadCallback<A>> loadCallbacks;

    public AdManager() {
        super();
        this.pendingCallback = null;
        this.loadCallbacks = new ArrayMap<>();
    }

    /**
     * Builds the request handed to startLoad; FullScreenListener also calls it to reload after an
     * ad closes.
     */
    public abstract ImmediateAdRequest createAdRequest(AdStateTracker tracker);

    @Nullable
    public final AdLoadCallback<A> getLoadCallback(AdStateTracker tracker) {
        synchronized(this.loadCallbacks) {
            return this.loadCallbacks.get(tracker);
        }
    }

    /**
     * Same as requestLoad with no callback, so a load is started only when needsLoad allows it.
     */
    public final void loadAd(Context context, AdStateTracker tracker)
    {
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;

        while (index < bytes.length)
        {
            if (maskIndex >= 8)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        this.requestLoad(context, tracker, null);
    }

    public final void loadAdInternal(Context context, final AdStateTracker tracker, @Nullable LCB callback) {
        // Runs under the inherited lock, so two calls cannot start loads at the same time through
        // this path.
        synchronized (this.lock) {
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            Reference contextRef = new WeakReference<>(context);

            // A dead context, null tracker or empty message fails the callback with null instead
            // of loading.
            if (contextRef.get() == null || tracker == null || TextUtils.isEmpty(tracker.getMessage()))
            {
                ByteDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null)
                {
                    callback.onFailed(null);
                }

                return;
            }

            // The application context is passed on, so the load does not hold the caller's
            // Activity.
            this.loadAdWithContext(((Context) contextRef.get()).getApplicationContext(), tracker, callback);
        }
    }

    /**
     * A second put for the same tracker replaces the first listener.
     */
    public final void putLoadCallback(AdStateTracker tracker, AdLoadListener callback) {
        synchronized(this.loadCallbacks) {
            this.loadCallbacks.put(tracker, callback);
        }
    }

    /**
     * The waiting callback receives a plain AdFailure, then the slot is emptied.
     */
    public final void clearPending() {
        AdLoaderCallback callback = this.pendingCallback;

        if (callback != null)
        {
            callback.onFailed(new AdFailure());
        }

        this.pendingCallback = null;
    }

    public final void requestLoad(Context context, final AdStateTracker tracker, @Nullable LCB lcb) {
        Reference contextRef = new WeakReference<>(context);

        // Same checks as loadAdInternal; if any fails, the callback, if given, gets
        // onFailed(null).
        if (contextRef.get() != null && tracker != null && !TextUtils.isEmpty(tracker.getMessage()))
        {
            // Example: tracker in state 1 with a stored ad and fresh load info skips loading and
            // gets the ad at once, while state -1 with no ad starts a load.
            if (this.needsLoad(tracker))
            {
                // unmask the stored text
                byte[] bytes = {};
                byte[] mask = {};
                int length = bytes.length;
                int maskLength = mask.length;
                int index = 0;
                int maskIndex = 0;

                while (index < length)
                {
                    if (maskIndex >= maskLength)
                    {
                        maskIndex = 0;
                    }

                    bytes[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }

                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                this.loadAdInternal((Context) contextRef.get(), tracker, lcb);
            }
            else
            {
                // unmask the stored text
                byte[] bytes = {};
                byte[] mask = {};
                int length = bytes.length;
                int maskLength = mask.length;
                int index = 0;
                int maskIndex = 0;

                while (index < length)
                {
                    if (maskIndex >= maskLength)
                    {
                        maskIndex = 0;
                    }

                    bytes[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }

                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);

                // State 0 means a load is running, so the callback waits for it.
                if (tracker.getState() == 0)
                {
                    // A callback already waiting is told it failed before a new one takes its place.
                    if (lcb != null)
                    {
                        this.clearPending();
                        this.pendingCallback = lcb;
                    }
                }
                else if (lcb != null)
                {
                    // Reaching here with a state other than 0 means needsLoad found a stored ad,
                    // so onLoaded receives it.
                    A request = this.getRequest(tracker);
                    lcb.onLoaded((I) request);
                }
            }

            return;
        }

        if (lcb != null)
        {
            lcb.onFailed(null);
        }
    }

    /** True while a loaded ad that has not expired is held for the tracker's ad unit. */
    public final boolean isAdLoaded(AdStateTracker tracker) {
        // The tracker must be non-null, since getMessage is called on it without a check.
        A ad = this.getRequest(tracker);

        if (ad == null)
        {
            // unmask the stored text
            byte[] bytes = {};
            byte[] mask = {};
            int index = 0;
            int maskIndex = 0;

            while (index < bytes.length)
            {
                if (maskIndex >= 8)
                {
                    maskIndex = 0;
                }

                bytes[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }

            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
        }

        // The load info from getInfo(1) can only veto a loaded ad by reporting it expired; missing
        // info counts as fresh.
        if (!TextUtils.isEmpty(tracker.getMessage()) && this.getRequest(tracker) != null && tracker.getState() == 1)
        {
            AdLoadInfo info = tracker.getInfo(1);
            return  !(info != null && info.isExpired());
        }
        else
        {
            return false;
        }
    }

    /**
     * Forces a load when the load info's state is -1 or 2 or it has expired, even if an ad is
     * held. Otherwise it loads only when the tracker is not in state 0 and no ad is stored.
     * Callers pass a non-null tracker; requestLoad checks this first.
     */
    public final boolean needsLoad(AdStateTracker tracker) {
        if (tracker != null)
        {
            AdLoadInfo info = tracker.getInfo(1);

            if (info != null)
            {
                int state = info.state;

                if (state == -1 || state == 2 || info.isExpired())
                {
                    return true;
                }
            }
        }

        // no new load while one is running or an ad is already held
        return !(tracker.getState() == 0 || this.getRequest(tracker) != null);
    }

    /**
     * Returns the removed listener, or null when none was stored for the tracker.
     */
    public final AdLoadCallback<A> removeLoadCallback(AdStateTracker tracker) {
        synchronized(this.loadCallbacks) {
            return this.loadCallbacks.remove(tracker);
        }
    }

    /**
     * Like isAdLoaded but without the message check; subclasses may override it.
     */
    public boolean canShow(AdStateTracker tracker) {
        if (this.getRequest(tracker) != null && tracker.getState() == 1)
        {
            AdLoadInfo info = tracker.getInfo(1);
            return info == null || !info.isExpired();
        }

        return false;
    }

    public final void loadAdWithContext(Context context, AdStateTracker tracker, @Nullable AdLoaderCallback callback) {
        // The global SDK is initialized before the request is built. The unchecked casts rely on
        // the subclass's createAdRequest returning an LC.
        ads.AdManager.instance.ensureInitialized();
        this.startLoad(context, (LC) this.createAdRequest(tracker), (LCB) callback);
    }
}
