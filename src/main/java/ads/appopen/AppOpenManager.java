package ads.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdManager;
import ads.dialog.AppOpenAdRequest;
import ads.dialog.AppOpenAdResult;
import ads.dialog.AppOpenLoadListener;
import ads.dialog.ConsentDialog;
import ads.dialog.DialogCallback;
import ads.loader.AdEntry;
import ads.loader.AdEnvironment;
import ads.loader.AdLoaderCallback;
import ads.loader.AdProviderResponse;
import ads.loader.AdRequestOptions;
import ads.loader.AdSettings;
import ads.loader.AdStateTracker;
import ads.loader.ImmediateAdRequest;
import ads.overlay.FullScreenListener;
import ads.overlay.LoadResultHandler;
import ads.overlay.TimedAdManager;
import ads.settings.SdkConfig;
import app.lifecycle.AdLoadListener;
import app.lifecycle.LifecycleApplication;
import error.AdFailure;
import scheduler.TaskScheduler;
import app.callbacks.DialogTaskRunnable;
import util.StringDecoder;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppOpenManager extends TimedAdManager {
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager INSTANCE = new AppOpenManager();

    public final AtomicBoolean inForeground = new AtomicBoolean(false);

    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.INSTANCE;
            if (adManager.getBannerSettings().adTracker.getState() != 0) {
                resetAdState(adManager.getBannerSettings().adTracker);
                clearAdState(adManager.getBannerSettings().adTracker);
                reloadAd(adManager.application, adManager.getBannerSettings().adTracker, null);
            }
        }
    };

    @Override
    public final boolean isAdReady(@NonNull AdStateTracker request) {
        if (getLoaded(request) != null && request.getState() == 1) {
            AdEntry entry = request.getEntry(1);
            return entry == null || !entry.isConsumed();
        }
        return false;
    }

    public boolean isShowingAd = false;

    public WeakReference<Activity> currentActivity = null;
    public WeakReference<Activity> createdActivity = null;

    public int retryMultiplier = 1;
    public long lastShowTime = 0L;

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.INSTANCE;
            if (adManager.application.createdCount <= 0) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < 40; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);
                return;
            }

            try {
                if (!inForeground.get()) {
                    return;
                }

                if (adManager.getBannerSettings().adTracker == null
                        || adManager.getBannerSettings().adTracker.getState() == 0) {
                    return;
                }

                if (adManager.getBannerSettings().adTracker.getState() == 2) {
                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < 21; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    // Each retry waits 30 seconds longer than the previous one
                    if (System.currentTimeMillis() - (retryMultiplier * 30000L + lastShowTime) >= 0L) {
                        resetAdState(adManager.getBannerSettings().adTracker);
                        clearAdState(adManager.getBannerSettings().adTracker);
                        retryMultiplier++;
                        lastShowTime = System.currentTimeMillis();
                        requestLoad(adManager.application, adManager.getBannerSettings().adTracker, null);
                    }
                } else {
                    long diff = adManager.getBannerSettings().adExpiryMillis
                            - ((System.currentTimeMillis()) - adManager.getBannerSettings().adTracker.getLoadTime());

                    if (diff > adManager.getBannerSettings().adExpiryMillis || diff <= 0L) {
                        diff = adManager.getBannerSettings().adExpiryMillis;
                    }
                    TaskScheduler.getInstance().schedule(diff, loadRunnable);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= key.length) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();

            createdActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 32; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();

            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            if (createdActivity != null && createdActivity.get() == activity) {
                createdActivity = null;
            }

            if (AdManager.INSTANCE.application.createdCount <= 0) {
                inForeground.set(false);
                retryMultiplier = 1;
                lastShowTime = 0L;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= key.length) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= key.length) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= key.length) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();

            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= key.length) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();

            currentActivity = new WeakReference<>(activity);
        }
    };

    @Override
    public final ImmediateAdRequest createAd(AdStateTracker request) {
        return new AppOpenAdRequest(request, true);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void showAd(@Nullable final Activity activity, @NonNull final ConsentDialog request,
                             @Nullable final DialogCallback callback) {

        AdManager adManager = AdManager.INSTANCE;
        adManager.initIfNeeded();

        if (activity == null) {
            isShowingAd = false;

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 27; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        if (!isShowAllowed()) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 33; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        final AdStateTracker tracker = request.tracker;
        if (tracker != null && !TextUtils.isEmpty(tracker.getAdUnitId())) {
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            trackRequest(adManager.application.getApplicationContext(), request.tracker, request.placement);

            if (this.isShowingAd) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < 45; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);

                if (callback != null) {
                    callback.onAdFailedToShow(null);
                    callback.onAdFinished(false);
                }
                return;
            }

            if (ads.overlay.AdManager.isShowing) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < 38; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);

                if (callback != null) {
                    callback.onAdFailedToShow(null);
                    callback.onAdFinished(false);
                }
                return;
            }

            final LoadedAd loadedAd = (LoadedAd) getLoaded(request.tracker);
            if (loadedAd != null) {
                AppOpenAd ad = loadedAd.ad;
                if (ad != null && isAdReady(request.tracker)) {
                    if (callback != null) {
                        callback.onAdReady(loadedAd);
                    }

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < 20; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    ad.setImmersiveMode(request.immersive);
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        final FullScreenListener listener;

                        {
                            Context applicationContext = activityRef.get().getApplicationContext();
                            WeakReference<Context> weakContext = new WeakReference<>(applicationContext);
                            listener = new FullScreenListener(AppOpenManager.this, callback, request, weakContext);
                        }

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (loadedAd != null && loadedAd.ad != null) {
                                loadedAd.ad.setFullScreenContentCallback(null);
                            }
                            pendingCallback = null;
                            listener.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            if (loadedAd != null && loadedAd.ad != null) {
                                loadedAd.ad.setFullScreenContentCallback(null);
                            }
                            pendingCallback = null;
                            listener.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            listener.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            listener.onAdShowedFullScreenContent();
                        }
                    });

                    ad.show(activityRef.get());
                    return;
                }
            }

            isShowingAd = false;

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 22; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            fetchAd(activityRef.get(), request.tracker);
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        isShowingAd = false;

        byte[] input = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < 63; i++, j++) {
            if (j >= 8) j = 0;
            input[i] ^= key[j];
        }
        new String(input, StandardCharsets.UTF_8);

        if (callback != null) {
            callback.onAdFailedToShow(null);
            callback.onAdFinished(false);
        }
    }

    public final void attachLifecycle(LifecycleApplication application, @NonNull AdStateTracker tracker) {

        isShowingAd = false;
        retryMultiplier = 1;
        lastShowTime = 0L;

        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.listeners.remove(foregroundListener);

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        application.listeners.add(foregroundListener);

        requestLoad(application.getApplicationContext(), tracker, null);

        AdManager adManager = AdManager.INSTANCE;

        if (adManager.getBannerSettings().dialogHandler == null) {
            adManager.getBannerSettings().dialogHandler = new DialogCloser(this);
        }
    }

    public Dialog loadingDialog = null;
    public Dialog adDialog = null;
    public boolean isDialogShowing = false;

    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.INSTANCE;

            if (inForeground.get()) {
                if (adManager.getBannerSettings().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getBannerSettings().dialogHandler).dismissLoading();
                }

                isDialogShowing = false;
                return;
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});

            if (!adManager.getBannerSettings().autoDisplay) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (adManager.getBannerSettings().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getBannerSettings().dialogHandler).dismissLoading();
                }

                isDialogShowing = false;
                return;
            }

            final String message = adManager.getBannerSettings().loadingMessage;
            final DialogCallback dialogCallback = adManager.getBannerSettings().showCallback;

            if (isActivityUsable()) {
                final Activity activity = currentActivity.get();

                showAdWithCallback
                        (activity, new ConsentDialog(adManager.getBannerSettings().adTracker, message,
                                null, 1000L, 0, adManager.getBannerSettings().immersiveMode), dialogCallback);
            } else {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < 65; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);

                if (adManager.getBannerSettings().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getBannerSettings().dialogHandler).dismissLoading();
                }

                isDialogShowing = false;

                if (dialogCallback != null) {
                    dialogCallback.onAdFailedToShow(null);
                    dialogCallback.onAdFinished(false);
                }
            }
        }
    };

    public final void showAdWithCallback(Activity activity, @NonNull final ConsentDialog dialogRequest,
                                         final DialogCallback dialogCallback) {
        final int adMethod = dialogRequest.displayMode;
        final WeakReference<Activity> act = new WeakReference<>(activity);

        final DialogCallback callback = new DialogCallback() {
            @Override
            public void onAdFailedToShow(AdFailure error) {
                if (dialogCallback != null) {
                    dialogCallback.onAdFailedToShow(error);
                }
            }

            @Override
            public void onAdReady(@NonNull AdProviderResponse adProviderResponse) {

                final AppOpenAdResult response = (AppOpenAdResult) adProviderResponse;

                final AdManager adManager = AdManager.INSTANCE;

                // Swap the loading dialog for the ad screen dialog
                if (adManager.getBannerSettings().dialogHandler != null
                        && currentActivity != null && isDialogShowing) {
                    DialogCloser closer = (DialogCloser) adManager.getBannerSettings().dialogHandler;
                    Activity current = currentActivity.get();
                    if (!current.isDestroyed() && !current.isFinishing()) {
                        AppOpenManager manager = closer.manager;
                        if (adManager.getBannerSettings().adDialogLayout != -1) {
                            (manager.adDialog = new ScreenDialog(closer, manager.currentActivity.get(),
                                    adManager.getBannerSettings().dialogTheme)).setOnShowListener(new ShowListener(closer));
                            manager.adDialog.show();
                        }
                    }
                }

                if (dialogCallback != null) {
                    dialogCallback.onAdReady(response);
                }
            }

            @Override
            public void onAdFinished(boolean isclose) {
                final AdManager adManager = AdManager.INSTANCE;

                if (adManager.getBannerSettings().dialogHandler != null
                        && currentActivity != null && isDialogShowing) {
                    try {
                        ((DialogCloser) adManager.getBannerSettings().dialogHandler).dismissLoading();
                        AppOpenManager manager = ((DialogCloser) adManager.getBannerSettings().dialogHandler).manager;
                        Dialog shownDialog = manager.adDialog;
                        if (shownDialog != null) {
                            shownDialog.setCancelable(true);
                            manager.adDialog.setCanceledOnTouchOutside(true);
                            try {
                                Context context = manager.adDialog.getContext();
                                if (context != null && !context.isRestricted() && manager.adDialog.isShowing()) {
                                    manager.adDialog.dismiss();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            manager.adDialog = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                isDialogShowing = false;

                if (adMethod == 2 && dialogRequest.dialog != null && isclose) {
                    TaskScheduler.getInstance().schedule(dialogRequest.delayMillis, new DialogTaskRunnable(this, dialogRequest, dialogCallback, isclose));
                } else {
                    isShowingAd = false;
                    if (dialogCallback != null) {
                        dialogCallback.onAdFinished(isclose);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                final AdManager adManager = AdManager.INSTANCE;
                trackClick(adManager.application.getApplicationContext(),
                        dialogRequest.tracker, dialogRequest.placement);
                if (dialogCallback != null) {
                    dialogCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (dialogCallback != null) {
                    dialogCallback.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
                if (dialogCallback != null) {
                    dialogCallback.onAdImpression();
                }
            }

            @Override
            public void onAdShowed() {
                isShowingAd = true;
                final AdManager adManager = AdManager.INSTANCE;
                trackShown(adManager.application.getApplicationContext(),
                        dialogRequest.tracker, dialogRequest.placement);
                if (dialogCallback != null) {
                    dialogCallback.onAdShowed();
                }
            }
        };

        if (adMethod == 0) {
            showAd(act.get(), dialogRequest, callback);
            return;
        }

        final Dialog dialog = dialogRequest.dialog;
        if (adMethod == 1 && dialog != null) {
            final long startTime = ((SdkConfig) AdEnvironment.INSTANCE.getSdkConfig()).launchTime;
            final long delayMillis = dialogRequest.delayMillis;

            if (!isOlderThan(startTime - delayMillis)) {
                final AdManager adManager = AdManager.INSTANCE;
                if (adManager.getBannerSettings().dialogHandler != null && currentActivity != null) {
                    try {
                        ((DialogCloser) adManager.getBannerSettings().dialogHandler).dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                isDialogShowing = false;
                if (dialogCallback != null) {
                    dialogCallback.onAdFailedToShow(null);
                    dialogCallback.onAdFinished(false);
                }
                return;
            }

            if (isAdReady(dialogRequest.tracker)) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }

                TaskScheduler.getInstance().schedule(delayMillis, new DismissRunnable(this, dialogRequest, act, callback, dialogCallback));
                return;
            }
        } else if (adMethod == 2 && dialog != null && !isAdReady(dialogRequest.tracker)) {
            showAd(act.get(), dialogRequest, callback);
            return;
        }
        showAd(act.get(), dialogRequest, callback);
    }

    // An ad can be shown over the current activity unless it is an AdActivity or an excluded class.
    public final boolean isActivityUsable() {
        return currentActivity != null && currentActivity.get() != null
                && !(currentActivity.get() instanceof AdActivity)
                && !AdManager.INSTANCE.getBannerSettings().excludedActivities.contains(currentActivity.get().getClass());
    }

    public final AdLoadListener foregroundListener = new AdLoadListener() {

        @Override
        public void onAdFailLoad() {
            AdManager.INSTANCE.getBannerSettings();
        }

        @Override
        public void onAdNeedToLoad() {
            final AdManager adManager = AdManager.INSTANCE;
            adManager.getBannerSettings();

            TaskScheduler.getInstance().cancel(showRunnable);
            TaskScheduler.getInstance().cancel(checkRunnable);

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 23; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (getLoaded(adManager.getBannerSettings().adTracker) != null) {
                discardLoaded(adManager.getBannerSettings().adTracker);
            }
        }

        @Override
        public void onAdSuccessLoad() {
            AdManager.INSTANCE.getBannerSettings();
        }

        @Override
        public void onAdInBackground() {
            TaskScheduler.getInstance().cancel(loadRunnable);

            final AdManager adManager = AdManager.INSTANCE;
            adManager.getBannerSettings();

            if (!inForeground.get()) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < 46; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);
                return;
            }

            inForeground.set(false);

            TaskScheduler.getInstance().cancel(checkRunnable);
            TaskScheduler.getInstance().cancel(showRunnable);

            StringDecoder.decode(new byte[]{}, new byte[]{});

            if (!adManager.getBannerSettings().autoDisplay) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (isShowingAd) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (!isOlderThan(
                    ((SdkConfig) AdEnvironment.INSTANCE.getSdkConfig()).launchTime - adManager.getBannerSettings().dialogDelayMillis)) {

                if (adManager.getBannerSettings().showCallback != null) {
                    adManager.getBannerSettings().showCallback.onAdFailedToShow(null);
                    adManager.getBannerSettings().showCallback.onAdFinished(false);
                }

                return;
            }

            if (isActivityUsable()) {
                if (!isAdReady(adManager.getBannerSettings().adTracker)) {
                    fetchAd(currentActivity.get(), adManager.getBannerSettings().adTracker);
                }

                // Show the loading dialog while the ad is prepared
                if (adManager.getBannerSettings().dialogHandler != null
                        && !ads.overlay.AdManager.isShowing) {

                    isDialogShowing = true;

                    DialogCloser closer = (DialogCloser) adManager.getBannerSettings().dialogHandler;
                    Activity current = currentActivity.get();
                    if (!current.isDestroyed() && !current.isFinishing()) {
                        AppOpenManager manager = closer.manager;
                        if (adManager.getBannerSettings().loadingDialogLayout != -1) {
                            Context context = manager.currentActivity.get();
                            (manager.loadingDialog = new LoadingDialog(closer, context,
                                    adManager.getBannerSettings().dialogTheme)).show();
                        }
                    }
                }
            }

            TaskScheduler.getInstance().schedule(isDialogShowing ? adManager.getBannerSettings().dialogDelayMillis : 100L, showRunnable);
        }

        @Override
        public void onAdInit() {
            AdManager.INSTANCE.getBannerSettings();
        }

        @Override
        public void onAdInForeground() {

            inForeground.set(true);

            AdManager.INSTANCE.getBannerSettings();

            TaskScheduler.getInstance().cancel(showRunnable);
            TaskScheduler.getInstance().cancel(checkRunnable);

            TaskScheduler.getInstance().schedule(200L, checkRunnable);
        }
    };

    /**
     * Utility method that loads an ad.
     */
    @Override
    public final void loadAd(Context context, AdRequestOptions request, @Nullable AdLoaderCallback loaderCallback) {

        final AppOpenAdRequest appOpenAdRequest = (AppOpenAdRequest) request;
        final AdLoaderCallback listener = (AppOpenLoadListener) loaderCallback;

        final AdManager adManager = AdManager.INSTANCE;
        adManager.initIfNeeded();

        if (context == null) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }

        if (((SdkConfig) adManager.getSdkConfig()).testMode) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 38; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            final String name = new String(input, StandardCharsets.UTF_8);
            appOpenAdRequest.tracker.setAdUnitId(name);
        }

        long adTimeout = (adManager.getBannerSettings() == null) ? 14040000L : adManager.getBannerSettings().adExpiryMillis;
        appOpenAdRequest.tracker.setExpiry(adTimeout);

        final WeakReference<Context> weakContext = new WeakReference<>(context.getApplicationContext());

        if (weakContext.get() == null || TextUtils.isEmpty(appOpenAdRequest.tracker.getAdUnitId())) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < 65; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }

            return;
        }

        synchronized (lockObject) {

            if (!appOpenAdRequest.forceReload) {
                if (needsRefresh(appOpenAdRequest.tracker)) {

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < 20; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    if (listener != null) {
                        listener.onAdLoaded((AppOpenAdResult) getLoaded(appOpenAdRequest.tracker));
                    }

                    return;
                }

                if (appOpenAdRequest.tracker.getState() == 0) {

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < 32; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    pendingCallback = listener;
                    return;
                }
            }

            appOpenAdRequest.tracker.setState(0);
            appOpenAdRequest.forceReload = false;
        }

        isShowingAd = false;

        resetAdState(appOpenAdRequest.tracker);
        clearAdState(appOpenAdRequest.tracker);

        byte[] input = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < 16; i++, j++) {
            if (j >= 8) j = 0;
            input[i] ^= key[j];
        }
        new String(input, StandardCharsets.UTF_8);

        adManager.getBannerSettings();
        final AdRequest request1 = new AdRequest
                .Builder()
                .setHttpTimeoutMillis(60000)
                .build();

        appOpenAdRequest.tracker.setLoadTime(System.currentTimeMillis());

        putLoadCallback(appOpenAdRequest.tracker,
                new LoadResultHandler(this, appOpenAdRequest, new WeakReference<>(weakContext.get()), listener));

        AppOpenAd.load(weakContext.get().getApplicationContext(),
                appOpenAdRequest.tracker.getAdUnitId().trim(), request1,
                new AppOpenLoadCallback(this, appOpenAdRequest));
    }

    @Override
    public final int getAdType() {
        return 1;
    }

    @Override
    public final AdSettings getSettings() {
        return AdManager.INSTANCE.getBannerSettings();
    }
}
