/*
 * Forwards every activity lifecycle event to the application's listeners and keeps counts of
 * created, started and resumed activities in the shared LifecycleApplication. When a count rises
 * from 0 to 1 and its gate flag is set, it clears the flag, notifies each non-null AdLoadListener
 * once and records appState (created 0, started 1, resumed 2). Pause, stop and destroy only lower
 * the counts. The app-level paused, stopped and destroyed notices come from the application's
 * dispatch methods, with pause delayed 700 ms so that moving from one activity to another is not
 * seen as leaving the app.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Application whose counters, gate flags and listener lists every callback reads and updates.
     */
    public final LifecycleApplication app;

    public ActivityLifecycleTracker(LifecycleApplication app) {
        this.app = app;
    }

    @Override
    public final void onActivityCreated(Activity ac, Bundle bundle) {
        // A weak reference, so holding the latest created or resumed activity does not keep it
        // alive after it is destroyed.
        ActivityHolder.getInstance().current = new WeakReference<>(ac);
        // Listeners get the event before the counter changes, so during their call createdCount
        // still excludes this activity.
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityCreated(ac, bundle);
        }
        app.createdCount++;
        // Only the first live activity counts: with one activity open, a second creation moves the
        // count from 1 to 2 and sends nothing.
        if (app.createdCount == 1) {
            // Opened by the constructor and by dispatchDestroyed, so onAppCreated fires once per
            // cycle from all activities destroyed to a new one created.
            if (app.canDispatchCreated) {
                app.canDispatchCreated = false;
                byte[] encoded = {};
                byte[] mask = {};
                for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                    if (maskPos >= 8) {
                        maskPos = 0;
                    }
                    encoded[pos] ^= mask[maskPos];
                }
                new String(encoded, StandardCharsets.UTF_8);
                for (AdLoadListener callback : app.callbacks) {
                    if (callback != null) {
                        callback.onAppCreated();
                    }
                }
                LifecycleApplication.appState = 0;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityDestroyed(ac);
        }
        // dispatchDestroyed acts only when this reaches 0 and dispatchStopped has reopened
        // canDispatchDestroyed; otherwise the later 700 ms check sends it.
        app.createdCount--;
        app.dispatchDestroyed();
    }

    @Override
    public final void onActivityPaused(Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityPaused(ac);
        }
        app.resumedCount--;
        // The pause is not reported at once. A check is posted for 700 ms later and a resume
        // before then cancels it, so when activity A pauses and B resumes 200 ms later, no pause
        // is sent.
        if (app.resumedCount == 0) {
            app.mainHandler.postDelayed(app.delayedPauseCheck, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(@NonNull Activity ac, @Nullable Bundle bundle) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            // The pre and post callbacks are default interface methods added in API level 29, so
            // each call sits behind the version check.
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostCreated(ac, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostDestroyed(ac);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostPaused(ac);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostResumed(ac);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(@NonNull Activity ac, @NonNull Bundle bundle) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostSaveInstanceState(ac, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostStarted(ac);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPostStopped(ac);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(@NonNull Activity ac, @Nullable Bundle bundle) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreCreated(ac, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreDestroyed(ac);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPrePaused(ac);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreResumed(ac);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(@NonNull Activity ac, @NonNull Bundle bundle) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreSaveInstanceState(ac, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreStarted(ac);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= 29) {
                l.onActivityPreStopped(ac);
            }
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity ac) {
        ActivityHolder.getInstance().current = new WeakReference<>(ac);
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityResumed(ac);
        }
        app.resumedCount++;
        // On the first resumed activity, resumed is reported if the delayed check already marked
        // the app paused. Otherwise the pending check is cancelled, because the pause was only a
        // switch between activities.
        if (app.resumedCount == 1) {
            // True at process start and after dispatchPaused, false from here until a 700 ms check
            // finds nothing resumed. dispatchStopped needs it too, so no stop is reported while
            // the app stays in the foreground.
            if (app.canDispatchStopped) {
                app.canDispatchStopped = false;
                byte[] encoded = {};
                byte[] mask = {};
                for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                    if (maskPos >= 8) {
                        maskPos = 0;
                    }
                    encoded[pos] ^= mask[maskPos];
                }
                new String(encoded, StandardCharsets.UTF_8);
                for (AdLoadListener callback : app.callbacks) {
                    if (callback != null) {
                        callback.onAppResumed();
                    }
                }
                LifecycleApplication.appState = 2;
            } else {
                // Cancels the Runnable posted by onActivityPaused when resumedCount reached 0.
                app.mainHandler.removeCallbacks(app.delayedPauseCheck);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity ac, @NonNull Bundle bundle) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivitySaveInstanceState(ac, bundle);
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityStarted(ac);
        }
        app.startedCount++;
        // Started is reported for the first start after a stopped notice, which reopens
        // canDispatchDestroyed, or for the first start at process start, where the constructor set
        // it.
        if (app.startedCount == 1) {
            if (app.canDispatchDestroyed) {
                app.canDispatchDestroyed = false;
                byte[] encoded = {};
                byte[] mask = {};
                for (int pos = 0, maskPos = 0; pos < encoded.length; pos++, maskPos++) {
                    if (maskPos >= 8) {
                        maskPos = 0;
                    }
                    encoded[pos] ^= mask[maskPos];
                }
                new String(encoded, StandardCharsets.UTF_8);
                for (AdLoadListener callback : app.callbacks) {
                    if (callback != null) {
                        callback.onAppStarted();
                    }
                }
                LifecycleApplication.appState = 1;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity ac) {
        for (ActivityLifecycleListener l : app.lifecycleListeners) {
            l.onActivityStopped(ac);
        }
        // dispatchStopped acts only at 0 and after dispatchPaused has set canDispatchStopped. A
        // stop that comes before the 700 ms check is therefore reported by that check.
        app.startedCount--;
        app.dispatchStopped();
    }
}
