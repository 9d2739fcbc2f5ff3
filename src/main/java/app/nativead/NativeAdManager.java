/*
 * Loads Google Mobile Ads native ads and shows them in tagged view groups through one shared
 * manager, which keeps per-tag slots, callbacks, ad states and cached ads in the maps of
 * BaseOverlayAdController. loadInternal, reached from startLoad, showInGuide and attachAd, records
 * a slot under its view tag and then does one of two things: it serves a cached, unexpired ad, or
 * it builds an AdLoader whose listeners store a new NativeAdWrapper and show it through
 * bindNativeAd and attachNativeAdView. loadRequest preloads ads under the empty tag, using
 * RequestAdListener and RequestNativeListener. detachAd and destroyAd undo the view bookkeeping.
 * Ad states 0, 1 and 2 mark loading, loaded and failed.
 */
package app.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;

import adcore.AdSlot;
import ads.AdLoadedCallback;
import ads.MediaHolder;
import ads.NativeAdCallbackResult;
import ads.contract.AdManagerContract;
import p8.NativeUnit;

import codec.ByteDecoder;

import ui.content.AdLoadResult;
import ui.content.ContentCallback;
import ui.content.ContentManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.AdLoadInfo;
import ads.loader.AdLoaderCallback;
import ads.loader.AdRequestOptions;
import ads.loader.AdStateTracker;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;
import ads.loader.ViewAdRequest;

import media.MediaContentHolder;

import ads.overlay.BaseOverlayAdController;
import ads.overlay.LoadFailure;

import revenue.AdValue;


/**
 * Singleton controller for native ads; the static entry points and the anonymous listeners created
 * in loadInternal all reach it through NativeAdManager.this or INSTANCE.
 */
public final class NativeAdManager extends BaseOverlayAdController implements AdManagerContract {
    /**
     * The lint suppression covers the static field that holds the one manager instance, which in
     * turn keeps slots whose containers are views.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdManager INSTANCE = new NativeAdManager();
    /**
     * Native-loaded listeners stored per tracker when loadInternal finds a load already in flight;
     * a fresh load clears the tracker's entry, and destroyAd drops it as well.
     */
    public HashMap<AdStateTracker, NativeAd.OnNativeAdLoadedListener> loadedListeners = new HashMap<>();
    /**
     * Delivery marker: loadInternal and the loaded listener set it to 4 once an ad reaches a
     * callback, createNativeAd sets it to 7 when it hands fallback creation to a callback, and
     * detach or destroy resets it to -1.
     */
    public int lastState = -1;

    /**
     * Fills the holder's NativeAdView from the callback's layout; does nothing unless there is a
     * callback, a holder from getAdHolder and an adView. Each asset view is registered on the
     * NativeAdView and, for text assets, filled from the ad; the media view is then moved into its
     * container; finally the ad is set and the layout container becomes the NativeAdView's only
     * child.
     */
    public static void bindNativeAd(NativeAdViewHolder nativeAdViewHolder, NativeAdWrapper nativeAdWrapper, MediaViewHolder mediaViewHolder, AdLoadedCallback adLoadedCallback, ViewGroup viewGroup) {
        if (adLoadedCallback != null) {
            NativeAdCallbackResult<?> adHolder = adLoadedCallback.getAdHolder();
            if (adHolder != null) {
                adHolder.getAdContainer();
                View adContainer = adHolder.getAdContainer();
                if (nativeAdViewHolder.adView != null) {
                    // each holder view is either the view itself or the id of a view inside the container
                    TextView titleView = adHolder.getTitleView() instanceof TextView ? adHolder.getTitleView() : (Object) adHolder.getTitleView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getTitleView()) : null;
                    TextView contentView = adHolder.getContentView() instanceof TextView ? adHolder.getContentView() : (Object) adHolder.getContentView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getContentView()) : null;
                    ViewGroup mediaContainer;
                    // The media slot follows the same rule as the text slots: either a ViewGroup
                    // given directly, or an Integer id looked up inside adContainer; anything else
                    // leaves it null and the media step is skipped.
                    if (adHolder.getMediaView() instanceof ViewGroup) {
                        mediaContainer = adHolder.getMediaView();
                    } else {
                        mediaContainer = (Object) adHolder.getMediaView() instanceof Integer ? (ViewGroup) adContainer.findViewById((Integer) (Object) adHolder.getMediaView()) : null;
                    }
                    TextView installView = adHolder.getInstallView() instanceof TextView ? adHolder.getInstallView() : (Object) adHolder.getInstallView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getInstallView()) : null;
                    // Ad, wrapper and bound are stored before the asset blocks because each block
                    // writes its text only when the holder has a non-null ad and bound is true.
                    NativeAd nativeAd = nativeAdWrapper.nativeAd;
                    nativeAdViewHolder.nativeAd = nativeAd;
                    nativeAdViewHolder.wrapper = nativeAdWrapper;
                    nativeAdViewHolder.bound = true;
                    if (titleView != null) {
                        NativeAdView adView = nativeAdViewHolder.adView;
                        if (adView != null) {
                            adView.setHeadlineView(titleView);
                        }
                        NativeAd currentAd = nativeAdViewHolder.nativeAd;
                        if (currentAd != null && nativeAdViewHolder.bound) {
                            titleView.setText(currentAd.getHeadline());
                        }
                    }
                    if (contentView != null) {
                        NativeAdView adView = nativeAdViewHolder.adView;
                        if (adView != null) {
                            adView.setBodyView(contentView);
                        }
                        NativeAd currentAd = nativeAdViewHolder.nativeAd;
                        if (currentAd != null && nativeAdViewHolder.bound) {
                            contentView.setText(currentAd.getBody());
                        }
                    }
                    if (mediaContainer != null) {
                        MediaHolder wrapper = nativeAdViewHolder.wrapper;
                        // Media is bound only when the wrapper already carries a MediaViewHolder;
                        // callers set wrapper.mediaViewHolder before calling this method, and
                        // without it the media container stays untouched.
                        if (wrapper != null && wrapper.getMediaView() != null && nativeAdViewHolder.wrapper.getMediaView().view != null) {
                            nativeAdViewHolder.mediaContainer = mediaContainer;
                            // A View can have only one parent and addView throws if it already has
                            // one, so the container is emptied and the MediaView is detached from
                            // any earlier parent before it is added.
                            mediaContainer.removeAllViews();
                            if (nativeAdViewHolder.wrapper.getMediaView().view.getParent() != null) {
                                ((ViewGroup) nativeAdViewHolder.wrapper.getMediaView().view.getParent()).removeView(nativeAdViewHolder.wrapper.getMediaView().view);
                            }
                            // -1 is MATCH_PARENT, so the MediaView fills the media container in
                            // both width and height.
                            nativeAdViewHolder.mediaContainer.addView(nativeAdViewHolder.wrapper.getMediaView().view, new ViewGroup.LayoutParams(-1, -1));
                            if (nativeAdViewHolder.wrapper.getMediaView() != null) {
                                NativeAdView adView = nativeAdViewHolder.adView;
                                if (adView != null) {
                                    adView.setMediaView(nativeAdViewHolder.wrapper.getMediaView().view);
                                }
                            }
                            MediaViewHolder wrapperMediaView = nativeAdViewHolder.wrapper.getMediaView();
                            // getMediaContent wraps nativeAd.getMediaContent() in a new holder on
                            // every call, and the raw MediaContent is handed to the MediaView.
                            MediaContentHolder mediaContent = nativeAdViewHolder.wrapper.getMediaContent();
                            MediaView mediaView = wrapperMediaView.view;
                            if (mediaView != null && mediaContent != null) {
                                mediaView.setMediaContent((MediaContent) mediaContent.content);
                            }
                        }
                    }
                    if (installView != null) {
                        NativeAdView adView = nativeAdViewHolder.adView;
                        if (adView != null) {
                            adView.setCallToActionView(installView);
                        }
                        NativeAd currentAd = nativeAdViewHolder.nativeAd;
                        if (currentAd != null && nativeAdViewHolder.bound) {
                            installView.setText(currentAd.getCallToAction());
                        }
                    }
                    nativeAdViewHolder.wrapper = nativeAdWrapper;
                    nativeAdViewHolder.nativeAd = nativeAd;
                    // setNativeAd comes after every asset view has been registered, so the SDK
                    // sees the headline, body, media and call-to-action views when the ad is
                    // attached.
                    NativeAdView adView = nativeAdViewHolder.adView;
                    if (adView != null) {
                        adView.setNativeAd(nativeAd);
                    }
                    // The layout container is moved out of any previous parent and becomes the
                    // sole child of the NativeAdView, replacing what an earlier bind left there.
                    if (adContainer.getParent() != null) {
                        ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                    }
                    nativeAdViewHolder.adView.removeAllViews();
                    nativeAdViewHolder.adView.addView(adContainer);
                }
            }
        }
    }

    /**
     * Native ads read their settings from the shared AdManager's native config; enabledFlag there
     * chooses between tag-keyed callbacks and the callback passed in.
     */
    @Override
    public final AdBooleanConfig getConfig() {
        return AdManager.instance.getNativeConfig();
    }

    @Override
    public final int getAdType() {
        throw null;
    }

    /**
     * Preloads one ad for a NativeUnit and caches it under the empty tag, with no view attached. A
     * missing request, missing tracker or empty message ends in onFailed(null). A cached, loaded
     * ad is returned instead of loading again. A second call made while a load is in flight also
     * fails, unless bypassCache is set.
     */
    @Override
    public final void loadRequest(TrackedAdRequest trackedAdRequest, @Nullable NativeAdLoaderCallback adLoadCallback) {
        NativeUnit nativeAdRequest = (NativeUnit) trackedAdRequest;
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (nativeAdRequest != null) {
            AdStateTracker adStateTracker = nativeAdRequest.tracker;
            // The tracker message is the ad unit id that AdLoader.Builder receives further down,
            // so an empty one cannot be requested.
            if (adStateTracker != null && !TextUtils.isEmpty(adStateTracker.getMessage())) {
                if (adManager.getSdkConfig().testMode) {
                    // XOR-decodes an obfuscated string with a repeating 8-byte key
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String decoded = new String(encoded, charset);
                    nativeAdRequest.tracker.setMessage(decoded);
                }
                // Preloaded ads live under the empty tag, the same key that RequestNativeListener
                // stores them with.
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(nativeAdRequest.tracker, "");
                // A fresh, unexpired cached ad stops any new load, even when the inner checks
                // below decline to deliver it; only bypassCache forces a new request.
                if (adManager.getNativeConfig().enabledFlag && nativeAdWrapper != null && !isAdExpired(nativeAdRequest.tracker) && !nativeAdRequest.bypassCache) {
                    // Delivery needs state 1 (loaded), no pending reload from shouldLoadAd, a
                    // second expiry check and a callback; if any of these fails, the method
                    // returns without a callback.
                    if (!shouldLoadAd(nativeAdRequest.tracker, "") && getAdState(nativeAdRequest.tracker, "") == 1 && !isAdExpired(nativeAdRequest.tracker) && adLoadCallback != null) {
                        Context applicationContext = adManager.context.getApplicationContext();
                        // Each delivery gets new view holders built on the application context,
                        // because no activity is involved in this path.
                        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(applicationContext);
                        Context applicationContext2 = adManager.context.getApplicationContext();
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(applicationContext2);
                        nativeAdWrapper.viewHolder = nativeAdViewHolder;
                        nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                        adLoadCallback.onLoaded(nativeAdWrapper);
                    }
                    return;
                }
                nativeAdRequest.tracker.refresh();
                // Holding lock makes the state check and the state-0 write one step, so two
                // concurrent requests cannot both start a load for the same tracker.
                synchronized (lock) {
                    // State 0 means a load is already running; without bypassCache, the caller is
                    // failed straight away instead of issuing a duplicate request.
                    if (!nativeAdRequest.bypassCache && getAdState(nativeAdRequest.tracker, "") == 0) {
                        byte[] encoded = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < encoded.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            encoded[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(encoded, charset);
                        if (adLoadCallback != null) {
                            adLoadCallback.onFailed(null);
                        }
                        return;
                    }
                    // Marks the tracker as loading before the request goes out; the listeners
                    // later move it to 1 or 2.
                    putAdState(nativeAdRequest.tracker, "", 0);
                }
                RequestAdListener requestAdListener = new RequestAdListener(this, adLoadCallback, nativeAdRequest);
                RequestNativeListener requestNativeListener = new RequestNativeListener(this, adLoadCallback, nativeAdRequest);
                byte[] encoded = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                // Pending work for the tracker is cancelled and the check time stamped before the
                // new AdLoader is built.
                cancelPending(nativeAdRequest.tracker);
                nativeAdRequest.tracker.setLastCheck(System.currentTimeMillis());
                AdLoader adLoader = new AdLoader.Builder(adManager.context.getApplicationContext(), nativeAdRequest.tracker.getMessage()).forNativeAd(requestNativeListener).withAdListener(requestAdListener).build();
                adManager.getNativeConfig().getClass();
                // Requests one ad with a 60000 ms (60 s) HTTP timeout; results arrive through
                // RequestNativeListener or RequestAdListener.
                adLoader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), 1);
                return;
            }
        }
        // Reached only when the request, its tracker or its ad unit id is missing.
        if (adLoadCallback != null) {
            adLoadCallback.onFailed(null);
        }
    }

    /**
     * Runs when a tagged view group is shown. It either rebinds the cached ad that this view's tag
     * still owns, or reloads through loadInternal. The view's tag string is the key for every map
     * used here.
     */
    @Override
    public final void attachAd(ViewGroup viewGroup) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        // Untagged views cannot be matched to a slot, so they are ignored.
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        String tag = viewGroup.getTag().toString();
        // Display mode 1 marks the tag as attached; detachAd writes 2 and destroyAd writes 3.
        putDisplayMode(tag, 1);
        processGroup(viewGroup, tag);
        if (adManager.getNativeConfig().enabledFlag) {
            // The slot was recorded under this tag by an earlier loadInternal; if there is none,
            // the view was never loaded and nothing happens.
            AdSlot adSlot = (AdSlot) getDataByKey(tag);
            if (adSlot == null) {
                return;
            }
            // The slot now points weakly at the newly attached view, so later binding targets it
            // without keeping it alive.
            adSlot.containerRef = new WeakReference<>(viewGroup);
            String tagFor = getTagFor(adSlot.tracker);
            adManager.getNativeConfig().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadInfo info = adSlot.tracker.getInfo(1);
            boolean needsReload;
            // Reload is needed when the time since the last check exceeds timeoutMillis, or when
            // the ad is loaded (state 1) but expired. For example, with a 30000 ms timeout and a
            // check 40000 ms ago, needsReload is true. A missing info record counts as time 0, so
            // the elapsed value is the full epoch time.
            if (currentTimeMillis - (info != null ? info.lastCheckMillis : 0L) <= adManager.getNativeConfig().timeoutMillis && (getAdState(adSlot.tracker, tag) != 1 || !isExpired(adSlot))) {
                needsReload = false;
            } else {
                needsReload = true;
            }
            // The base controller's current callback is pointed at this tag's callback, so later
            // lookups through getCallback match this view.
            if (getCallback() != getCallbackByKey(tag)) {
                setCallbackRef((AdLoadedCallback) getCallbackByKey(tag));
            }
            // The cached ad is reused only when this tag still owns the tracker; if another view
            // took it, control falls through to the reload below.
            if (tag.equals(tagFor)) {
                // State 0 means a load is in flight and its listener will deliver, so attaching
                // again must not start another one.
                if (getAdState(adSlot.tracker, tag) == 0) {
                    return;
                }
                if (!needsReload) {
                    NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, tag);
                    if (getCallbackByKey(tag) != null && getAdState(adSlot.tracker, tag) == 1) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        AdStateTracker adStateTracker = adSlot.tracker;
                        // A follow-up loadAd runs only when no runnable is already pending for
                        // this tracker; receivers and timeouts for the tag are cleared first.
                        if (pendingRunnables2.get(adStateTracker) == null) {
                            unregisterReceiver2(tag);
                            cancelTimeout(tag);
                            loadAd(adManager.context.getApplicationContext(), adSlot, (AdLoadedCallback) getCallbackByKey(tag));
                        }
                        if (nativeAdWrapper != null) {
                            NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(viewGroup.getContext());
                            MediaViewHolder mediaViewHolder = new MediaViewHolder(viewGroup.getContext());
                            nativeAdWrapper.viewHolder = nativeAdViewHolder;
                            nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                            // Fallback content is released from the view before the cached ad is
                            // delivered, so the two are not shown together.
                            ContentManager.instance.releaseGroup(viewGroup);
                            ((AdLoadedCallback) getCallbackByKey(tag)).onLoaded(nativeAdWrapper);
                            // Binding and attaching happen only when the callback supplies a
                            // layout holder; otherwise the callback alone gets the wrapper.
                            if (((AdLoadedCallback) getCallbackByKey(tag)).getAdHolder() != null) {
                                bindNativeAd(nativeAdViewHolder, nativeAdWrapper, mediaViewHolder, (AdLoadedCallback) getCallbackByKey(tag), viewGroup);
                                attachNativeAdView(nativeAdViewHolder, adSlot.getContainer());
                            }
                            registerDrawListener(viewGroup);
                        }
                    }
                    return;
                }
            }
            // The reload path: this tag takes ownership of the tracker, and initialized=true makes
            // loadInternal skip request tracking and impression arming for this re-attach.
            putTag(adSlot.tracker, tag);
            adSlot.reload = needsReload;
            adSlot.initialized = true;
            loadInternal(adManager.context.getApplicationContext(), adSlot, (AdLoadedCallback) getCallbackByKey(tag));
        }
    }

    /**
     * Loads a native ad into a frame layout on a guide screen; the slot is built from the given
     * tracker with the frame layout passed twice, and the activity serves as context.
     */
    @Override
    public final void showInGuide(Activity guideActivity, FrameLayout frameLayout, AdStateTracker adStateTracker, AdLoadedCallback guideNativeAdListener) {
        AdManager adManager = AdManager.instance;
        AdBooleanConfig nativeConfig = adManager.getNativeConfig();
        nativeConfig.getClass();
        AdBooleanConfig nativeConfig2 = adManager.getNativeConfig();
        nativeConfig2.getClass();
        loadInternal(guideActivity, new AdSlot(adStateTracker, frameLayout, frameLayout), guideNativeAdListener);
    }

    /**
     * The options must be an AdSlot and the callback an AdLoadedCallback, otherwise the casts
     * throw ClassCastException.
     */
    @Override
    public final void startLoad(Context context, AdRequestOptions adRequestOptions, @Nullable AdLoaderCallback adLoaderCallback) {
        loadInternal(context, (AdSlot) adRequestOptions, (AdLoadedCallback) adLoaderCallback);
    }

    /**
     * Marks the view's tag as detached (mode 2). The tracker stays owned by this tag, so a later
     * attachAd can reuse its ad.
     */
    @Override
    public final void detachAd(ViewGroup viewGroup) {
        byte[] encoded = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < encoded.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        String tag = viewGroup.getTag().toString();
        AdSlot adSlot = (AdSlot) getDataByKey(tag);
        putDisplayMode(tag, 2);
        if (adSlot == null) {
            return;
        }
        // A FALSE entry means the impression for the current load has not been counted yet;
        // removing it stops onAdImpression from counting it after the view has left.
        if (AdManager.instance.getNativeConfig().enabledFlag) {
            HashMap<AdStateTracker, Boolean> hashMap = pendingImpressions;
            if (hashMap.get(adSlot.tracker) != null && Boolean.FALSE.equals(hashMap.get(adSlot.tracker))) {
                hashMap.remove(adSlot.tracker);
            }
        }
        // The tag keeps ownership of the tracker, and lastState resets so the next createNativeAd
        // may hand fallback creation to a callback again.
        putTag(adSlot.tracker, tag);
        this.lastState = -1;
    }

    /**
     * Tears down everything keyed by the view's tag: callback, slot, display mode, receivers and
     * timeouts. With enabledFlag set, the ad and its state are destroyed only when hasAdFor
     * reports none left for the tracker; without it, they are always destroyed.
     */
    @Override
    public final void destroyAd(ViewGroup viewGroup) {
        byte[] encoded = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < encoded.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        if (viewGroup != null && viewGroup.getTag() != null) {
            String tag = viewGroup.getTag().toString();
            // The callback map is changed under the instance monitor, while the other maps here
            // are handled through the base class's methods.
            synchronized (this) {
                this.callbacks.remove(tag);
            }
            // The slot is removed before the null check, and the display mode is set to 3, so even
            // a tag with no slot is marked destroyed.
            AdSlot adSlot = (AdSlot) removeData(tag);
            putDisplayMode(tag, 3);
            BaseOverlayAdController.reportViewTag(viewGroup);
            // Any fallback content is released from the view whether or not a slot existed.
            ContentManager.instance.releaseGroup(viewGroup);
            if (adSlot == null) {
                return;
            }
            NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, tag);
            unregisterReceiver2(tag);
            cancelTimeout(tag);
            if (AdManager.instance.getNativeConfig().enabledFlag) {
                // hasAdFor decides whether the tracker's ad is still in use; if it is, the shared
                // ad and listeners are left in place and only this tag's bookkeeping below is
                // cleared.
                if (!hasAdFor(adSlot.tracker)) {
                    if (nativeAdWrapper != null) {
                        nativeAdWrapper.destroy();
                    }
                    this.loadedListeners.remove(adSlot.tracker);
                    cancelPending(adSlot.tracker);
                    removeAd(adSlot.tracker, tag);
                    removeAdState(adSlot.tracker, tag);
                    removeTag(adSlot.tracker);
                }
            } else {
                this.loadedListeners.remove(adSlot.tracker);
                if (nativeAdWrapper != null) {
                    nativeAdWrapper.destroy();
                }
                removeAd(adSlot.tracker, tag);
                removeAdState(adSlot.tracker, tag);
            }
            // This cleanup runs on both config branches: the ad listener, the slot's tags and the
            // display mode are dropped, and lastState is reset.
            removeAdListener(adSlot.tracker);
            adSlot.clearTags();
            removeDisplayMode(tag);
            this.lastState = -1;
        }
    }

    /**
     * Core load for a view-bound slot. It registers the slot and callback under the container's
     * tag, starts fallback content, and then does one of three things: delivers a cached ad,
     * stores listeners when a load is already running, or issues a new AdLoader request. Without a
     * live context or an ad unit id, the slot is marked failed (2) and the callback gets
     * onFailed(null).
     */
    public final void loadInternal(Context context, AdSlot adSlot, @Nullable AdLoadedCallback adLoadedCallback) {
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        // A null slot returns without calling the callback.
        if (adSlot == null) {
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            return;
        }
        // A slot without a container has no view to bind to and no tag, so it is dropped silently.
        if (adSlot.getContainer() == null) {
            return;
        }
        // untagged is 1 when the container has no tag or an empty one; those containers get
        // display mode 1 here, because attachAd never sees them.
        int untagged = 1;
        if (adSlot.getContainer().getTag() != null && !adSlot.getContainer().getTag().toString().isEmpty()) {
            untagged = 0;
        }
        // The listeners created below can outlive this call, so they hold the context weakly and
        // check it before use.
        WeakReference weakReference = new WeakReference<>(context);
        // The key returned here indexes the slot, callback, ad, state and display-mode maps for
        // the rest of this method.
        String ensureViewTag = BaseOverlayAdController.ensureViewTag(adSlot);
        synchronized (lock) {
            // Tags in overlay mode are handled elsewhere, so this load is abandoned.
            if (usesOverlayMode(ensureViewTag)) {
                return;
            }
            if (untagged != 0) {
                putDisplayMode(ensureViewTag, 1);
            }
            if (adManager.getNativeConfig().enabledFlag) {
                // With enabledFlag set, the first callback registered for a tag is kept, and later
                // calls for the same tag reuse it.
                if (getCallbackByKey(ensureViewTag) == null) {
                    putCallback(ensureViewTag, adLoadedCallback);
                }
                setCallbackRef((AdLoadedCallback) getCallbackByKey(ensureViewTag));
            }
            putData(ensureViewTag, adSlot);
            putTag(adSlot.tracker, ensureViewTag);
            // Request tracking happens only for a first load; attachAd sets initialized before
            // reloading, so a re-attach is not counted again.
            if (!adSlot.initialized) {
                trackRequest((Context) weakReference.get(), adSlot.tracker, adSlot.layout);
            }
            registerDrawListener(adSlot.getContainer());
        }
        if (adManager.getSdkConfig().testMode) {
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String decoded = new String(encoded, charset);
            adSlot.tracker.setMessage(decoded);
        }
        // A load needs a live context and a non-empty ad unit id; otherwise control jumps to the
        // failure at the end.
        if (weakReference.get() != null && !TextUtils.isEmpty(adSlot.tracker.getMessage())) {
            ContentManager contentManager = ContentManager.instance;
            // Fallback content is loaded into the container, and its callback asks the ad callback
            // for a native layout.
            contentManager.loadContent(adSlot.getContainer(), new ContentCallback() {
                public AdLoadedCallback callback;

                {
                    callback = adLoadedCallback;
                }

                @Override
                public final void onLoaded(AdContent adContent) {
                    AdLoadResult adLoadResult = (AdLoadResult) adContent;
                }

                @Override
                public final void onFailed(AdValue adValue) {}

                @Override
                @Nullable
                public final NativeAdCallbackResult<?> createNativeAd(List<? extends MediaHolder> list) {
                    // Builds the fallback native holder by delegating to a callback, unless an ad
                    // was just delivered (lastState 4) and an unexpired cached ad exists. For
                    // example, lastState 4 with a cached ad gives null; lastState 7 delegates and
                    // stays 7.
                    AdSlot slot = adSlot;
                    AdStateTracker slotTracker = slot.tracker;
                    NativeAdManager manager = NativeAdManager.this;
                    boolean hasCachedAd = (NativeAdWrapper) manager.getAd(slotTracker, ensureViewTag) != null && !manager.isExpired(slot);
                    // With enabledFlag set, the callback is looked up by the tag that currently
                    // owns the tracker; otherwise, the callback captured when the request was made
                    // is used.
                    if (AdManager.instance.getNativeConfig().enabledFlag) {
                        NativeAdLoaderCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(adSlot.tracker));
                        if (keyCallback != null && (manager.lastState != 4 || !hasCachedAd)) {
                            manager.lastState = 7;
                            return keyCallback.createNativeAd(list);
                        }
                    } else {
                        NativeAdLoaderCallback currentCallback = callback;
                        if (currentCallback != null && (manager.lastState != 4 || !hasCachedAd)) {
                            manager.lastState = 7;
                            return currentCallback.createNativeAd(list);
                        }
                    }
                    return null;
                }

                @Override
                public final void onDestroy() {
                    // Drops the captured callback when the content is destroyed, so a later
                    // createNativeAd returns null.
                    callback = null;
                }
            });
            NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, ensureViewTag);
            // Cache hit needs: enabledFlag, a stored wrapper, not expired, no forced reload, and
            // shouldLoadAd false. When these hold, the method returns even if the delivery check
            // below fails.
            if (adManager.getNativeConfig().enabledFlag && nativeAdWrapper != null && !isExpired(adSlot) && !adSlot.reload && !shouldLoadAd(adSlot.tracker, ensureViewTag)) {
                if (getCallbackByKey(ensureViewTag) != null && getAdState(adSlot.tracker, ensureViewTag) == 1) {
                    if (!adSlot.initialized) {
                        // A first-time request served from cache is counted as a cache hit instead
                        // of a new request.
                        trackCacheHit((Context) weakReference.get(), adSlot.tracker, adSlot.layout);
                    }
                    AdStateTracker adStateTracker = adSlot.tracker;
                    // A follow-up loadAd starts only when no runnable is pending for the tracker.
                    if (pendingRunnables2.get(adStateTracker) == null) {
                        unregisterReceiver2(ensureViewTag);
                        cancelTimeout(ensureViewTag);
                        loadAd((Context) weakReference.get(), adSlot, adLoadedCallback);
                    }
                    // Set before delivery so that createNativeAd in the content callback does not
                    // build fallback content over the cached ad.
                    this.lastState = 4;
                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder((Context) weakReference.get());
                    Context context2 = (Context) weakReference.get();
                    MediaViewHolder mediaViewHolder = new MediaViewHolder(context2);
                    nativeAdWrapper.viewHolder = nativeAdViewHolder;
                    nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                    contentManager.releaseGroup(adSlot.getContainer());
                    ((AdLoadedCallback) getCallbackByKey(ensureViewTag)).onLoaded(nativeAdWrapper);
                    if (((AdLoadedCallback) getCallbackByKey(ensureViewTag)).getAdHolder() != null) {
                        bindNativeAd(nativeAdViewHolder, nativeAdWrapper, mediaViewHolder, (AdLoadedCallback) getCallbackByKey(ensureViewTag), adSlot.getContainer());
                        attachNativeAdView(nativeAdViewHolder, adSlot.getContainer());
                    }
                    registerDrawListener(adSlot.getContainer());
                }
                return;
            }
            // A first-time load marks the impression as not yet counted (FALSE), so onAdImpression
            // tracks it once; a re-attach clears the mark, so no impression is tracked.
            if (!adSlot.initialized) {
                pendingImpressions.put(adSlot.tracker, Boolean.FALSE);
            } else {
                pendingImpressions.remove(adSlot.tracker);
            }
            // The reload and initialized flags are used up by this load and reset for the next
            // call.
            adSlot.reload = false;
            adSlot.initialized = false;
            adSlot.tracker.refresh();
            final AdLoadedCallback callbackRef = adLoadedCallback;
            // Ad events are routed by tracker. Each handler looks up the tag that currently owns
            // the tracker and that tag's slot, and falls back to the slot of this request when the
            // tag has none.
            AdListener adListener = new AdListener() {
                public final AdStateTracker tracker;

                {
                    this.tracker = adSlot.tracker;
                }

                @Override
                public final void onAdClosed() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.tag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (AdManager.instance.getNativeConfig().enabledFlag) {
                        AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                    }
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.tag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    String slotTag = manager.getTagFor(this.tracker);
                    AdLoaderCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(slotTag);
                    AdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    if (slot == null) {
                        slot = adSlot;
                    }
                    // Marks the owning tag's ad as failed (2), which lets a later loadInternal or
                    // attachAd start a new request.
                    manager.putAdState(slot.tracker, slotTag, 2);
                    boolean empty = TextUtils.isEmpty(slot.tracker.getMessage());
                    AdLoaderCallback originalCallback = callbackRef;
                    // A retry through prepareAd happens only with a non-empty ad unit id, a live
                    // context and a native config that resolves true against the SDK config.
                    if (!empty) {
                        Reference reference = weakReference;
                        if (reference.get() != null) {
                            AdManager retryManager = AdManager.instance;
                            if (retryManager.getNativeConfig().resolveBoolean(retryManager.getSdkConfig())) {
                                manager.cancelPending(slot.tracker);
                                Context applicationContext = ((Context) reference.get()).getApplicationContext();
                                loadAdError.getCode();
                                manager.prepareAd(applicationContext, slot, slotTag, originalCallback);
                            }
                        }
                    }
                    // A failed load can have no impression, so its pending mark is cleared.
                    manager.pendingImpressions.remove(slot.tracker);
                    boolean enabled = AdManager.instance.getNativeConfig().enabledFlag;
                    LoadFailure loadFailure = null;
                    // The failure goes to the tag-keyed callback when enabledFlag is set, and to
                    // the original callback otherwise. A LoadFailure is created only for a
                    // non-null error; otherwise null is passed.
                    if (enabled) {
                        if (keyCallback != null) {
                            if (loadAdError != null) {
                                loadAdError.getCode();
                                loadFailure = new LoadFailure();
                            }
                            keyCallback.onFailed(loadFailure);
                        }
                    } else if (originalCallback != null) {
                        if (loadAdError != null) {
                            loadAdError.getCode();
                            loadFailure = new LoadFailure();
                        }
                        originalCallback.onFailed(loadFailure);
                    }
                }

                @Override
                public final void onAdClicked() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.tag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    String slotTag = manager.getTagFor(this.tracker);
                    AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(slotTag);
                    AdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    if (slot == null) {
                        slot = adSlot;
                    }
                    // Clicks are tracked against the owning slot's tracker and layout, using the
                    // weakly held context, which may by now be null.
                    manager.trackClick((Context) weakReference.get(), slot.tracker, slot.layout);
                    boolean enabled = AdManager.instance.getNativeConfig().enabledFlag;
                }

                @Override
                public final void onAdImpression() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.tag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    String slotTag = manager.getTagFor(this.tracker);
                    AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(slotTag);
                    AdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    if (slot == null) {
                        slot = adSlot;
                    }
                    HashMap<AdStateTracker, Boolean> blocked = manager.pendingImpressions;
                    // Only a FALSE mark set for a first-time load counts. Removing it first
                    // ensures at most one tracked impression per load, even if the SDK reports
                    // several.
                    if (blocked.get(slot.tracker) != null && Boolean.FALSE.equals(blocked.get(slot.tracker))) {
                        blocked.remove(slot.tracker);
                        manager.trackImpression((Context) weakReference.get(), slot.tracker, slot.layout);
                    }
                    boolean enabled = AdManager.instance.getNativeConfig().enabledFlag;
                }

                @Override
                public final void onAdLoaded() {}

                @Override
                public final void onAdOpened() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.tag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (AdManager.instance.getNativeConfig().enabledFlag) {
                        AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                    }
                }
            };
            // Handles a loaded ad. It stores the ad under the tag that owns the tracker at that
            // moment, marks it loaded, binds it into the original request's container, and starts
            // the follow-up loadAd.
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                public final AdStateTracker tracker;

                {
                    tracker = adSlot.tracker;
                }

                @Override
                public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    AdStateTracker loadedTracker = tracker;
                    NativeAdManager manager = NativeAdManager.this;
                    String slotTag = manager.getTagFor(loadedTracker);
                    AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(slotTag);
                    AdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    AdSlot originalSlot = adSlot;
                    if (slot == null) {
                        slot = originalSlot;
                    }
                    // With no owning tag, the ad has no key to be stored under, so it is dropped
                    // without a callback.
                    if (TextUtils.isEmpty(slotTag)) {
                        return;
                    }
                    AdStateTracker slotTracker = slot.tracker;
                    long loadedMillis = System.currentTimeMillis();
                    // The tracker's info record for key 1 gets the load time and is written back
                    // to the tracker's infos map.
                    AdLoadInfo info = slotTracker.getInfo(1);
                    if (info != null) {
                        info.startTimeMillis = loadedMillis;
                        slotTracker.infos.put(1, info);
                    }
                    // Both the tracker's own state and the per-tag state become 1 (loaded) before
                    // the wrapper is cached, so cache checks elsewhere accept it.
                    slot.tracker.setState(1);
                    manager.putAdState(slot.tracker, slotTag, 1);
                    NativeAdWrapper loadedWrapper = new NativeAdWrapper(nativeAd);
                    manager.putAd(slot.tracker, slotTag, loadedWrapper);
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    Reference reference = weakReference;
                    Context viewContext = (Context) reference.get();
                    // If the requesting context has been collected, the holders are built on the
                    // application context.
                    if (viewContext == null) {
                        viewContext = AdManager.instance.context.getApplicationContext();
                    }
                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(viewContext);
                    Context mediaContext = viewContext;
                    MediaViewHolder mediaViewHolder = new MediaViewHolder(mediaContext);
                    loadedWrapper.viewHolder = nativeAdViewHolder;
                    loadedWrapper.mediaViewHolder = mediaViewHolder;
                    ContentManager.instance.releaseGroup(originalSlot.getContainer());
                    // Marks that an ad has been delivered, so createNativeAd stops handing
                    // fallback creation to callbacks while this cached ad is valid.
                    manager.lastState = 4;
                    boolean enabled = AdManager.instance.getNativeConfig().enabledFlag;
                    AdLoadedCallback originalCallback = adLoadedCallback;
                    ViewAdRequest viewAdRequest = adSlot;
                    // The same routing as failures: the tag-keyed callback when enabledFlag is
                    // set, the original callback otherwise; binding needs the callback's layout
                    // holder.
                    if (enabled) {
                        if (keyCallback != null) {
                            keyCallback.onLoaded(loadedWrapper);
                            if (keyCallback.getAdHolder() != null) {
                                ViewGroup container = viewAdRequest.getContainer();
                                bindNativeAd(nativeAdViewHolder, loadedWrapper, mediaViewHolder, keyCallback, container);
                                manager.attachNativeAdView(nativeAdViewHolder, viewAdRequest.getContainer());
                            }
                        }
                    } else if (originalCallback != null) {
                        originalCallback.onLoaded(loadedWrapper);
                        if (originalCallback.getAdHolder() != null) {
                            ViewGroup container = viewAdRequest.getContainer();
                            bindNativeAd(nativeAdViewHolder, loadedWrapper, mediaViewHolder, originalCallback, container);
                            manager.attachNativeAdView(nativeAdViewHolder, viewAdRequest.getContainer());
                        }
                    }
                    manager.unregisterReceiver2(slotTag);
                    manager.cancelTimeout(slotTag);
                    // The follow-up loadAd runs only while the requesting context is still alive.
                    if (reference.get() != null) {
                        manager.loadAd(((Context) reference.get()).getApplicationContext(), slot, originalCallback);
                    }
                    manager.registerDrawListener(originalSlot.getContainer());
                }
            };
            // The lock makes the in-flight check and the state-0 write atomic against other loads
            // for the same tracker.
            synchronized (lock) {
                // A load already in flight for this tag, with no forced reload, stores this call's
                // listeners against the tracker and returns instead of sending a second request.
                if (!adSlot.reload && getAdState(adSlot.tracker, ensureViewTag) == 0) {
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    putAdListener(adSlot.tracker, adListener);
                    this.loadedListeners.put(adSlot.tracker, nativeAdLoadedListener);
                    return;
                }
                // Otherwise the old ad listener is removed and the tag is marked loading (0)
                // before the request is built.
                removeAdListener(adSlot.tracker);
                putAdState(adSlot.tracker, ensureViewTag, 0);
            }
            adSlot.tracker.setLastCheck(System.currentTimeMillis());
            // Any listener stored earlier for this tracker is replaced by this request's own
            // listener.
            this.loadedListeners.remove(adSlot.tracker);
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            // Pending work, receivers and timeouts from earlier loads are cleared, so they cannot
            // act on this request.
            cancelPending(adSlot.tracker);
            unregisterReceiver2(ensureViewTag);
            cancelTimeout(ensureViewTag);
            AdLoader adLoader = new AdLoader.Builder((Context) weakReference.get(), adSlot.tracker.getMessage()).forNativeAd(nativeAdLoadedListener).withAdListener(adListener).build();
            adManager.getNativeConfig().getClass();
            // Requests adCount ads with a 60 s HTTP timeout; each loaded ad goes through
            // nativeAdLoadedListener.
            adLoader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), adSlot.adCount);
            return;
        }
        // Reached without a live context or without an ad unit id: the tag is marked failed and
        // the callback, if any, gets onFailed(null).
        putAdState(adSlot.tracker, ensureViewTag, 2);
        if (adLoadedCallback != null) {
            adLoadedCallback.onFailed(null);
        }
    }

    /**
     * Puts the holder's NativeAdView into the container, unless it is already the container's
     * first NativeAdView child, in which case only the draw listener is registered again.
     * Otherwise, existing NativeAdView children are removed, the view is moved from its old
     * parent, fallback content is released, and the container is made visible.
     */
    public final void attachNativeAdView(NativeAdViewHolder nativeAdViewHolder, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        View adView = nativeAdViewHolder.adView;
        if (adView != null) {
            NativeAdView view = null;
            if (viewGroup.getChildCount() > 0) {
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof NativeAdView) {
                        view = (NativeAdView) childAt;
                        break;
                    }
                }
            }
            if (view == adView && adView.getParent() != null && adView.getParent() == viewGroup) {
                byte[] encoded = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                registerDrawListener(viewGroup);
                return;
            }
        }
        removeNativeAdViews(viewGroup);
        // Overlay-mode tags keep their own display, so existing NativeAdView children are removed
        // but the new view is not added.
        if (viewGroup.getTag() != null && usesOverlayMode(viewGroup.getTag().toString())) {
            return;
        }
        // The ad view must leave its previous parent before addView; a null parent is ignored by
        // removeNativeAdViews.
        removeNativeAdViews((ViewGroup) nativeAdViewHolder.adView.getParent());
        ContentManager.instance.releaseGroup(viewGroup);
        viewGroup.addView(nativeAdViewHolder.adView);
        // 0 is View.VISIBLE, so a container hidden before the ad arrived is shown again.
        viewGroup.setVisibility(0);
        registerDrawListener(viewGroup);
    }

    /**
     * Strips NativeAdView children from the group, found by scanning its children by index; a null
     * or childless group is left as it is.
     */
    public final void removeNativeAdViews(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof NativeAdView) {
                    viewGroup.removeView(childAt);
                }
            }
        }
    }

    /**
     * Returns the shared singleton.
     */
    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * A loaded native ad with the views it is shown in.
     */
    public static final class NativeAdWrapper implements MediaHolder, AdContent {
        /**
         * The SDK ad; destroy() passes straight to it, and getMediaContent reads its media from
         * it.
         */
        public final NativeAd nativeAd;
        /**
         * Callers set both holders just before the wrapper is delivered; bindNativeAd reads the
         * media holder back through getMediaView.
         */
        public NativeAdViewHolder viewHolder;
        public MediaViewHolder mediaViewHolder;

        public NativeAdWrapper(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public MediaViewHolder getMediaView() {
            return mediaViewHolder;
        }

        @Override
        public MediaContentHolder getMediaContent() {
            // A new holder is built on every call around the ad's current media content.
            return new MediaContentHolder(nativeAd.getMediaContent());
        }

        @Override
        public void destroy() {
            // Releases the SDK ad; destroyAd calls this when the tracker's ad is torn down.
            nativeAd.destroy();
        }

        @Override
        public void release() {
        }
    }

    /**
     * The NativeAdView a native ad is bound into, with the ad bound to it.
     */
    public static final class NativeAdViewHolder {
        /**
         * Created in the constructor, so every holder owns its own NativeAdView built on the given
         * context.
         */
        public final NativeAdView adView;
        /**
         * bindNativeAd fills these; text is written only once bound is true and an ad is set, and
         * mediaContainer records where the MediaView was placed.
         */
        public NativeAd nativeAd;
        public NativeAdWrapper wrapper;
        public boolean bound;
        public ViewGroup mediaContainer;

        public NativeAdViewHolder(Context context) {
            this.adView = new NativeAdView(context);
        }
    }

    /**
     * The MediaView a native ad's media is shown in.
     */
    public static final class MediaViewHolder {
        /**
         * Created in the constructor; bindNativeAd moves it into the layout's media container and
         * sets the ad's media content on it.
         */
        public final MediaView view;

        public MediaViewHolder(Context context) {
            this.view = new MediaView(context);
        }
    }

    /**
     * Hands a failed native preload to its callback.
     */
    public static final class RequestAdListener extends AdListener {
        /**
         * The manager, callback and request are captured so that a failure can update the preload
         * state for this request's tracker.
         */
        public final NativeAdManager manager;
        public final NativeAdLoaderCallback callback;
        public final NativeUnit request;

        public RequestAdListener(NativeAdManager manager, NativeAdLoaderCallback callback, NativeUnit request) {
            this.manager = manager;
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // The failure is stored under the empty tag used by loadRequest, so the state leaves 0
            // and a later loadRequest is not refused as in flight.
            manager.putAdState(request.tracker, "", 2);
            request.tracker.setState(2);
            if (callback != null) {
                // The callback gets a new LoadFailure that carries none of the SDK error's
                // details.
                callback.onFailed(new LoadFailure());
            }
        }
    }

    /**
     * Keeps a preloaded native ad and hands it to its callback.
     */
    public static final class RequestNativeListener implements NativeAd.OnNativeAdLoadedListener {
        /**
         * These fields link the loaded ad back to the manager's preload cache and to the caller's
         * callback.
         */
        public final NativeAdManager manager;
        public final NativeAdLoaderCallback callback;
        public final NativeUnit request;

        public RequestNativeListener(NativeAdManager manager, NativeAdLoaderCallback callback, NativeUnit request) {
            this.manager = manager;
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            NativeAdWrapper wrapper = new NativeAdWrapper(nativeAd);
            // Stored under the empty tag with state 1, exactly what loadRequest's cache check
            // looks for on the next call.
            manager.putAd(request.tracker, "", wrapper);
            manager.putAdState(request.tracker, "", 1);
            request.tracker.setState(1);
            if (callback != null) {
                callback.onLoaded(wrapper);
            }
        }
    }
}
