/*
 * Keeps one app-open ad cached and shows it when the app returns from the background, using the
 * Google Mobile Ads AppOpenAd API. attachLifecycle registers activity callbacks and an app-level
 * listener, then starts the first load through requestLoad, which leads to startLoad and
 * AppOpenAd.load. When the app stops, checkRunnable is scheduled. It either reloads a tracker in
 * state 2 with a growing delay or schedules loadRunnable for when the cached ad runs out of
 * lifetime. When the app starts again, onAppStarted may raise a loading dialog and schedules
 * showRunnable, which goes through showAdWithCallback into showAd. These paths share the flags
 * inForeground, isShowingAd and isDialogShowing and the weak activity references, so changing when
 * one flag is set changes the behaviour of the others.
 */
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
import ads.dialog.ConsentDialog;
import ads.dialog.DialogCallback;
import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.AdLoadInfo;
import ads.loader.AdEnvironment;
import ads.loader.AdLoaderCallback;
import ads.loader.AdRequestOptions;
import ads.loader.AdStateTracker;
import ads.loader.ImmediateAdRequest;
import ads.overlay.FullScreenListener;
import ads.overlay.TimedAdManager;
import ads.settings.SdkConfig;
import app.lifecycle.AdLoadListener;
import app.lifecycle.LifecycleApplication;
import errors.AdFailure;
import scheduler.TaskScheduler;
import app.callbacks.DialogTaskRunnable;
import codec.ByteDecoder;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton manager for the app-open ad type. canShow, createAdRequest, startLoad, getAdType and
 * getConfig override hooks of TimedAdManager, which holds the cached requests and the timeout,
 * receiver and tracking helpers called here.
 */
public final class AppOpenManager extends TimedAdManager {
    /**
     * Activities seen by the lifecycle callbacks are held by the static instance only through
     * WeakReference fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager instance = new AppOpenManager();

    /**
     * Set to true by onAppStopped and back to false by onAppStarted or when the last created
     * activity is destroyed. checkRunnable only does work while it is true, and showRunnable drops
     * its show when it is true.
     */
    public final AtomicBoolean inForeground = new AtomicBoolean(false);

    /**
     * Scheduled by checkRunnable for the remaining lifetime of a cached ad and cancelled by
     * onAppStarted. When it fires, any tracker not in state 0 is cleared and loaded again.
     */
    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.instance;
            // startLoad sets state 0 just before calling AppOpenAd.load, and for a tracker already
            // in state 0 it only stores the callback, so skipping state 0 here leaves such a load
            // alone.
            if (adManager.getAppOpenConfig().adTracker.getState() != 0) {
                // Uses the same order as the state-2 branch of checkRunnable and the start of
                // startLoad: timeout cleared, receiver removed, then the load requested.
                cancelTimeout(adManager.getAppOpenConfig().adTracker);
                unregisterReceiver2(adManager.getAppOpenConfig().adTracker);
                requestLoad(adManager.context, adManager.getAppOpenConfig().adTracker, null);
            }
        }
    };

    @Override
    public final boolean canShow(@NonNull AdStateTracker request) {
        // An ad can be shown only with a cached request and state 1.
        if (getRequest(request) != null && request.getState() == 1) {
            AdLoadInfo entry = request.getInfo(1);
            // An entry from getInfo(1) that reports itself expired blocks the show, while a
            // missing entry does not.
            return entry == null || !entry.isExpired();
        }
        return false;
    }

    /**
     * Set by onAdShowed in showAdWithCallback. Cleared by several refusal paths of showAd, by
     * startLoad, and by onAdFinished when no follow-up is scheduled. While it is true, showAd
     * refuses new shows and onAppStarted skips auto display.
     */
    public boolean isShowingAd = false;

    /**
     * Last activity that was started or resumed, cleared when that activity is destroyed. Ads and
     * both dialogs are shown over this activity.
     */
    public WeakReference<Activity> currentActivity = null;
    /**
     * Last activity that was created, cleared when that activity is destroyed.
     */
    public WeakReference<Activity> createdActivity = null;

    /**
     * Backoff factor for reloading after state 2: the next reload waits retryMultiplier times 30
     * seconds past lastShowTime. Reset to 1 in attachLifecycle and when no created activity
     * remains.
     */
    public int retryMultiplier = 1;
    /**
     * Set only when checkRunnable fires a backoff reload. The initial 0 lets the first reload
     * happen at once.
     */
    public long lastShowTime = 0L;

    /**
     * Runs 200 ms after onAppStopped. It does not reschedule itself, so each stop of the app gives
     * at most one check.
     */
    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.instance;
            // No created activity is counted, so the check ends without any reload.
            if (adManager.context.createdCount <= 0) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < input.length; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);
                return;
            }

            try {
                // onAppStarted clears this flag, so a check that fires after the app has come back
                // does nothing.
                if (!inForeground.get()) {
                    return;
                }

                // Having no tracker, or a tracker whose load startLoad has already sent in state
                // 0, leaves nothing to do.
                if (adManager.getAppOpenConfig().adTracker == null
                        || adManager.getAppOpenConfig().adTracker.getState() == 0) {
                    return;
                }

                // Example: with retryMultiplier 1 and lastShowTime 0, the test is true on the
                // first check. Afterwards retryMultiplier is 2 and lastShowTime is now, so a
                // reload on a later stop needs 60 s to pass, then 90 s, and so on.
                if (adManager.getAppOpenConfig().adTracker.getState() == 2) {
                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < input.length; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    // Each retry waits 30 seconds longer than the previous one
                    if (System.currentTimeMillis() - (retryMultiplier * 30000L + lastShowTime) >= 0L) {
                        cancelTimeout(adManager.getAppOpenConfig().adTracker);
                        unregisterReceiver2(adManager.getAppOpenConfig().adTracker);
                        retryMultiplier++;
                        lastShowTime = System.currentTimeMillis();
                        requestLoad(adManager.context, adManager.getAppOpenConfig().adTracker, null);
                    }
                } else {
                    // Remaining lifetime of the cached ad is adExpiryMillis minus the time since
                    // getStartTime. Example: an expiry of 3,600,000 with a start 1,000,000 ms ago
                    // gives 2,600,000.
                    long diff = adManager.getAppOpenConfig().adExpiryMillis
                            - ((System.currentTimeMillis()) - adManager.getAppOpenConfig().adTracker.getStartTime());

                    // A start time in the future makes diff larger than the expiry, and a used-up
                    // lifetime makes it zero or negative. Both cases fall back to one full expiry
                    // period, so the delay is never zero or oversized.
                    if (diff > adManager.getAppOpenConfig().adExpiryMillis || diff <= 0L) {
                        diff = adManager.getAppOpenConfig().adExpiryMillis;
                    }
                    // loadRunnable fires only if the app stays in the background that long,
                    // because onAppStarted cancels it.
                    TaskScheduler.getInstance().schedule(diff, loadRunnable);
                }
            } catch (Exception ex) {
                // Errors are printed and swallowed, and the check is not retried.
                ex.printStackTrace();
            }
        }
    };

    /**
     * Keeps currentActivity and createdActivity pointing at live activities, and resets the
     * background and backoff state once every created activity is gone.
     */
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

            // Weak, so this field never keeps a finished activity alive.
            createdActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            activity.getClass().toString();

            // Clear a reference only if it points at this activity, since another activity may
            // already have replaced it.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            if (createdActivity != null && createdActivity.get() == activity) {
                createdActivity = null;
            }

            // With no created activity left, the background flag and the backoff state return to
            // their initial values for the next session.
            if (AdManager.instance.context.createdCount <= 0) {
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

            // Both resume and start overwrite currentActivity, so it follows whichever activity
            // came forward last.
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

            // Same assignment as in onActivityResumed, so an activity that is started but not yet
            // resumed is already the target.
            currentActivity = new WeakReference<>(activity);
        }
    };

    @Override
    public final ImmediateAdRequest createAdRequest(AdStateTracker request) {
        // Every request built here is an AppOpenAdRequest, which startLoad casts to.
        return new AppOpenAdRequest(request, true);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void showAd(@Nullable final Activity activity, @NonNull final ConsentDialog request,
                             @Nullable final DialogCallback callback) {

        AdManager adManager = AdManager.instance;
        // Runs before anything below reads the shared config.
        adManager.ensureInitialized();

        // Every refusal in this method calls onAdFailedToShow(null) and then onAdFinished(false),
        // in that order, so onAdFinished closes each attempt.
        if (activity == null) {
            isShowingAd = false;

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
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

        // isAvailable comes from the base class. A false result refuses the show without touching
        // isShowingAd.
        if (!isAvailable()) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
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
        // The tracker message is the ad unit id that startLoad passes to AppOpenAd.load. A tracker
        // with an empty id skips to the refusal at the end of the method.
        if (tracker != null && !TextUtils.isEmpty(tracker.getMessage())) {
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            // The request is counted before the busy checks, so refused attempts are tracked as
            // well.
            trackRequest(adManager.context.getApplicationContext(), request.tracker, request.placement);

            // A show already on screen from this manager blocks a second one.
            if (this.isShowingAd) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < input.length; i++, j++) {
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

            // A full-screen ad shown through ads.overlay.AdManager also blocks this one.
            if (ads.overlay.AdManager.showing) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < input.length; i++, j++) {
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

            // This manager caches LoadedAd entries, and a null result means there is nothing to
            // show.
            final LoadedAd loadedAd = (LoadedAd) getRequest(request.tracker);
            if (loadedAd != null) {
                AppOpenAd ad = loadedAd.ad;
                // canShow repeats the state and expiry test, so a stale cached ad takes the reload
                // path below.
                if (ad != null && canShow(request.tracker)) {
                    if (callback != null) {
                        // onAdReady fires before show, which lets showAdWithCallback put its ad
                        // dialog up first.
                        callback.onAdReady(loadedAd);
                    }

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < input.length; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    ad.setImmersiveMode(request.immersive);
                    // On dismiss or failure, each handler detaches itself from the ad and clears
                    // pendingCallback before forwarding. This keeps a reused AppOpenAd from
                    // reporting to an old listener.
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        final FullScreenListener listener;

                        {
                            // The initializer runs while the activity parameter still holds the
                            // activity strongly, so get() returns it. The listener receives only
                            // the application context.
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

                    // The activity parameter is still in scope, so activityRef.get() returns the
                    // same activity here.
                    ad.show(activityRef.get());
                    return;
                }
            }

            // Nothing showable is cached: clear the busy flag, start a load for the next attempt,
            // then report failure.
            isShowingAd = false;

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            loadAd(activityRef.get(), request.tracker);
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        // Reached when the request has no tracker or the tracker has an empty ad unit id.
        isShowingAd = false;

        byte[] input = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < input.length; i++, j++) {
            if (j >= 8) j = 0;
            input[i] ^= key[j];
        }
        new String(input, StandardCharsets.UTF_8);

        if (callback != null) {
            callback.onAdFailedToShow(null);
            callback.onAdFinished(false);
        }
    }

    /**
     * Resets show and backoff state, then unregisters before registering, so repeated calls do not
     * add either callback twice.
     */
    public final void attachLifecycle(LifecycleApplication application, @NonNull AdStateTracker tracker) {

        isShowingAd = false;
        retryMultiplier = 1;
        lastShowTime = 0L;

        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.callbacks.remove(foregroundListener);

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        application.callbacks.add(foregroundListener);

        // Starts the first load at once, so an ad may already be cached the first time the app
        // returns.
        requestLoad(application.getApplicationContext(), tracker, null);

        AdManager adManager = AdManager.instance;

        // Created once and reused. Every dialog path casts dialogHandler to DialogCloser.
        if (adManager.getAppOpenConfig().dialogHandler == null) {
            adManager.getAppOpenConfig().dialogHandler = new DialogCloser(this);
        }
    }

    /**
     * Loading dialog raised by onAppStarted while showRunnable waits.
     */
    public Dialog loadingDialog = null;
    /**
     * Dialog raised over the activity when the ad is ready, and dismissed and cleared by
     * onAdFinished.
     */
    public Dialog adDialog = null;
    /**
     * Set by onAppStarted when a loading dialog is wanted. It gates the dialog swap and dismissal
     * in DialogHost and selects the showRunnable delay.
     */
    public boolean isDialogShowing = false;

    /**
     * Scheduled by onAppStarted. It shows the cached ad over the current activity, or only closes
     * the loading dialog if the app left again or auto display is off.
     */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            final AdManager adManager = AdManager.instance;

            // The app stopped again before the delay passed, so only the loading dialog is
            // removed.
            if (inForeground.get()) {
                if (adManager.getAppOpenConfig().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).dismissDialog();
                }

                isDialogShowing = false;
                return;
            }

            ByteDecoder.decode(new byte[]{}, new byte[]{});

            if (!adManager.getAppOpenConfig().autoDisplay) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});

                if (adManager.getAppOpenConfig().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).dismissDialog();
                }

                isDialogShowing = false;
                return;
            }

            final String message = adManager.getAppOpenConfig().loadingMessage;
            // showCallback receives the outcome of the automatic show, including the failure
            // reported below.
            final DialogCallback dialogCallback = adManager.getAppOpenConfig().showCallback;

            if (isActivityUsable()) {
                final Activity activity = currentActivity.get();

                // A new ConsentDialog is built from config values on each run.
                showAdWithCallback
                        (activity, new ConsentDialog(adManager.getAppOpenConfig().adTracker, message,
                                null, 1000L, 0, adManager.getAppOpenConfig().immersiveMode), dialogCallback);
            } else {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < input.length; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);

                // With no usable activity, close the loading dialog and report failure to
                // showCallback.
                if (adManager.getAppOpenConfig().dialogHandler != null && currentActivity != null) {
                    ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).dismissDialog();
                }

                isDialogShowing = false;

                if (dialogCallback != null) {
                    dialogCallback.onAdFailedToShow(null);
                    dialogCallback.onAdFinished(false);
                }
            }
        }
    };

    /**
     * The caller-side callback of one showAdWithCallback call; outer is the manager it belongs to.
     */
    public abstract class DialogHost implements DialogCallback {
        /**
         * DialogTaskRunnable receives the DialogHost and can reach the manager through this field.
         */
        public final AppOpenManager outer = AppOpenManager.this;
    }

    /**
     * Wraps the caller's callback in a DialogHost that adds dialog handling and tracking, then
     * picks the show path from displayMode. Mode 0 calls showAd at once. Mode 1 can first raise
     * the request's dialog for delayMillis. Mode 2 can schedule follow-up work after a shown ad.
     */
    public final void showAdWithCallback(Activity activity, @NonNull final ConsentDialog dialogRequest,
                                         final DialogCallback dialogCallback) {
        // Captured for onAdFinished, which chooses the follow-up from it.
        final int adMethod = dialogRequest.displayMode;
        // Held weakly while a dialog delay may be running.
        final WeakReference<Activity> act = new WeakReference<>(activity);

        final DialogHost callback = new DialogHost() {
            @Override
            public void onAdFailedToShow(AdFailure error) {
                if (dialogCallback != null) {
                    dialogCallback.onAdFailedToShow(error);
                }
            }

            @Override
            public void onAdReady(@NonNull AdContent adProviderResponse) {

                final AdContent response = adProviderResponse;

                final AdManager adManager = AdManager.instance;

                // Swap the loading dialog for the ad screen dialog
                if (adManager.getAppOpenConfig().dialogHandler != null
                        && currentActivity != null && isDialogShowing) {
                    // The ad dialog is built only if the activity is still alive and
                    // adDialogLayout is not -1.
                    DialogCloser closer = (DialogCloser) adManager.getAppOpenConfig().dialogHandler;
                    Activity current = currentActivity.get();
                    if (!current.isDestroyed() && !current.isFinishing()) {
                        AppOpenManager manager = closer.manager;
                        if (adManager.getAppOpenConfig().adDialogLayout != -1) {
                            (manager.adDialog = new ScreenDialogAlt(closer, manager.currentActivity.get(),
                                    adManager.getAppOpenConfig().dialogTheme)).setOnShowListener(new ShowListener(closer));
                            manager.adDialog.show();
                        }
                    }
                }

                // The caller hears onAdReady after the ad dialog is up.
                if (dialogCallback != null) {
                    dialogCallback.onAdReady(response);
                }
            }

            @Override
            public void onAdFinished(boolean shown) {
                final AdManager adManager = AdManager.instance;

                // Closes both dialogs: the loading dialog through DialogCloser, then adDialog.
                // adDialog is made cancelable first and dismissed only if its context is not
                // restricted and it is still showing.
                if (adManager.getAppOpenConfig().dialogHandler != null
                        && currentActivity != null && isDialogShowing) {
                    try {
                        ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).dismissDialog();
                        AppOpenManager manager = ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).manager;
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
                            // Cleared even when dismiss threw, so the next ready ad builds a new
                            // dialog.
                            manager.adDialog = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Reset on every path, so the next start of the app begins with no loading dialog
                // marked.
                isDialogShowing = false;

                // In mode 2, a dialog plus a shown ad delays the caller's onAdFinished.
                // DialogTaskRunnable runs after delayMillis with this host, the request, the
                // callback and the result, and isShowingAd is not cleared here.
                if (adMethod == 2 && dialogRequest.dialog != null && shown) {
                    TaskScheduler.getInstance().schedule(dialogRequest.delayMillis, new DialogTaskRunnable(this, dialogRequest, dialogCallback, shown));
                } else {
                    // Otherwise the show cycle ends here and new shows are allowed again.
                    isShowingAd = false;
                    if (dialogCallback != null) {
                        dialogCallback.onAdFinished(shown);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                final AdManager adManager = AdManager.instance;
                // Clicks, like impressions below, are counted against the request's tracker and
                // placement before the caller is told.
                trackClick(adManager.context.getApplicationContext(),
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
                // Marks the ad as on screen, so showAd refuses new shows until onAdFinished clears
                // the flag.
                isShowingAd = true;
                final AdManager adManager = AdManager.instance;
                trackImpression(adManager.context.getApplicationContext(),
                        dialogRequest.tracker, dialogRequest.placement);
                if (dialogCallback != null) {
                    dialogCallback.onAdShowed();
                }
            }
        };

        // Mode 0 has no dialog step.
        if (adMethod == 0) {
            showAd(act.get(), dialogRequest, callback);
            return;
        }

        final Dialog dialog = dialogRequest.dialog;
        if (adMethod == 1 && dialog != null) {
            // isOlderThan is tested with launchTime from the SDK config minus delayMillis. A false
            // result refuses the show instead of raising the dialog.
            final long startTime = ((SdkConfig) AdEnvironment.instance.getAdRequest()).launchTime;
            final long delayMillis = dialogRequest.delayMillis;

            if (!isOlderThan(startTime - delayMillis)) {
                final AdManager adManager = AdManager.instance;
                // Any loading dialog is closed before failure is reported.
                if (adManager.getAppOpenConfig().dialogHandler != null && currentActivity != null) {
                    try {
                        ((DialogCloser) adManager.getAppOpenConfig().dialogHandler).dismissDialog();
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

            // The dialog is raised only when an ad can show now. DismissRunnable then runs after
            // delayMillis with the weak activity and both callbacks.
            if (canShow(dialogRequest.tracker)) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }

                TaskScheduler.getInstance().schedule(delayMillis, new DismissRunnable(this, dialogRequest, act, callback, dialogCallback));
                return;
            }
        } else if (adMethod == 2 && dialog != null && !canShow(dialogRequest.tracker)) {
            showAd(act.get(), dialogRequest, callback);
            return;
        }
        showAd(act.get(), dialogRequest, callback);
    }

    // An ad can be shown over the current activity unless it is an AdActivity or an excluded class.
    public final boolean isActivityUsable() {
        // excludedActivities is checked against the exact runtime class of the activity.
        return currentActivity != null && currentActivity.get() != null
                && !(currentActivity.get() instanceof AdActivity)
                && !AdManager.instance.getAppOpenConfig().excludedActivities.contains(currentActivity.get().getClass());
    }

    /**
     * App-level hooks registered by attachLifecycle. Of these, only destroy, start and stop change
     * state.
     */
    public final AdLoadListener foregroundListener = new AdLoadListener() {

        @Override
        public void onLoad() {
            AdManager.instance.getAppOpenConfig();
        }

        @Override
        public void onAppDestroyed() {
            final AdManager adManager = AdManager.instance;
            adManager.getAppOpenConfig();

            // When the app is destroyed, pending shows and checks are cancelled and the cached ad
            // is dropped.
            TaskScheduler.getInstance().cancel(showRunnable);
            TaskScheduler.getInstance().cancel(checkRunnable);

            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (getRequest(adManager.getAppOpenConfig().adTracker) != null) {
                removeRequest(adManager.getAppOpenConfig().adTracker);
            }
        }

        @Override
        public void onAppResumed() {
            AdManager.instance.getAppOpenConfig();
        }

        @Override
        public void onAppStarted() {
            // A lifetime refresh scheduled during the background is dropped once the app is back.
            TaskScheduler.getInstance().cancel(loadRunnable);

            final AdManager adManager = AdManager.instance;
            adManager.getAppOpenConfig();

            // No stop came before this start, so no ad is shown.
            if (!inForeground.get()) {
                byte[] input = {};
                byte[] key = {};
                for (int i = 0, j = 0; i < input.length; i++, j++) {
                    if (j >= 8) j = 0;
                    input[i] ^= key[j];
                }
                new String(input, StandardCharsets.UTF_8);
                return;
            }

            // Cleared before the checks below, so a checkRunnable that is still pending finds
            // nothing to do.
            inForeground.set(false);

            TaskScheduler.getInstance().cancel(checkRunnable);
            TaskScheduler.getInstance().cancel(showRunnable);

            ByteDecoder.decode(new byte[]{}, new byte[]{});

            // Auto display being off, an ad already on screen, or a failed age test each end the
            // start without an ad. Only the age test reports to showCallback.
            if (!adManager.getAppOpenConfig().autoDisplay) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (isShowingAd) {
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // Same isOlderThan test as display mode 1, but using dialogDelayMillis.
            if (!isOlderThan(
                    ((SdkConfig) AdEnvironment.instance.getAdRequest()).launchTime - adManager.getAppOpenConfig().dialogDelayMillis)) {

                if (adManager.getAppOpenConfig().showCallback != null) {
                    adManager.getAppOpenConfig().showCallback.onAdFailedToShow(null);
                    adManager.getAppOpenConfig().showCallback.onAdFinished(false);
                }

                return;
            }

            if (isActivityUsable()) {
                // Starts a load when nothing showable is cached. The delayed show still runs and
                // succeeds only if the ad is ready by then.
                if (!canShow(adManager.getAppOpenConfig().adTracker)) {
                    loadAd(currentActivity.get(), adManager.getAppOpenConfig().adTracker);
                }

                // Show the loading dialog while the ad is prepared
                if (adManager.getAppOpenConfig().dialogHandler != null
                        && !ads.overlay.AdManager.showing) {

                    // Set before the layout check, so with loadingDialogLayout -1 no dialog
                    // appears but showRunnable still waits dialogDelayMillis.
                    isDialogShowing = true;

                    DialogCloser closer = (DialogCloser) adManager.getAppOpenConfig().dialogHandler;
                    Activity current = currentActivity.get();
                    if (!current.isDestroyed() && !current.isFinishing()) {
                        AppOpenManager manager = closer.manager;
                        if (adManager.getAppOpenConfig().loadingDialogLayout != -1) {
                            Context context = manager.currentActivity.get();
                            (manager.loadingDialog = new ScreenDialog(closer, context,
                                    adManager.getAppOpenConfig().dialogTheme)).show();
                        }
                    }
                }
            }

            // Example: with a loading dialog and a dialogDelayMillis of 2000, the show runs after
            // 2 s; without one it runs after 100 ms.
            TaskScheduler.getInstance().schedule(isDialogShowing ? adManager.getAppOpenConfig().dialogDelayMillis : 100L, showRunnable);
        }

        @Override
        public void onAppCreated() {
            AdManager.instance.getAppOpenConfig();
        }

        @Override
        public void onAppStopped() {

            // Marks the app as having left the screen, for checkRunnable and onAppStarted.
            inForeground.set(true);

            AdManager.instance.getAppOpenConfig();

            TaskScheduler.getInstance().cancel(showRunnable);
            TaskScheduler.getInstance().cancel(checkRunnable);

            // Any earlier check is cancelled above, so only this one is pending.
            TaskScheduler.getInstance().schedule(200L, checkRunnable);
        }
    };

    /**
     * Utility method that loads an ad.
     */
    @Override
    public final void startLoad(Context context, AdRequestOptions request, @Nullable AdLoaderCallback loaderCallback) {

        // The base class passes back a request made by createAdRequest, so the cast holds for
        // requests built by this manager.
        final AppOpenAdRequest appOpenAdRequest = (AppOpenAdRequest) request;
        final AdLoaderCallback listener = loaderCallback;

        final AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();

        // Each early exit below calls onFailed(null) when a listener is given.
        if (context == null) {
            if (listener != null) {
                listener.onFailed(null);
            }
            return;
        }

        if (adManager.getSdkConfig().testMode) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            final String name = new String(input, StandardCharsets.UTF_8);
            appOpenAdRequest.tracker.setMessage(name);
        }

        // The fixed default is used only when no app-open config exists.
        long adTimeout = (adManager.getAppOpenConfig() == null) ? 14040000L : adManager.getAppOpenConfig().adExpiryMillis;
        appOpenAdRequest.tracker.setTimeout(adTimeout);

        final WeakReference<Context> weakContext = new WeakReference<>(context.getApplicationContext());

        // An empty ad unit id cannot be passed to AppOpenAd.load, so the load is refused.
        if (weakContext.get() == null || TextUtils.isEmpty(appOpenAdRequest.tracker.getMessage())) {
            byte[] input = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < input.length; i++, j++) {
                if (j >= 8) j = 0;
                input[i] ^= key[j];
            }
            new String(input, StandardCharsets.UTF_8);

            if (listener != null) {
                listener.onFailed(null);
            }

            return;
        }

        // The lock makes checking and setting the tracker state one step for concurrent callers.
        synchronized (lock) {

            if (!appOpenAdRequest.forceReload) {
                // An already loaded ad goes back through onLoaded without a new network request.
                if (isAdLoaded(appOpenAdRequest.tracker)) {

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < input.length; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    if (listener != null) {
                        listener.onLoaded(getRequest(appOpenAdRequest.tracker));
                    }

                    return;
                }

                // A second caller during a load only swaps in its callback and returns. A null
                // listener leaves the existing pending callback in place.
                if (appOpenAdRequest.tracker.getState() == 0) {

                    byte[] input = {};
                    byte[] key = {};
                    for (int i = 0, j = 0; i < input.length; i++, j++) {
                        if (j >= 8) j = 0;
                        input[i] ^= key[j];
                    }
                    new String(input, StandardCharsets.UTF_8);

                    if (listener != null) {
                        clearPending();
                        pendingCallback = listener;
                    }
                    return;
                }
            }

            // Set inside the lock, so a concurrent call sees state 0 and waits for this load
            // instead of starting another.
            appOpenAdRequest.tracker.setState(0);
            appOpenAdRequest.forceReload = false;
        }

        // A new load means no ad from this manager is counted as on screen.
        isShowingAd = false;

        cancelTimeout(appOpenAdRequest.tracker);
        unregisterReceiver2(appOpenAdRequest.tracker);

        byte[] input = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < input.length; i++, j++) {
            if (j >= 8) j = 0;
            input[i] ^= key[j];
        }
        new String(input, StandardCharsets.UTF_8);

        adManager.getAppOpenConfig();
        // The only setting on the request is a 60-second HTTP timeout.
        final AdRequest request1 = new AdRequest
                .Builder()
                .setHttpTimeoutMillis(60000)
                .build();

        // Records the time this load was sent.
        appOpenAdRequest.tracker.setLastCheck(System.currentTimeMillis());

        // Stores, for this tracker, a listener carrying the caller's callback. The Google load
        // result itself goes to the AdLoadCallback built with this manager and the request.
        putLoadCallback(appOpenAdRequest.tracker,
                new ads.overlay.AdLoadListener(this, appOpenAdRequest, new WeakReference<>(weakContext.get()), listener));

        // The ad unit id is trimmed of surrounding whitespace before the load.
        AppOpenAd.load(weakContext.get().getApplicationContext(),
                appOpenAdRequest.tracker.getMessage().trim(), request1,
                new AdLoadCallback(this, appOpenAdRequest));
    }

    @Override
    public final int getAdType() {
        // Type code this manager reports to shared ad code.
        return 1;
    }

    @Override
    public final AdBooleanConfig getConfig() {
        // Returns the same app-open config that the rest of this class reads.
        return AdManager.instance.getAppOpenConfig();
    }
}
