/*
 * Application base class that owns the shared lifecycle state: created, started and resumed
 * counts, gate flags, the appState code and the lists of activity listeners and app-event
 * callbacks. onCreate registers an ActivityLifecycleTracker, which raises the counts.
 * dispatchPaused, dispatchStopped and dispatchDestroyed report the app-level pause, stop and
 * destroy once those counts fall to 0, each reopening the flag the next phase needs. onCreate also
 * starts a Firebase Remote Config fetch. Its outcome goes into fetchResult and reaches
 * AppStateListeners, either queued until completion or answered at once if it already finished.
 */
package app.lifecycle;

import app.norrovia.ActivityListenerImpl;
import app.norrovia.AdDialogManager;
import app.norrovia.AppStateHandler;

import codec.ByteDecoder;

import process.ProcessHelper;

import window.tracker.ActivityWatcher;
import window.tracker.WindowTracker;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class LifecycleApplication extends Application {
    /**
     * Last app-level phase reached: 0 created, 1 started, 2 resumed, 3 paused, 4 stopped, 5
     * destroyed.
     */
    public static int appState;
    /**
     * FETCH_NONE while a fetch is pending, FETCH_SUCCESS on success, 2 on failure. Any value other
     * than FETCH_NONE makes addStateListener answer at once.
     */
    public int fetchResult;
    /**
     * canDispatchCreated gates created, canDispatchDestroyed gates started and destroyed, and
     * canDispatchStopped gates resumed and stopped. Each is cleared when its event goes out and
     * set again by a later phase, so events go once per cycle rather than once per activity.
     */
    public boolean canDispatchCreated;
    public boolean canDispatchDestroyed;
    public boolean canDispatchStopped;
    public int createdCount;
    /**
     * Listeners waiting for the fetch result; emptied after each completion, so each hears at most
     * once per fetch.
     */
    public final ArrayList<AppStateListener> stateListeners = new ArrayList<>();
    public int resumedCount;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    public static LifecycleApplication instance;
    public final ArrayList<AdLoadListener> callbacks;
    public int startedCount;

    /**
     * True only after a stopped or destroyed notice; paused (3) still counts as foreground.
     */
    public static boolean isInBackground() {
        return appState == 4 || appState == 5;
    }

    /**
     * Each receives every raw activity callback from ActivityLifecycleTracker, before the counts
     * change.
     */
    public final ArrayList<ActivityLifecycleListener> lifecycleListeners;
    /**
     * Bound to dispatchPaused once, so postDelayed and removeCallbacks always see the same
     * Runnable object, which removal needs to match.
     */
    public final Runnable delayedPauseCheck;

    public LifecycleApplication() {
        byte[] encoded = {};
        byte[] mask = {};
        for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
        }
        new String(encoded, StandardCharsets.UTF_8);
        callbacks = new ArrayList<>();
        lifecycleListeners = new ArrayList<>();
        // All gates start open so the first created, started and resumed activities of the process
        // are reported.
        canDispatchCreated = canDispatchDestroyed = canDispatchStopped = true;
        fetchResult = FETCH_NONE;
        delayedPauseCheck = this::dispatchPaused;
    }

    /**
     * Run 700 ms after the last activity paused: when none was resumed since, the app counts as
     * paused, then stopped and destroyed are dispatched when their counts are 0.
     */
    public final void dispatchPaused() {
        if (resumedCount == 0) {
            canDispatchStopped = true;
            for (AdLoadListener listener : callbacks) {
                if (listener != null) {
                    listener.onLoad();
                }
            }
            appState = 3;
        }
        // Stop and destroy events that came while canDispatchStopped was false were skipped, and
        // are sent here. When the last activity pauses, stops and is destroyed within 700 ms, this
        // gives paused, stopped and destroyed in that order.
        dispatchStopped();
        dispatchDestroyed();
    }

    public final void dispatchDestroyed() {
        // Needs dispatchStopped to have run since the last start, because only it reopens
        // canDispatchDestroyed.
        if (createdCount == 0 && canDispatchDestroyed) {
            // Drops any check still queued so no pause notice follows the destroyed one.
            mainHandler.removeCallbacks(delayedPauseCheck);
            canDispatchCreated = true;
            byte[] encoded = {};
            byte[] mask = {};
            for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                if (maskPos >= 8) {
                    maskPos = 0;
                }
                encoded[pos] ^= mask[maskPos];
            }
            new String(encoded, StandardCharsets.UTF_8);
            for (AdLoadListener callback : callbacks) {
                if (callback != null) {
                    callback.onAppDestroyed();
                }
            }
            appState = 5;
        }
    }

    public final void dispatchStopped() {
        // After a resume, stopped is reported only once dispatchPaused has sent the paused notice
        // and reopened this gate.
        if (startedCount == 0 && canDispatchStopped) {
            canDispatchDestroyed = true;
            byte[] encoded = {};
            byte[] mask = {};
            for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                if (maskPos >= 8) {
                    maskPos = 0;
                }
                encoded[pos] ^= mask[maskPos];
            }
            new String(encoded, StandardCharsets.UTF_8);
            for (AdLoadListener callback : callbacks) {
                if (callback != null) {
                    callback.onAppStopped();
                }
            }
            appState = 4;
        }
    }

    /**
     * Shares the instance lock with the completion handler's block, so a listener is either queued
     * before delivery or answered from the final fetchResult.
     */
    public final synchronized void addStateListener(AppStateListener stateListener) {
        // After a failed fetch fetchResult is 2, so the listener gets onFetchFailed immediately
        // and is not stored.
        if (fetchResult != FETCH_NONE) {
            if (fetchResult == FETCH_SUCCESS) {
                stateListener.onFetchSucceeded();
                return;
            }
            stateListener.onFetchFailed();
            return;
        }
        if (stateListener != null) {
            stateListeners.add(stateListener);
        }
    }


    private static final int FETCH_NONE = 0;
    private static final int FETCH_SUCCESS = 1;

    public final void initAndFetchConfig() {
        byte[] encoded = {};
        byte[] mask = {};
        for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
        }
        new String(encoded, StandardCharsets.UTF_8);
        // Reset so that listeners added from now on wait for this fetch.
        fetchResult = FETCH_NONE;
        if (!isMainProcess()) {
            ProcessHelper.initialize(this);
        }
        // A minimum fetch interval of 0 seconds asks Remote Config for fresh values instead of
        // cached ones.
        FirebaseRemoteConfig.getInstance().fetch(0L)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        // fetchAndActivate starts another fetch and activates its values. The
                        // outcome recorded below is that of the first fetch.
                        FirebaseRemoteConfig.getInstance().fetchAndActivate();
                        if (task.isSuccessful()) {
                            fetchResult = FETCH_SUCCESS;
                        } else {
                            fetchResult = 2;
                        }
                        synchronized (LifecycleApplication.this) {
                            byte[] encoded = {};
                            byte[] mask = {};
                            for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                                if (maskPos >= 8) {
                                    maskPos = 0;
                                }
                                encoded[pos] ^= mask[maskPos];
                            }
                            new String(encoded, StandardCharsets.UTF_8);
                            // Each queued listener is told the task result, then the list is
                            // cleared inside the same lock so none is told twice.
                            int i = 0;
                            while (i < stateListeners.size()) {
                                byte[] entryEncoded = {};
                                byte[] entryMask = {};
                                for (int pos = 0, maskPos = 0; pos < entryEncoded.length; pos++, maskPos++) {
                                    if (maskPos >= 8) {
                                        maskPos = 0;
                                    }
                                    entryEncoded[pos] ^= entryMask[maskPos];
                                }
                                new String(entryEncoded, StandardCharsets.UTF_8);
                                if (task.isSuccessful()) {
                                    stateListeners.get(i).onFetchSucceeded();
                                } else {
                                    stateListeners.get(i).onFetchFailed();
                                }
                                i++;
                            }
                            stateListeners.clear();
                        }
                    }
                });
    }

    public interface AppStateListener {
        void onFetchFailed();

        void onFetchSucceeded();
    }

    /**
     * Finds this pid among the running app processes and compares that process name with the
     * package name. If the manager or list is null, or the lookup throws, the package name is kept
     * and the result is true.
     */
    public final boolean isMainProcess() {
        byte[] encoded = {};
        byte[] mask = {};
        for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
        }
        final ActivityManager am = ((ActivityManager) getSystemService(new String(encoded, StandardCharsets.UTF_8)));
        String currentProcessName = getPackageName();
        if (am != null) {
            try {
                final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null && !processes.isEmpty()) {
                    final int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process.pid == pid) {
                            currentProcessName = process.processName;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentProcessName.equals(getPackageName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the first instance seen in the process.
        if (instance == null) {
            instance = this;
        }

        // The tracker reads the listener lists on each callback, so listeners added after this
        // line still get events.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        initAndFetchConfig();
        AdDialogManager adDialogManager = AdDialogManager.INSTANCE;
        ActivityLifecycleListener listener = adDialogManager.bannerLoader;
        // Dropping the banner listener the singleton already held keeps the list from holding an
        // old one next to the new one. ArrayList.remove of null or an absent object changes
        // nothing.
        lifecycleListeners.remove(listener);
        ArrayList<ActivityLifecycleListener> activityLifecycleListeners = lifecycleListeners;
        ActivityLifecycleListener bannerLoader = new ActivityListenerImpl(adDialogManager);
        adDialogManager.bannerLoader = bannerLoader;
        activityLifecycleListeners.add(bannerLoader);
        AdLoadListener adLoadListener = adDialogManager.nativeLoader;
        // Same swap for the app-event callback: the old nativeLoader is removed before a new
        // AppStateHandler is made and added.
        callbacks.remove(adLoadListener);
        adDialogManager.nativeLoader = null;

        ArrayList<AdLoadListener> adLoadListeners = callbacks;
        AdLoadListener nativeLoader = new AppStateHandler(adDialogManager);
        adDialogManager.nativeLoader = nativeLoader;
        adLoadListeners.add(nativeLoader);

        if (WindowTracker.watcher == null) {
            WindowTracker.watcher = new ActivityWatcher();
        }
        registerActivityLifecycleCallbacks(WindowTracker.watcher);

        // From API 28 WebView data cannot be shared between processes. Each non-main process gets
        // its own data directory suffix, which must be set before any WebView is used in that
        // process.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
