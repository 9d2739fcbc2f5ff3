/*
 * Shows banner ads (Google Mobile Ads AdView) inside container views, keyed by each container's
 * tag string, and keeps per-tracker state in maps inherited from the base overlay controller.
 * requestAd is the main entry. It records the request, loader and tag, asks ContentManager for
 * content, and builds an AdListener whose onAdLoaded marks the tracker state 1, notifies the
 * loader and attaches the AdView to the container. resumeAd, pauseAd and destroyAd follow the
 * container's lifecycle: they reload stale banners, pause or detach views, and tear entries down.
 * loadRequest is a separate preload path stored under the empty key. Per-tracker ad states used
 * here are 0 while a load runs, 1 once loaded and 2 after a failure. Most branches depend on
 * BannerConfig.enabled and attachEnabled, and several map updates happen under this.lock.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdManager;
import ads.overlay.BaseOverlayAdController;
import ads.overlay.LoadFailure;
import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.AdLoadInfo;
import ads.loader.AdLoaderCallback;
import ads.loader.AdRequestOptions;
import ads.loader.AdRuntime;
import ads.loader.AdStateTracker;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;
import ads.loader.ViewAdRequest;
import app.lifecycle.LifecycleApplication;
import revenue.AdValue;
import codec.ByteDecoder;
import banner.BannerAdsApi;
import banner.BannerConfig;
import banner.BannerLoader;
import banner.BannerRequest;
import banner.BannerResult;
import ads.MediaHolder;
import ads.NativeAdCallbackResult;
import ui.content.AdLoadResult;
import ui.content.ContentCallback;
import ui.content.ContentManager;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public final class BannerAdManager extends BaseOverlayAdController implements BannerAdsApi {
    
    /**
     * Process-wide singleton, built eagerly in the static initializer with adState set to -1, so
     * every caller shares the same maps and state.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static final BannerAdManager instance;
    /**
     * Manager-wide status, not per container: -1 initially and after pause or destroy, 3 once a
     * banner has loaded or a ready cached one is handed out, and 7 when content creation is
     * delegated to a loader's createNativeAd. That delegation happens only while the value is not
     * 3 or the current view is not ready.
     */
    public int adState;
    
    /**
     * Reads the banner section of the SDK config on every call rather than caching it, so a config
     * swapped on AdManager takes effect at the next call.
     */
    public static BannerConfig getSettings() {
        return AdManager.instance.getSdkConfig().bannerConfig;
    }
    
    /**
     * True only when both are non-null, the first AdView among the group's direct children is this
     * very view, and its parent is the group. If a different AdView comes earlier in the child
     * list, the result is false even when adView is also a child.
     */
    public static boolean isAdAttached(final ViewGroup viewGroup, final AdView adView) {
        return viewGroup != null && adView != null && findAdView(viewGroup) == adView && adView.getParent() != null
                && adView.getParent() == viewGroup;
    }
    
    /**
     * Scans only direct children and returns the first AdView found, without descending into
     * nested groups; a null or empty group gives null.
     */
    public static AdView findAdView(final ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }
    
    /**
     * Does nothing when attachEnabled is off, so in that mode banners stay in their containers and
     * are only hidden or paused by the callers. A null or childless group is ignored.
     */
    public final void removeAdViews(final ViewGroup viewGroup) {
        if (!getSettings().attachEnabled) {
            return;
        }
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    viewGroup.removeView(child);
                }
            }
        }
    }
    
    /**
     * Preload path under the empty key. It requires banners enabled and a non-null request. A
     * fresh, loaded view (state 1, not expired) is handed straight to the callback. Otherwise,
     * under the lock, it either rejects a duplicate request while a load runs or creates or reuses
     * an AdView and starts loading it. A tracker without a message is marked failed (2). The
     * outcome arrives through BannerAdsCallback, not through the listener built in requestAd.
     */
    @Override
    public final void loadRequest(final TrackedAdRequest trackedAdRequest, @Nullable final NativeAdLoaderCallback adLoadCallback) {
        final BannerResult bannerResult = (BannerResult) trackedAdRequest;
        final AdRuntime instance = AdManager.instance;
        instance.ensureInitialized();
        // Disabled banners or a null request fail the callback at once with a null argument,
        // without touching any state.
        if (getSettings().enabled && bannerResult != null) {
            final AdStateTracker resultTracker = bannerResult.tracker;
            final String placement = bannerResult.getPlacement();
            final boolean clicked = bannerResult.clicked;
            // The holder only carries the tracker, placement and clicked flag through this call
            // and into BannerAdsCallback.
            final AdRequestHolder adRequestHolder = new AdRequestHolder(resultTracker, placement, clicked);
            // In debug mode the tracker's message is overwritten before it is checked below, so
            // the debug setting decides which unit id the view is given.
            if (instance.getSdkConfig().debugEnabled) {
                byte[] bytes = {};
                byte[] mask = {};
                int i = 0;
                int k = 0;
                while (i < bytes.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    bytes[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String s = new String(bytes, charset);
                adRequestHolder.tracker.setMessage(s);
            }
            final AdStateTracker tracker = adRequestHolder.tracker;
            // The tracker's message serves as the ad unit id later, so an empty message goes to
            // the failure branch instead of building a view.
            if (tracker != null && !TextUtils.isEmpty(tracker.getMessage())) {
                AdViewHolder adViewHolder = (AdViewHolder) this.getAd(adRequestHolder.tracker, "");
                AdView adView;
                if (adViewHolder == null) {
                    adView = null;
                }
                else {
                    adView = adViewHolder.view;
                }
                // Reuse only when a view exists, its state is 1 and the tracker is not expired;
                // any other combination falls through to a new load under the lock.
                if (adView != null && this.getAdState(adRequestHolder.tracker, "") == 1 && !this.isAdExpired(adRequestHolder.tracker)) {
                    this.adState = 3;
                    if (adLoadCallback != null) {
                        adLoadCallback.onLoaded(adViewHolder);
                    }
                }
                else {
                    synchronized (this.lock) {
                        // State 0 means a load for this unit is already running. Without the
                        // clicked flag, a second request fails fast instead of starting a parallel
                        // load on the same view.
                        if (!adRequestHolder.clicked && this.getAdState(adRequestHolder.tracker, "") == 0) {
                            ByteDecoder.decode(new byte[]{}, new byte[]{});
                            if (adLoadCallback != null) {
                                adLoadCallback.onFailed(null);
                            }
                        }
                        else {
                            // The tracker is refreshed before the listener is created so the new
                            // load starts from reset tracker data.
                            adRequestHolder.tracker.refresh();
                            final BannerAdsCallback bannerAdsCallback = new BannerAdsCallback(this, adLoadCallback, adRequestHolder);
                            // An existing view gets the new callback as its listener, replacing
                            // the previous one, so this load's result reaches this caller.
                            if (adView != null) {
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                                adView.setAdListener(bannerAdsCallback);
                            }
                            else {
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            ByteDecoder.decode(new byte[]{}, new byte[]{});
                            // With no cached view, a new one is built on the application context
                            // so it does not hold an Activity.
                            if (adView == null) {
                                final Context applicationContext = AdManager.instance.context.getApplicationContext();
                                adView = new AdView(applicationContext);
                                // A null placement throws NullPointerException here, before any
                                // view setup.
                                adRequestHolder.placement.getClass();
                                // Adaptive banner sized to the screen width in dp.
                                final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                                // Converts the screen width from pixels to dp, truncating. For
                                // example, 1080 px at density 2.75 is 392.7 and becomes 392, which
                                // the adaptive size API then uses for the anchored banner height.
                                final int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
                                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(LifecycleApplication.instance, width));
                                adView.setAdUnitId(adRequestHolder.tracker.getMessage());
                                adView.setAdListener(bannerAdsCallback);
                                // An existing holder is kept and only its view replaced, so
                                // anything already holding that holder sees the new AdView.
                                if (adViewHolder == null) {
                                    adViewHolder = new AdViewHolder(adView);
                                }
                                else {
                                    adViewHolder.view = adView;
                                }
                            }
                            // The holder is stored and state 0 set before loadAd, so a concurrent
                            // request sees a load in progress and takes the fast-fail branch
                            // above.
                            this.putAd(adRequestHolder.tracker, "", adViewHolder);
                            this.putAdState(adRequestHolder.tracker, "", 0);
                            // The last-check time stamped here is what resumeAd compares against
                            // intervalMillis to decide on a reload.
                            adRequestHolder.tracker.setLastCheck(System.currentTimeMillis());
                            this.cancelPending(adRequestHolder.tracker);
                            final AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();
                            getSettings().getClass();
                            // Every banner request built in this class uses a 60-second HTTP
                            // timeout.
                            adView.loadAd(builder.setHttpTimeoutMillis(60000).build());
                        }
                    }
                }
            }
            else {
                // Without a unit id, state 2 is recorded first, so later calls treat the tracker
                // as failed rather than loading.
                final AdStateTracker failedTracker = adRequestHolder.tracker;
                if (failedTracker != null) {
                    this.putAdState(failedTracker, "", 2);
                }
                if (adLoadCallback != null) {
                    adLoadCallback.onFailed(null);
                }
            }
        }
        else {
            if (adLoadCallback != null) {
                adLoadCallback.onFailed(null);
            }
        }
    }
    
    /**
     * Container resume. The tag string is the key for every map lookup, so an untagged or null
     * container is ignored. The method decides whether the stored banner is still fresh enough to
     * reattach or must be requested again. It marks display mode 1, refreshes the stored request's
     * weak container reference and resumes the current AdView before deciding.
     */
    @Override
    public final void resumeAd(final ViewGroup viewGroup) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        final AdRuntime instance = AdManager.instance;
        instance.ensureInitialized();
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String string = viewGroup.getTag().toString();
            this.putDisplayMode(string, 1);
            this.processGroup(viewGroup, string);
            // Only containers that went through requestAd have stored data; without it there is
            // nothing to resume.
            final BannerRequest bannerRequest = (BannerRequest) this.getDataByKey(string);
            if (bannerRequest == null) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // A weak reference lets the request point at the container without keeping a destroyed
            // view hierarchy alive.
            bannerRequest.containerRef = new WeakReference<>(viewGroup);
            final AdViewHolder adViewHolder = (AdViewHolder) this.getAd(bannerRequest.tracker, string);
            AdView adView = adViewHolder == null ? null : adViewHolder.view;
            if (adView != null) {
                adView.resume();
            }
            final boolean enabled = getSettings().enabled;
            boolean reload = false;
            if (enabled) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                getSettings().getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final AdLoadInfo info = bannerRequest.tracker.getInfo(1);
                // Reload when the load-check time has aged past intervalMillis or a loaded banner
                // has expired. For example, with intervalMillis 30000 and the last check 45000 ms
                // ago, 45000 > 30000 means reload. A missing info record counts as a check at time
                // 0, so it almost always reloads.
                if (currentTimeMillis - (info != null ? info.lastCheckMillis : 0L) > getSettings().intervalMillis
                        || this.getAdState(bannerRequest.tracker, string) == 1 && this.isExpired(bannerRequest)) {
                    reload = true;
                }
                final String tagFor = this.getTagFor(bannerRequest.tracker);
                // The manager's current callback is switched to the one registered for this
                // container's key, so callbacks reach the container being resumed.
                if (this.getCallback() != this.getCallbackByKey(string)) {
                    this.setCallbackRef((BannerLoader) this.getCallbackByKey(string));
                }
                // This path applies only when the tracker is still tagged to this container;
                // otherwise the tracker is re-tagged below and a full request is issued.
                if (string.equals(tagFor)) {
                    // State 0 means a load is in flight, and its listener will attach the banner
                    // when it completes.
                    if (this.getAdState(bannerRequest.tracker, string) == 0) {
                        return;
                    }
                    if (!reload) {
                        // Nothing to do when the banner is already this container's child and no
                        // reload is due.
                        if (isAdAttached(viewGroup, adView)) {
                            return;
                        }
                        if (findAdView(viewGroup) == null) {
                            if (this.getAdState(bannerRequest.tracker, string) == 1) {
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                                final AdStateTracker tracker = bannerRequest.tracker;
                                // A follow-up loadAd starts only when none is pending for the
                                // tracker, so repeated resumes do not queue duplicates.
                                if (this.pendingRunnables2.get(tracker) == null) {
                                    this.unregisterReceiver2(string);
                                    this.cancelTimeout(string);
                                    this.loadAd(instance.context.getApplicationContext(), bannerRequest, (BannerLoader) this.getCallbackByKey(string));
                                }
                                final AdView attached = adView;
                                // Attaching is posted to the container's message queue rather than
                                // done inline, and captures the view found earlier in this call.
                                viewGroup.post(() -> this.attachAdView(viewGroup, attached));
                            }
                            return;
                        }
                    }
                }
                this.putTag(bannerRequest.tracker, string);
                bannerRequest.reload = reload;
                // initialized set to true makes requestAd skip trackRequest and trackCacheHit, so
                // a resume is not counted as a new request.
                bannerRequest.initialized = true;
                this.requestAd(viewGroup.getContext(), bannerRequest, (BannerLoader) this.getCallbackByKey(string));
            }
            else {
                // Disabled mode keeps the banner inside the container and toggles visibility
                // instead of detaching and re-requesting.
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                this.putTag(bannerRequest.tracker, string);
                final AdView adView2 = findAdView(viewGroup);
                if (adView2 == null) {
                    if (!isAdAttached(viewGroup, adView) && this.getAdState(bannerRequest.tracker, string) == 1) {
                        final AdView attached = adView;
                        viewGroup.post(() -> this.attachAdView(viewGroup, attached));
                    }
                }
                else {
                    // A view found in the container is preferred over the stored one for resuming
                    // and reloading.
                    adView = adView2;
                }
                if (adView != null) {
                    if (!viewGroup.isShown()) {
                        // 0 is View.VISIBLE; pauseAd sets the container to GONE in this mode.
                        viewGroup.setVisibility(0);
                    }
                    adView.resume();
                    getSettings().getClass();
                    // An expired, loaded banner is reloaded in place on the same view rather than
                    // replaced.
                    if (this.getAdState(bannerRequest.tracker, string) == 1 && this.isExpired(bannerRequest)) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        this.loadAdView(bannerRequest, adView);
                    }
                }
            }
            return;
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public final AdBooleanConfig getConfig() {
        // Exposes the banner config through the generic boolean-config interface the base
        // controller uses.
        return getSettings();
    }
    
    @Override
    public final void loadBanner(final Activity activity, final ConstraintLayout constraintLayout, final AdStateTracker adStateTracker, final String name, final BannerLoader resultCallback) {
        // The activity is wrapped in a weak reference and read back at once. A null activity fails
        // the loader with a null argument; otherwise the same layout is passed as both view
        // arguments of the new request.
        final Reference reference = new WeakReference<>(activity);
        if (reference.get() == null) {
            resultCallback.onFailed(null);
        }
        else {
            this.requestAd((Context) reference.get(), new BannerRequest(adStateTracker, name, constraintLayout, constraintLayout), resultCallback);
        }
    }
    
    @Override
    public final void pauseAd(final ViewGroup viewGroup) {
        // Container pause, keyed by tag like resumeAd. It sets display mode 2, pauses the stored
        // AdView and keeps the tracker tagged to this container. adState is reset to -1 only when
        // a stored request exists, because the method returns earlier otherwise.
        byte[] bytes = {};
        byte[] mask = {};
        int i = 0;
        int k = 0;
        while (i < bytes.length) {
            if (k >= 8) {
                k = 0;
            }
            bytes[i] ^= mask[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String string = viewGroup.getTag().toString();
            this.putDisplayMode(string, 2);
            final ViewAdRequest request = (BannerRequest) this.getDataByKey(string);
            if (request == null) {
                return;
            }
            final AdViewHolder adViewHolder = (AdViewHolder) this.getAd(request.tracker, string);
            BaseAdView adView;
            if (adViewHolder == null) {
                adView = null;
            }
            else {
                adView = adViewHolder.view;
            }
            if (adView != null) {
                adView.pause();
            }
            this.putTag(request.tracker, string);
            // With banners enabled, the AdView is detached from the container. A pending
            // impression still marked FALSE is dropped, so an impression reported after the pause
            // is not tracked.
            if (getSettings().enabled) {
                this.removeAdViews(viewGroup);
                synchronized (this.lock) {
                    if (this.pendingImpressions.get(request.tracker) != null && Boolean.FALSE.equals(this.pendingImpressions.get(request.tracker))) {
                        this.pendingImpressions.remove(request.tracker);
                    }
                }
            }
            else {
                // Disabled mode hides the container (8 is View.GONE) and pauses the AdView that is
                // actually in it, which resumeAd later makes visible again.
                final BaseAdView adView2 = findAdView(viewGroup);
                if (adView2 != null) {
                    if (viewGroup.isShown()) {
                        viewGroup.setVisibility(8);
                    }
                    adView2.pause();
                }
            }
            this.adState = -1;
        }
    }
    
    @Override
    public final void startLoad(final Context context, final AdRequestOptions adRequestOptions, @Nullable final AdLoaderCallback adLoaderCallback) {
        // Adapts the generic loader interface to requestAd; the casts assume banner-typed options
        // and callback.
        this.requestAd(context, (BannerRequest) adRequestOptions, (BannerLoader) adLoaderCallback);
    }
    
    /**
     * Main request path. It registers the request, loader and tag for the container, starts
     * content loading, and then either serves a fresh cached banner, starts a new AdView load, or
     * registers the listener on a load already running. It fails the loader with null when there
     * is no container, or when the context is gone or the tracker has no unit id. In the second
     * case it also records state 2.
     */
    public final void requestAd(final Context context, final BannerRequest bannerRequest, @Nullable final BannerLoader bannerLoader) {
        final AdRuntime instance = AdManager.instance;
        instance.ensureInitialized();
        AdView adView = null;
        if (bannerRequest != null && bannerRequest.getContainer() != null) {
            final Object tag = bannerRequest.getContainer().getTag();
            // Evaluated before ensureViewTag, so it reflects whether the caller's container had a
            // usable tag, not the tag ensureViewTag may assign.
            final boolean untagged = tag == null || tag.toString().isEmpty();
            final String viewTag = BaseOverlayAdController.ensureViewTag(bannerRequest);
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            synchronized (this.lock) {
                // Containers in overlay mode are left alone, and the loader is not called at all.
                if (this.usesOverlayMode(viewTag)) {
                    return;
                }
                if (untagged) {
                    this.putDisplayMode(viewTag, 1);
                }
                if (getSettings().enabled) {
                    // The first loader registered for a key is kept; later requests for the same
                    // key reuse it rather than replacing it.
                    if (this.getCallbackByKey(viewTag) == null) {
                        this.putCallback(viewTag, bannerLoader);
                    }
                    this.setCallbackRef((BannerLoader) this.getCallbackByKey(viewTag));
                }
                this.putData(viewTag, bannerRequest);
                this.putTag(bannerRequest.tracker, viewTag);
                // Request tracking happens only for first-time requests; resumeAd marks its
                // requests as initialized so they are not counted twice.
                if (!bannerRequest.initialized) {
                    this.trackRequest(context, bannerRequest.tracker, bannerRequest.name);
                }
                // The draw listener is registered while still under the lock, so it is in place
                // before any load result can arrive.
                this.registerDrawListener(bannerRequest.getContainer());
            }
            // The context is held weakly so a destroyed Activity can be collected before the
            // asynchronous callbacks run.
            final WeakReference contextRef = new WeakReference<>(context);
            if (instance.getSdkConfig().debugEnabled) {
                final String message = ByteDecoder.decode(new byte[]{}, new byte[]{});
                bannerRequest.tracker.setMessage(message);
            }
            // The content callback's only active part is createNativeAd, which defers to a
            // BannerLoader unless a ready banner has already been handed out.
            ContentManager.instance.loadContent(bannerRequest.getContainer(), new ContentCallback() {
                // Cleared in onDestroy so the content manager's callback stops referencing the
                // caller's loader.
                public BannerLoader loader;
                
                {
                    loader = bannerLoader;
                }
                
                @Override
                public final void onLoaded(final AdContent adContent) {
                    final AdLoadResult adLoadResult = (AdLoadResult) adContent;
                }
                
                @Override
                public final void onFailed(final AdValue adValue) {
                }
                
                @Override
                @Nullable
                public final NativeAdCallbackResult<?> createNativeAd(final List<? extends MediaHolder> list) {
                    final BannerRequest request = bannerRequest;
                    final AdStateTracker tracker = request.tracker;
                    final String key = viewTag;
                    final BannerAdManager manager = BannerAdManager.this;
                    final AdViewHolder adViewHolder = (AdViewHolder) manager.getAd(tracker, key);
                    BaseAdView view;
                    if (adViewHolder != null) {
                        view = adViewHolder.view;
                    }
                    else {
                        view = null;
                    }
                    // Ready means the stored view has a size, a unit id and an unexpired request,
                    // which are the same checks used for the cached branch below.
                    final boolean ready = view != null && view.getAdSize() != null && !TextUtils.isEmpty(view.getAdUnitId()) && !manager.isExpired(request);
                    // With banners enabled, the loader is the one registered for the tracker's
                    // current tag. Otherwise it is the loader passed to this request.
                    if (BannerAdManager.getSettings().enabled) {
                        final NativeAdLoaderCallback nativeAdLoaderCallback = (BannerLoader) manager.getCallbackByKey(manager.getTagFor(request.tracker));
                        if (nativeAdLoaderCallback != null && (manager.adState != 3 || !ready)) {
                            // adState 7 records that content creation was delegated, and
                            // createNativeAd then returns the loader's result instead of null.
                            manager.adState = 7;
                            return nativeAdLoaderCallback.createNativeAd(list);
                        }
                    }
                    else {
                        final NativeAdLoaderCallback nativeAdLoaderCallback2 = this.loader;
                        if (nativeAdLoaderCallback2 != null && (manager.adState != 3 || !ready)) {
                            manager.adState = 7;
                            return nativeAdLoaderCallback2.createNativeAd(list);
                        }
                    }
                    return null;
                }
                
                @Override
                public final void onDestroy() {
                    loader = null;
                }
            });
            if (contextRef.get() != null) {
                final AdStateTracker adTracker = bannerRequest.tracker;
                // The unit id comes from the tracker's message; an empty one skips the listener
                // and goes to the failure branch.
                if (adTracker != null && !TextUtils.isEmpty(adTracker.getMessage())) {
                    final BannerLoader fallbackLoader = bannerLoader;
                    // One listener per request. Each callback looks up the tracker's current tag,
                    // loader and stored request, so results follow the tracker if it has moved to
                    // another container. The captured request is used when nothing is stored.
                    final AdListener adListener = new AdListener() {
                        public final AdStateTracker tracker;
                        
                        {
                            this.tracker = bannerRequest.tracker;
                        }
                        
                        @Override
                        public final void onAdClicked() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            final String key = manager.getTagFor(this.tracker);
                            final BannerLoader loader = (BannerLoader) manager.getCallbackByKey(key);
                            ViewAdRequest request = (BannerRequest) manager.getDataByKey(key);
                            if (request == null) {
                                request = bannerRequest;
                            }
                            // Click tracking uses the stored request's tracker and name when
                            // available, falling back to the request this listener was built for.
                            manager.trackClick(AdManager.instance.context.getApplicationContext(), request.tracker, request.name);
                            final boolean enabled = BannerAdManager.getSettings().enabled;
                        }
                        
                        @Override
                        public final void onAdClosed() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            if (BannerAdManager.getSettings().enabled) {
                                bannerRequest.getClass();
                                final BannerLoader loader = (BannerLoader) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                            }
                        }
                        
                        // Marks the tracker failed (2) and drops its pending impression, then may
                        // start another attempt through prepareAd. The retry happens only when the
                        // tracker has a unit id, the context is still alive and the config's
                        // resolveBoolean allows it. The failure is reported with a LoadFailure to
                        // the registered loader when enabled, or to this request's loader
                        // otherwise. onAdLoaded also calls this with a null error for a zero-sized
                        // banner.
                        @Override
                        public final void onAdFailedToLoad(final LoadAdError loadAdError) {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            // A loaded ad with no measurable size is reported here with a null error.
                            if (loadAdError != null) {
                                loadAdError.getCode();
                                loadAdError.getMessage();
                            }
                            final AdStateTracker failedTracker = this.tracker;
                            final String key = manager.getTagFor(failedTracker);
                            final AdLoaderCallback callback = (BannerLoader) manager.getCallbackByKey(key);
                            BannerRequest request = (BannerRequest) manager.getDataByKey(key);
                            if (request == null) {
                                request = bannerRequest;
                            }
                            manager.putAdState(failedTracker, key, 2);
                            manager.pendingImpressions.remove(failedTracker);
                            request.getClass();
                            if (!TextUtils.isEmpty(failedTracker.getMessage())) {
                                final Reference reference = contextRef;
                                if (reference.get() != null && BannerAdManager.getSettings().resolveBoolean(AdManager.instance.getSdkConfig())) {
                                    // Pending work for the tracker is cancelled first, so the
                                    // retry from prepareAd does not overlap it.
                                    manager.cancelPending(failedTracker);
                                    final Context applicationContext = ((Context) reference.get()).getApplicationContext();
                                    if (loadAdError != null) {
                                        loadAdError.getCode();
                                    }
                                    manager.prepareAd(applicationContext, request, key, callback);
                                }
                            }
                            if (BannerAdManager.getSettings().enabled) {
                                if (callback != null) {
                                    if (loadAdError != null) {
                                        loadAdError.getCode();
                                    }
                                    callback.onFailed(new LoadFailure());
                                }
                            }
                            else {
                                final AdLoaderCallback fallback = fallbackLoader;
                                if (fallback != null) {
                                    if (loadAdError != null) {
                                        loadAdError.getCode();
                                    }
                                    fallback.onFailed(new LoadFailure());
                                }
                            }
                        }
                        
                        // Counts an impression at most once per request. requestAd puts FALSE for
                        // a first-time request, and this entry is removed when the impression is
                        // tracked, so later impressions find no entry. pauseAd and load failures
                        // also remove it, which suppresses tracking.
                        @Override
                        public final void onAdImpression() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            final AdStateTracker impressionTracker = this.tracker;
                            final String key = manager.getTagFor(impressionTracker);
                            final BannerLoader loader = (BannerLoader) manager.getCallbackByKey(key);
                            ViewAdRequest request = (BannerRequest) manager.getDataByKey(key);
                            if (request == null) {
                                request = bannerRequest;
                            }
                            final HashMap<AdStateTracker, Boolean> pending = manager.pendingImpressions;
                            if (pending.get(impressionTracker) != null && Boolean.FALSE.equals(pending.get(impressionTracker))) {
                                pending.remove(impressionTracker);
                                manager.trackImpression(AdManager.instance.context.getApplicationContext(), impressionTracker, request.name);
                            }
                            if (BannerAdManager.getSettings().enabled) {
                                request.getClass();
                            }
                        }
                        
                        // Treats a banner that measures zero in either dimension as a failure.
                        // Otherwise it stamps load time, marks state 1, notifies the right loader
                        // and attaches the view to the container.
                        @Override
                        public final void onAdLoaded() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            final String key = manager.getTagFor(this.tracker);
                            final BannerLoader loader = (BannerLoader) manager.getCallbackByKey(key);
                            BannerRequest request = (BannerRequest) manager.getDataByKey(key);
                            if (request == null) {
                                request = bannerRequest;
                            }
                            // The holder is stored by createAndLoad before its load starts; the
                            // lookup uses the tracker's current tag as the key.
                            final AdViewHolder adViewHolder = (AdViewHolder) manager.getAd(request.tracker, key);
                            // Measuring with 0 and 0 passes MeasureSpec.UNSPECIFIED in both
                            // directions, so the view reports its natural size.
                            adViewHolder.view.measure(0, 0);
                            final int measuredHeight = adViewHolder.view.getMeasuredHeight();
                            final int measuredWidth = adViewHolder.view.getMeasuredWidth();
                            if (measuredHeight != 0 && measuredWidth != 0) {
                                final AdStateTracker loadedTracker = request.tracker;
                                final long currentTimeMillis = System.currentTimeMillis();
                                // Info slot 1 gets the load time; it is the same slot resumeAd
                                // reads for lastCheckMillis.
                                final AdLoadInfo info = loadedTracker.getInfo(1);
                                if (info != null) {
                                    info.startTimeMillis = currentTimeMillis;
                                    loadedTracker.infos.put(1, info);
                                }
                                request.tracker.setState(1);
                                // The state is set to 1 before the loader is notified, so code the
                                // loader calls sees the banner as loaded.
                                manager.putAdState(request.tracker, key, 1);
                                System.currentTimeMillis();
                                if (BannerAdManager.getSettings().enabled) {
                                    manager.adState = 3;
                                    if (loader != null) {
                                        loader.onLoaded(adViewHolder);
                                    }
                                    // After notifying the loader in enabled mode, the tracker's
                                    // receiver and timeout are cleared and loadAd is called with
                                    // the still-reachable context.
                                    manager.unregisterReceiver2(key);
                                    manager.cancelTimeout(key);
                                    manager.loadAd((Context) contextRef.get(), request, loader);
                                }
                                else {
                                    manager.adState = 3;
                                    final AdLoaderCallback fallback = fallbackLoader;
                                    if (fallback != null) {
                                        fallback.onLoaded(adViewHolder);
                                    }
                                }
                                if (request.getContainer() != null) {
                                    // The view is attached whether or not banners are enabled;
                                    // attachAdView itself returns early when attachEnabled is off.
                                    manager.attachAdView(request.getContainer(), adViewHolder.view);
                                }
                                return;
                            }
                            this.onAdFailedToLoad(null);
                        }
                        
                        @Override
                        public final void onAdOpened() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.tag;
                            byte[] bytes = {};
                            byte[] mask = {};
                            int i = 0;
                            int k = 0;
                            while (i < bytes.length) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                bytes[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(bytes, charset);
                            if (BannerAdManager.getSettings().enabled) {
                                bannerRequest.getClass();
                                final BannerLoader loader = (BannerLoader) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                            }
                        }
                    };
                    // An existing view gets this request's listener, replacing the earlier one, so
                    // its next load result is routed through the code above.
                    final AdViewHolder adViewHolder = (AdViewHolder) this.getAd(bannerRequest.tracker, viewTag);
                    if (adViewHolder != null) {
                        adView = adViewHolder.view;
                    }
                    if (adView != null) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        adView.setAdListener(adListener);
                    }
                    else {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Cached means a configured view whose state is 1 and whose request has not
                    // expired; only then can it be served without a load.
                    final boolean cached = adView != null && adView.getAdSize() != null && !TextUtils.isEmpty(adView.getAdUnitId())
                            && this.getAdState(bannerRequest.tracker, viewTag) == 1 && !this.isExpired(bannerRequest);
                    if (getSettings().enabled && cached) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        // A cache hit is tracked only for first-time requests, mirroring
                        // trackRequest above.
                        if (!bannerRequest.initialized) {
                            this.trackCacheHit((Context) contextRef.get(), bannerRequest.tracker, bannerRequest.name);
                        }
                        // Without a forced reload, and when shouldLoadAd says no, the loaded
                        // banner is handed to the registered loader as it is. A follow-up loadAd
                        // starts when none is pending. Otherwise a fresh AdView replaces it
                        // through createAndLoad.
                        if (!bannerRequest.reload && !this.shouldLoadAd(bannerRequest.tracker, viewTag)) {
                            if (this.getAdState(bannerRequest.tracker, viewTag) == 1) {
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                                final AdStateTracker cachedTracker = bannerRequest.tracker;
                                if (this.pendingRunnables2.get(cachedTracker) == null) {
                                    this.unregisterReceiver2(viewTag);
                                    this.cancelTimeout(viewTag);
                                    this.loadAd((Context) contextRef.get(), bannerRequest, (BannerLoader) this.getCallbackByKey(viewTag));
                                }
                                if (this.getCallbackByKey(viewTag) != null) {
                                    ((BannerLoader) this.getCallbackByKey(viewTag)).onLoaded(adViewHolder);
                                }
                            }
                        }
                        else {
                            ByteDecoder.decode(new byte[]{}, new byte[]{});
                            this.createAndLoad(bannerRequest, viewTag, adListener);
                        }
                        // The view found earlier in this call is attached to the container, even
                        // when createAndLoad has just stored a replacement.
                        if (bannerRequest.getContainer() != null) {
                            this.attachAdView(bannerRequest.getContainer(), adView);
                        }
                        return;
                    }
                    // First-time requests arm a one-shot impression entry for onAdImpression.
                    // Re-requests clear it, so a resumed banner does not count another impression.
                    if (!bannerRequest.initialized) {
                        this.pendingImpressions.put(bannerRequest.tracker, Boolean.FALSE);
                    }
                    else {
                        this.pendingImpressions.remove(bannerRequest.tracker);
                    }
                    synchronized (this.lock) {
                        bannerRequest.tracker.refresh();
                        // A reload, or any state other than 0, starts a new view load. State 0
                        // means a load is already running, so only the listener is registered for
                        // it instead of a second load.
                        if (bannerRequest.reload || this.getAdState(bannerRequest.tracker, viewTag) != 0) {
                            ByteDecoder.decode(new byte[]{}, new byte[]{});
                            this.createAndLoad(bannerRequest, viewTag, adListener);
                            return;
                        }
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        this.putAdListener(bannerRequest.tracker, adListener);
                    }
                    return;
                }
            }
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            this.putAdState(bannerRequest.tracker, viewTag, 2);
            if (bannerLoader != null) {
                bannerLoader.onFailed(null);
            }
            return;
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        if (bannerLoader != null) {
            bannerLoader.onFailed(null);
        }
    }
    
    /**
     * Restarts loading on an existing view under the lock. It stamps the last-check time, stores
     * the request under its tag, cancels pending work, the receiver and the timeout, sets state 0
     * and clears reload before calling loadAd. That way any request arriving meanwhile sees a load
     * in progress.
     */
    public final void loadAdView(final BannerRequest bannerRequest, final AdView adView) {
        synchronized (this.lock) {
            final long currentTimeMillis = System.currentTimeMillis();
            bannerRequest.tracker.setLastCheck(currentTimeMillis);
            final String viewTag = BaseOverlayAdController.ensureViewTag(bannerRequest);
            this.putData(BaseOverlayAdController.ensureViewTag(bannerRequest), bannerRequest);
            this.cancelPending(bannerRequest.tracker);
            this.unregisterReceiver2(viewTag);
            this.cancelTimeout(viewTag);
            this.putAdState(bannerRequest.tracker, viewTag, 0);
            bannerRequest.reload = false;
            this.putData(viewTag, bannerRequest);
            final AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();
            getSettings().getClass();
            final AdRequest request = builder.setHttpTimeoutMillis(60000).build();
            byte[] bytes = {};
            byte[] mask = {};
            int i = 0;
            int k = 0;
            while (i < bytes.length) {
                if (k >= 8) {
                    k = 0;
                }
                bytes[i] ^= mask[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
            adView.loadAd(request);
        }
    }
    
    /**
     * Builds a new AdView on the application context with the adaptive width-based size, the
     * tracker's unit id and the given listener. It clears reload and initialized, removes the
     * tracker's request entry and stores a new holder under the tracker and key, replacing any
     * earlier one. loadAdView then starts the load.
     */
    public final void createAndLoad(final BannerRequest bannerRequest, final String s, final AdListener adListener) {
        bannerRequest.getClass();
        final Context applicationContext = AdManager.instance.context.getApplicationContext();
        final AdView view = new AdView(applicationContext);
        bannerRequest.config.getClass();
        // Adaptive banner sized to the screen width in dp.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Same dp conversion as in loadRequest: for example, 1440 px at density 3.5 is 411.4 dp
        // and is truncated to 411.
        final int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(LifecycleApplication.instance, width));
        view.setAdUnitId(bannerRequest.tracker.getMessage());
        byte[] bytes = {};
        byte[] mask = {};
        int i = 0;
        int k = 0;
        while (i < bytes.length) {
            if (k >= 8) {
                k = 0;
            }
            bytes[i] ^= mask[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        bannerRequest.tracker.getMessage();
        view.setAdListener(adListener);
        bannerRequest.reload = false;
        bannerRequest.initialized = false;
        this.removeRequest(bannerRequest.tracker);
        final AdViewHolder adViewHolder = new AdViewHolder(view);
        this.putAd(bannerRequest.tracker, s, adViewHolder);
        this.loadAdView(bannerRequest, view);
    }
    
    /**
     * Puts the AdView into the container under the lock; it does nothing while attachEnabled is
     * off or either argument is null. An already attached view only gets its draw listener
     * re-registered. Otherwise other AdViews are removed from the container, overlay-mode
     * containers are skipped, and the view is detached from its previous parent. Android rejects
     * adding a child that still has a parent. The container is made visible.
     */
    public final void attachAdView(final ViewGroup viewGroup, final AdView adView) {
        if (!getSettings().attachEnabled) {
            return;
        }
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (this.lock) {
            if (viewGroup != null && adView != null) {
                // The content manager's hold on the container is released before the banner goes
                // in.
                ContentManager.instance.releaseGroup(viewGroup);
                adView.resume();
                if (isAdAttached(viewGroup, adView)) {
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                    this.registerDrawListener(viewGroup);
                    return;
                }
                this.removeAdViews(viewGroup);
                // The overlay check comes after existing AdViews are removed, so an overlay-mode
                // container ends up with no banner at all.
                if (viewGroup.getTag() != null && this.usesOverlayMode(viewGroup.getTag().toString())) {
                    return;
                }
                // A view with no parent passes null here, which removeAdViews ignores.
                this.removeAdViews((ViewGroup) adView.getParent());
                viewGroup.addView(adView);
                viewGroup.setVisibility(0);
                this.registerDrawListener(viewGroup);
            }
        }
    }
    
    @Override
    public final void destroyAd(final ViewGroup viewGroup) {
        // Container teardown, keyed by tag. It sets display mode 3, removes the stored request,
        // reports the tag and releases the container from the content manager. With no stored
        // request, any AdView in the container is destroyed and removed. Otherwise the tracker's
        // receiver, timeout, callback and display mode are cleared along with the views.
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String string = viewGroup.getTag().toString();
            this.putDisplayMode(string, 3);
            ViewAdRequest storedAdRequest;
            synchronized (this) {
                storedAdRequest = this.removeData(string);
            }
            final BannerRequest bannerRequest = (BannerRequest) storedAdRequest;
            BaseOverlayAdController.reportViewTag(viewGroup);
            ContentManager.instance.releaseGroup(viewGroup);
            if (bannerRequest == null) {
                final BaseAdView adView = findAdView(viewGroup);
                if (adView != null) {
                    // The listener is cleared before destroy so no late callback reaches the
                    // manager for a container being torn down.
                    adView.setAdListener(null);
                    adView.destroy();
                }
                this.removeAdViews(viewGroup);
                return;
            }
            this.unregisterReceiver2(string);
            this.cancelTimeout(string);
            final AdViewHolder adViewHolder = (AdViewHolder) this.getAd(bannerRequest.tracker, string);
            BaseAdView adView2;
            if (adViewHolder == null) {
                adView2 = null;
            }
            else {
                adView2 = adViewHolder.view;
            }
            if (getSettings().enabled) {
                // In enabled mode the view and all per-tracker entries are dropped only when
                // hasAdFor reports none for the tracker; otherwise they are kept for later use.
                if (!this.hasAdFor(bannerRequest.tracker)) {
                    if (adView2 != null) {
                        adView2.pause();
                        adView2.setAdListener(null);
                        adView2.destroy();
                    }
                    this.removeRequest(bannerRequest.tracker);
                    this.cancelPending(bannerRequest.tracker);
                    this.setCallbackRef(null);
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                    this.removeAd(bannerRequest.tracker, string);
                    this.removeAdState(bannerRequest.tracker, string);
                    this.removeTag(bannerRequest.tracker);
                }
                else {
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            else {
                // Disabled mode destroys the AdView actually in the container, which may differ
                // from the stored one, and always drops the tracker's ad and state entries.
                this.removeRequest(bannerRequest.tracker);
                final BaseAdView adView3 = findAdView(viewGroup);
                if (adView3 != null) {
                    adView3.pause();
                    adView3.setAdListener(null);
                    adView3.destroy();
                }
                this.removeAd(bannerRequest.tracker, string);
                this.removeAdState(bannerRequest.tracker, string);
            }
            this.removeCallback(string);
            this.removeAdViews(viewGroup);
            // Runs for every container with a stored request, after either branch, so the tags and
            // display mode go even if the ad was kept.
            bannerRequest.clearTags();
            this.removeDisplayMode(string);
            this.adState = -1;
        }
    }
    
    @Override
    public final int getAdType() {
        throw null;
    }
    
    static {
        // Created when the class is first loaded; adState starts at -1, the same value pause and
        // destroy reset it to.
        final BannerAdManager manager = new BannerAdManager();
        manager.adState = -1;
        instance = manager;
    }

    /**
     * A banner preload: its unit, the placement it is for, and whether it may start while another
     * load of the unit is running.
     */
    public static final class AdRequestHolder {
        /**
         * Its message is the ad unit id and it is also the key for state and ad lookups.
         */
        public final AdStateTracker tracker;
        /**
         * Dereferenced in loadRequest before a new view is configured, so it must be non-null on
         * that path.
         */
        public final String placement;
        public final boolean clicked;

        public AdRequestHolder(AdStateTracker tracker, String placement, boolean clicked) {
            this.tracker = tracker;
            this.placement = placement;
            this.clicked = clicked;
        }
    }

    /**
     * A banner view as loaded content.
     */
    public static final class AdViewHolder implements AdContent {
        /**
         * Mutable so loadRequest can give an existing holder a new AdView while callers keep the
         * same holder object.
         */
        public AdView view;

        public AdViewHolder(AdView view) {
            this.view = view;
        }

        @Override
        public void release() {
        }
    }

    /**
     * Hands the result of a banner preload to its callback.
     */
    public static final class BannerAdsCallback extends AdListener {
        /**
         * Receives results only for preloads from loadRequest, which always use the empty key.
         */
        public final BannerAdManager manager;
        public final NativeAdLoaderCallback callback;
        public final AdRequestHolder holder;

        public BannerAdsCallback(BannerAdManager manager, NativeAdLoaderCallback callback, AdRequestHolder holder) {
            this.manager = manager;
            this.callback = callback;
            this.holder = holder;
        }

        @Override
        public void onAdLoaded() {
            // Records state 1 both in the manager's map under the empty key and on the tracker.
            // Unlike the listener in requestAd, this path does no size check and does not attach
            // the view. The callback receives the holder stored under the empty key.
            manager.putAdState(holder.tracker, "", 1);
            holder.tracker.setState(1);
            if (callback != null) {
                callback.onLoaded(manager.getAd(holder.tracker, ""));
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Records state 2 in both places before notifying, so a later loadRequest for this
            // tracker skips the fast-fail branch that applies only to state 0.
            manager.putAdState(holder.tracker, "", 2);
            holder.tracker.setState(2);
            if (callback != null) {
                callback.onFailed(new LoadFailure());
            }
        }
    }
}
