package app.nativead;

import android.annotation.SuppressLint;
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
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GuideActivity;

import ads.AdManager;

import adcore.AdLoadedCallback;
import adcore.AdManagerContract;
import adcore.AdSlot;
import adcore.MediaHolder;
import adcore.NativeAdCallbackResult;
import adcore.NativeAdRequest;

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
import loader.BaseAdSlot;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;
import ads.loader.ViewAdRequest;

import media.MediaContentHolder;

import ads.overlay.BaseOverlayAdController;
import ads.overlay.LoadFailure;

import revenue.AdValue;

import ads.settings.SdkConfig;

public final class NativeAdManager extends BaseOverlayAdController implements AdManagerContract {
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdManager INSTANCE = new NativeAdManager();
    public HashMap<AdStateTracker, NativeAd.OnNativeAdLoadedListener> loadedListeners = new HashMap<>();
    public int lastState = -1;

    public static void bindNativeAd(NativeAdViewHolder nativeAdViewHolder, NativeAdWrapper nativeAdWrapper, MediaViewHolder mediaViewHolder, AdLoadedCallback adLoadedCallback, ViewGroup viewGroup) {
        if (adLoadedCallback != null) {
            GuideActivity.GuideAdViewHolder adHolder = adLoadedCallback.getAdHolder();
            if (adHolder != null) {
                adHolder.getAdContainer();
                View adContainer = adHolder.getAdContainer();
                if (nativeAdViewHolder.adView != null) {
                    // each holder view is either the view itself or the id of a view inside the container
                    TextView titleView = adHolder.getTitleView() instanceof TextView ? adHolder.getTitleView() : (Object) adHolder.getTitleView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getTitleView()) : null;
                    TextView contentView = adHolder.getContentView() instanceof TextView ? adHolder.getContentView() : (Object) adHolder.getContentView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getContentView()) : null;
                    ViewGroup mediaContainer;
                    if (adHolder.getMediaView() instanceof ViewGroup) {
                        mediaContainer = adHolder.getMediaView();
                    } else {
                        mediaContainer = (Object) adHolder.getMediaView() instanceof Integer ? (ViewGroup) adContainer.findViewById((Integer) (Object) adHolder.getMediaView()) : null;
                    }
                    TextView installView = adHolder.getInstallView() instanceof TextView ? adHolder.getInstallView() : (Object) adHolder.getInstallView() instanceof Integer ? (TextView) adContainer.findViewById((Integer) (Object) adHolder.getInstallView()) : null;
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
                        if (wrapper != null && wrapper.getMediaView() != null && nativeAdViewHolder.wrapper.getMediaView().view != null) {
                            nativeAdViewHolder.mediaContainer = mediaContainer;
                            mediaContainer.removeAllViews();
                            if (nativeAdViewHolder.wrapper.getMediaView().view.getParent() != null) {
                                ((ViewGroup) nativeAdViewHolder.wrapper.getMediaView().view.getParent()).removeView(nativeAdViewHolder.wrapper.getMediaView().view);
                            }
                            nativeAdViewHolder.mediaContainer.addView(nativeAdViewHolder.wrapper.getMediaView().view, new ViewGroup.LayoutParams(-1, -1));
                            if (nativeAdViewHolder.wrapper.getMediaView() != null) {
                                NativeAdView adView = nativeAdViewHolder.adView;
                                if (adView != null) {
                                    adView.setMediaView(nativeAdViewHolder.wrapper.getMediaView().view);
                                }
                            }
                            MediaViewHolder wrapperMediaView = nativeAdViewHolder.wrapper.getMediaView();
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
                    NativeAdView adView = nativeAdViewHolder.adView;
                    if (adView != null) {
                        adView.setNativeAd(nativeAd);
                    }
                    if (adContainer.getParent() != null) {
                        ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                    }
                    nativeAdViewHolder.adView.removeAllViews();
                    nativeAdViewHolder.adView.addView(adContainer);
                }
            }
        }
    }

    @Override
    public final AdBooleanConfig getConfig() {
        return AdManager.instance.getAppOpenSettings();
    }

    @Override
    public final int getAdType() {
        throw null;
    }

    @Override
    public final void requestAd(TrackedAdRequest trackedAdRequest, @Nullable BaseOverlayAdController.AdLoadCallback adLoadCallback) {
        NativeAdRequest nativeAdRequest = (NativeAdRequest) trackedAdRequest;
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (nativeAdRequest != null) {
            AdStateTracker adStateTracker = nativeAdRequest.tracker;
            if (adStateTracker != null && !TextUtils.isEmpty(adStateTracker.getMessage())) {
                if (((SdkConfig) adManager.getSdkConfig()).testMode) {
                    // XOR-decodes an obfuscated string with a repeating 8-byte key
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 38) {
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
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(nativeAdRequest.tracker, "");
                if (adManager.getAppOpenSettings().enabledFlag && nativeAdWrapper != null && !isAdExpired(nativeAdRequest.tracker)) {
                    if (!nativeAdRequest.bypassCache && !shouldLoadAd(nativeAdRequest.tracker, "") && getAdState(nativeAdRequest.tracker, "") == 1 && !isAdExpired(nativeAdRequest.tracker) && getCallback() != null) {
                        Context applicationContext = adManager.context.getApplicationContext();
                        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(applicationContext);
                        Context applicationContext2 = adManager.context.getApplicationContext();
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(applicationContext2);
                        nativeAdWrapper.viewHolder = nativeAdViewHolder;
                        nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                        ((AdLoadedCallback) getCallback()).onNativeAdLoaded(nativeAdWrapper);
                    }
                    return;
                }
                nativeAdRequest.tracker.refresh();
                synchronized (lock) {
                    if (!nativeAdRequest.bypassCache && getAdState(nativeAdRequest.tracker, "") == 0) {
                        byte[] encoded = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < 27) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            encoded[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(encoded, charset);
                        adLoadCallback.onResult(null);
                        return;
                    }
                    putAdState(nativeAdRequest.tracker, "", 0);
                }
                RequestAdListener requestAdListener = new RequestAdListener(this, adLoadCallback, nativeAdRequest);
                RequestNativeListener requestNativeListener = new RequestNativeListener(this, adLoadCallback, nativeAdRequest);
                byte[] encoded = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < 18) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                cancelPending(nativeAdRequest.tracker);
                nativeAdRequest.tracker.setLastCheck(System.currentTimeMillis());
                AdLoader adLoader = new AdLoader.Builder(adManager.context.getApplicationContext(), nativeAdRequest.tracker.getMessage()).forNativeAd(requestNativeListener).withAdListener(requestAdListener).build();
                adManager.getAppOpenSettings().getClass();
                adLoader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), 1);
                return;
            }
        }
        adLoadCallback.onResult(null);
    }

    @Override
    public final void showAd(ViewGroup viewGroup) {
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        String tag = viewGroup.getTag().toString();
        putDisplayMode(tag, 1);
        processGroup(viewGroup, tag);
        if (adManager.getAppOpenSettings().enabledFlag) {
            AdSlot adSlot = (AdSlot) getDataByKey(tag);
            if (adSlot == null) {
                return;
            }
            adSlot.containerRef = new WeakReference<>(viewGroup);
            String tagFor = getTagFor(adSlot.tracker);
            adManager.getAppOpenSettings().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadInfo info = adSlot.tracker.getInfo(1);
            boolean needsReload;
            if (currentTimeMillis - (info != null ? info.lastCheckMillis : 0L) <= adManager.getAppOpenSettings().timeoutMillis && (getAdState(adSlot.tracker, tag) != 1 || !isExpired(adSlot))) {
                needsReload = false;
            } else {
                needsReload = true;
            }
            if (getCallback() != getCallbackByKey(tag)) {
                setCallbackRef((AdLoadedCallback) getCallbackByKey(tag));
            }
            if (tag.equals(tagFor)) {
                if (getAdState(adSlot.tracker, tag) == 0) {
                    return;
                }
                if (!needsReload) {
                    NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, tag);
                    if (getCallbackByKey(tag) != null && getAdState(adSlot.tracker, tag) == 1) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        AdStateTracker adStateTracker = adSlot.tracker;
                        if (pendingRunnables2.get(adStateTracker) == null) {
                            resetSlotState(tag);
                            removeSlotState(tag);
                            loadAd(adManager.context.getApplicationContext(), adSlot, (AdLoadedCallback) getCallbackByKey(tag));
                        }
                        if (nativeAdWrapper != null) {
                            NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(viewGroup.getContext());
                            MediaViewHolder mediaViewHolder = new MediaViewHolder(viewGroup.getContext());
                            nativeAdWrapper.viewHolder = nativeAdViewHolder;
                            nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                            ContentManager.instance.releaseGroup(viewGroup);
                            ((AdLoadedCallback) getCallbackByKey(tag)).onNativeAdLoaded(nativeAdWrapper);
                            if (((AdLoadedCallback) getCallbackByKey(tag)).getAdHolder() != null) {
                                bindNativeAd(nativeAdViewHolder, nativeAdWrapper, mediaViewHolder, (AdLoadedCallback) getCallbackByKey(tag), viewGroup);
                                attachNativeAdView(nativeAdViewHolder, adSlot.getContainer());
                            }
                            registerView(viewGroup);
                        }
                    }
                    return;
                }
            }
            putTag(adSlot.tracker, tag);
            adSlot.refreshing = needsReload;
            adSlot.reloading = true;
            loadInternal(adManager.context.getApplicationContext(), adSlot, (AdLoadedCallback) getCallbackByKey(tag));
        }
    }

    @Override
    public final void showInGuide(GuideActivity guideActivity, FrameLayout frameLayout, AdStateTracker adStateTracker, GuideActivity.GuideNativeAdListener guideNativeAdListener) {
        AdManager adManager = AdManager.instance;
        AdBooleanConfig appOpenSettings = adManager.getAppOpenSettings();
        appOpenSettings.getClass();
        AdBooleanConfig appOpenSettings2 = adManager.getAppOpenSettings();
        appOpenSettings2.getClass();
        loadInternal(guideActivity, new AdSlot(adStateTracker, frameLayout, frameLayout), guideNativeAdListener);
    }

    @Override
    public final void load(Context context, AdRequestOptions adRequestOptions, @Nullable AdLoaderCallback adLoaderCallback) {
        loadInternal(context, (AdSlot) adRequestOptions, (AdLoadedCallback) adLoaderCallback);
    }

    @Override
    public final void hideAd(ViewGroup viewGroup) {
        byte[] encoded = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < 16) {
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
        BaseAdSlot adSlot = (AdSlot) getDataByKey(tag);
        putDisplayMode(tag, 2);
        if (adSlot == null) {
            return;
        }
        if (AdManager.instance.getAppOpenSettings().enabledFlag) {
            HashMap<AdStateTracker, Boolean> hashMap = impressionBlocked;
            if (hashMap.get(adSlot.tracker) != null && Boolean.FALSE.equals(hashMap.get(adSlot.tracker))) {
                hashMap.remove(adSlot.tracker);
            }
        }
        putTag(adSlot.tracker, tag);
        this.lastState = -1;
    }

    @Override
    public final void releaseAd(ViewGroup viewGroup) {
        byte[] encoded = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < 18) {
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
            synchronized (this) {
                this.callbacksByKey.remove(tag);
            }
            AdSlot adSlot = (AdSlot) removeData(tag);
            putDisplayMode(tag, 3);
            BaseOverlayAdController.reportViewTag(viewGroup);
            ContentManager.instance.releaseGroup(viewGroup);
            if (adSlot == null) {
                return;
            }
            NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, tag);
            resetSlotState(tag);
            removeSlotState(tag);
            if (AdManager.instance.getAppOpenSettings().enabledFlag) {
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
            removeAdListener(adSlot.tracker);
            adSlot.clearTags();
            removeDisplayMode(tag);
            this.lastState = -1;
        }
    }

    public final void loadInternal(Context context, AdSlot adSlot, @Nullable AdLoadedCallback adLoadedCallback) {
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (adSlot == null) {
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < 26) {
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
        if (adSlot.getContainer() == null) {
            return;
        }
        int untagged = 1;
        if (adSlot.getContainer().getTag() != null && !adSlot.getContainer().getTag().toString().isEmpty()) {
            untagged = 0;
        }
        WeakReference weakReference = new WeakReference<>(context);
        String ensureViewTag = BaseOverlayAdController.ensureViewTag(adSlot);
        synchronized (lock) {
            if (usesOverlayMode(ensureViewTag)) {
                return;
            }
            if (untagged != 0) {
                putDisplayMode(ensureViewTag, 1);
            }
            if (adManager.getAppOpenSettings().enabledFlag) {
                if (getCallbackByKey(ensureViewTag) == null) {
                    putCallback(ensureViewTag, adLoadedCallback);
                }
                setCallbackRef((AdLoadedCallback) getCallbackByKey(ensureViewTag));
            }
            putData(ensureViewTag, adSlot);
            putTag(adSlot.tracker, ensureViewTag);
            if (!adSlot.reloading) {
                prepareLoad((Context) weakReference.get(), adSlot.tracker, adSlot.layout);
            }
            registerView(adSlot.getContainer());
        }
        if (((SdkConfig) adManager.getSdkConfig()).testMode) {
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < 38) {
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
        if (weakReference.get() != null && !TextUtils.isEmpty(adSlot.tracker.getMessage())) {
            ContentManager contentManager = ContentManager.instance;
            contentManager.loadContent(adSlot.getContainer(), new ContentCallback() {
                public AdLoadedCallback callback;

                {
                    callback = adLoadedCallback;
                }

                @Override
                public final void onContent(AdContent adContent) {
                    AdLoadResult adLoadResult = (AdLoadResult) adContent;
                }

                @Override
                public final void onAdValue(AdValue adValue) {}

                @Override
                @Nullable
                public final NativeAdCallbackResult selectAd(List<? extends MediaHolder> list) {
                    AdSlot slot = adSlot;
                    AdStateTracker slotTracker = slot.tracker;
                    NativeAdManager manager = NativeAdManager.this;
                    boolean hasCachedAd = (NativeAdWrapper) manager.getAd(slotTracker, ensureViewTag) != null && !manager.isExpired(slot);
                    if (AdManager.instance.getAppOpenSettings().enabledFlag) {
                        NativeAdLoaderCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(adSlot.tracker));
                        if (keyCallback != null && (manager.lastState != 4 || !hasCachedAd)) {
                            manager.lastState = 7;
                            return keyCallback.pickAd(list);
                        }
                    } else {
                        NativeAdLoaderCallback currentCallback = callback;
                        if (currentCallback != null && (manager.lastState != 4 || !hasCachedAd)) {
                            manager.lastState = 7;
                            return currentCallback.pickAd(list);
                        }
                    }
                    return null;
                }

                @Override
                public final void onDestroy() {
                    callback = null;
                }
            });
            NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) getAd(adSlot.tracker, ensureViewTag);
            if (adManager.getAppOpenSettings().enabledFlag && nativeAdWrapper != null && !isExpired(adSlot) && !adSlot.refreshing && !shouldLoadAd(adSlot.tracker, ensureViewTag)) {
                if (getCallbackByKey(ensureViewTag) != null && getAdState(adSlot.tracker, ensureViewTag) == 1) {
                    if (!adSlot.reloading) {
                        prepareReload((Context) weakReference.get(), adSlot.tracker, adSlot.layout);
                    }
                    AdStateTracker adStateTracker = adSlot.tracker;
                    if (pendingRunnables2.get(adStateTracker) == null) {
                        resetSlotState(ensureViewTag);
                        removeSlotState(ensureViewTag);
                        loadAd((Context) weakReference.get(), adSlot, adLoadedCallback);
                    }
                    this.lastState = 4;
                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder((Context) weakReference.get());
                    Context context2 = (Context) weakReference.get();
                    MediaViewHolder mediaViewHolder = new MediaViewHolder(context2);
                    nativeAdWrapper.viewHolder = nativeAdViewHolder;
                    nativeAdWrapper.mediaViewHolder = mediaViewHolder;
                    contentManager.releaseGroup(adSlot.getContainer());
                    ((AdLoadedCallback) getCallbackByKey(ensureViewTag)).onNativeAdLoaded(nativeAdWrapper);
                    if (((AdLoadedCallback) getCallbackByKey(ensureViewTag)).getAdHolder() != null) {
                        bindNativeAd(nativeAdViewHolder, nativeAdWrapper, mediaViewHolder, (AdLoadedCallback) getCallbackByKey(ensureViewTag), adSlot.getContainer());
                        attachNativeAdView(nativeAdViewHolder, adSlot.getContainer());
                    }
                    registerView(adSlot.getContainer());
                }
                return;
            }
            if (!adSlot.reloading) {
                impressionBlocked.put(adSlot.tracker, Boolean.FALSE);
            } else {
                impressionBlocked.remove(adSlot.tracker);
            }
            adSlot.refreshing = false;
            adSlot.reloading = false;
            adSlot.tracker.refresh();
            final AdLoadedCallback callbackRef = adLoadedCallback;
            AdListener adListener = new AdListener() {
                public final AdStateTracker tracker;

                {
                    this.tracker = adSlot.tracker;
                }

                @Override
                public final void onAdClosed() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.logTag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 20) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (AdManager.instance.getAppOpenSettings().enabledFlag) {
                        AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                    }
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.logTag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 25) {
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
                    manager.putAdState(slot.tracker, slotTag, 2);
                    boolean empty = TextUtils.isEmpty(slot.tracker.getMessage());
                    AdLoaderCallback originalCallback = callbackRef;
                    if (!empty) {
                        Reference reference = weakReference;
                        if (reference.get() != null) {
                            AdManager retryManager = AdManager.instance;
                            if (retryManager.getAppOpenSettings().allowsRetry(retryManager.getSdkConfig())) {
                                manager.cancelPending(slot.tracker);
                                Context applicationContext = ((Context) reference.get()).getApplicationContext();
                                loadAdError.getCode();
                                manager.scheduleRetry(applicationContext, slot, slotTag, originalCallback);
                            }
                        }
                    }
                    manager.impressionBlocked.remove(slot.tracker);
                    boolean enabled = AdManager.instance.getAppOpenSettings().enabledFlag;
                    LoadFailure loadFailure = null;
                    if (enabled) {
                        if (keyCallback != null) {
                            if (loadAdError != null) {
                                loadAdError.getCode();
                                loadFailure = new LoadFailure();
                            }
                            keyCallback.onNativeAdFailed(loadFailure);
                        }
                    } else if (originalCallback != null) {
                        if (loadAdError != null) {
                            loadAdError.getCode();
                            loadFailure = new LoadFailure();
                        }
                        originalCallback.onNativeAdFailed(loadFailure);
                    }
                }

                @Override
                public final void onAdClicked() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.logTag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 20) {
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
                    BaseAdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    if (slot == null) {
                        slot = adSlot;
                    }
                    manager.trackClick((Context) weakReference.get(), slot.tracker, slot.layout);
                    boolean enabled = AdManager.instance.getAppOpenSettings().enabledFlag;
                }

                @Override
                public final void onAdImpression() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.logTag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 23) {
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
                    BaseAdSlot slot = (AdSlot) manager.getDataByKey(slotTag);
                    if (slot == null) {
                        slot = adSlot;
                    }
                    HashMap<AdStateTracker, Boolean> blocked = manager.impressionBlocked;
                    if (blocked.get(slot.tracker) != null && Boolean.FALSE.equals(blocked.get(slot.tracker))) {
                        blocked.remove(slot.tracker);
                        manager.trackImpression((Context) weakReference.get(), slot.tracker, slot.layout);
                    }
                    boolean enabled = AdManager.instance.getAppOpenSettings().enabledFlag;
                }

                @Override
                public final void onAdLoaded() {}

                @Override
                public final void onAdOpened() {
                    NativeAdManager manager = NativeAdManager.this;
                    String logTag = manager.logTag;
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 19) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    if (AdManager.instance.getAppOpenSettings().enabledFlag) {
                        AdLoadedCallback keyCallback = (AdLoadedCallback) manager.getCallbackByKey(manager.getTagFor(this.tracker));
                    }
                }
            };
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
                    if (TextUtils.isEmpty(slotTag)) {
                        return;
                    }
                    AdStateTracker slotTracker = slot.tracker;
                    long loadedMillis = System.currentTimeMillis();
                    AdLoadInfo info = slotTracker.getInfo(1);
                    if (info != null) {
                        info.loadedMillis = loadedMillis;
                        slotTracker.infoMap.put(1, info);
                    }
                    slot.tracker.markLoaded();
                    manager.putAdState(slot.tracker, slotTag, 1);
                    NativeAdWrapper loadedWrapper = new NativeAdWrapper(nativeAd);
                    manager.putAd(slot.tracker, slotTag, loadedWrapper);
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 19) {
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
                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(viewContext);
                    Context mediaContext = (Context) reference.get();
                    MediaViewHolder mediaViewHolder = new MediaViewHolder(mediaContext);
                    loadedWrapper.viewHolder = nativeAdViewHolder;
                    loadedWrapper.mediaViewHolder = mediaViewHolder;
                    ContentManager.instance.releaseGroup(originalSlot.getContainer());
                    manager.lastState = 4;
                    boolean enabled = AdManager.instance.getAppOpenSettings().enabledFlag;
                    AdLoadedCallback originalCallback = adLoadedCallback;
                    ViewAdRequest viewAdRequest = adSlot;
                    if (enabled) {
                        if (keyCallback != null) {
                            keyCallback.onNativeAdLoaded(loadedWrapper);
                            if (keyCallback.getAdHolder() != null) {
                                ViewGroup container = viewAdRequest.getContainer();
                                bindNativeAd(nativeAdViewHolder, loadedWrapper, mediaViewHolder, keyCallback, container);
                                manager.attachNativeAdView(nativeAdViewHolder, viewAdRequest.getContainer());
                            }
                        }
                    } else if (originalCallback != null) {
                        originalCallback.onNativeAdLoaded(loadedWrapper);
                        if (originalCallback.getAdHolder() != null) {
                            ViewGroup container = viewAdRequest.getContainer();
                            bindNativeAd(nativeAdViewHolder, loadedWrapper, mediaViewHolder, originalCallback, container);
                            manager.attachNativeAdView(nativeAdViewHolder, viewAdRequest.getContainer());
                        }
                    }
                    manager.resetSlotState(slotTag);
                    manager.removeSlotState(slotTag);
                    if (reference.get() != null) {
                        manager.loadAd(((Context) reference.get()).getApplicationContext(), slot, originalCallback);
                    }
                    manager.registerView(originalSlot.getContainer());
                }
            };
            synchronized (lock) {
                if (!adSlot.refreshing && getAdState(adSlot.tracker, ensureViewTag) == 0) {
                    byte[] encoded = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < 24) {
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
                removeAdListener(adSlot.tracker);
                putAdState(adSlot.tracker, ensureViewTag, 0);
            }
            adSlot.tracker.setLastCheck(System.currentTimeMillis());
            this.loadedListeners.remove(adSlot.tracker);
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < 15) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            cancelPending(adSlot.tracker);
            resetSlotState(ensureViewTag);
            removeSlotState(ensureViewTag);
            AdLoader adLoader = new AdLoader.Builder((Context) weakReference.get(), adSlot.tracker.getMessage()).forNativeAd(nativeAdLoadedListener).withAdListener(adListener).build();
            adManager.getAppOpenSettings().getClass();
            adLoader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), adSlot.adCount);
            return;
        }
        putAdState(adSlot.tracker, ensureViewTag, 2);
        if (adLoadedCallback != null) {
            adLoadedCallback.onNativeAdFailed(null);
        }
    }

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
                while (index < 46) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                registerView(viewGroup);
                return;
            }
        }
        removeNativeAdViews(viewGroup);
        if (viewGroup.getTag() != null && usesOverlayMode(viewGroup.getTag().toString())) {
            return;
        }
        removeNativeAdViews((ViewGroup) nativeAdViewHolder.adView.getParent());
        ContentManager.instance.releaseGroup(viewGroup);
        viewGroup.addView(nativeAdViewHolder.adView);
        viewGroup.setVisibility(0);
        registerView(viewGroup);
    }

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
}
