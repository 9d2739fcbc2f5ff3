/*
 * Listens to activity lifecycle callbacks but acts only on destroy; every other callback is an
 * empty override.
 */
package y5

import android.app.Activity
import android.os.Bundle
import app.lifecycle.ActivityHolder
import app.lifecycle.ActivityLifecycleListener

/**
 * Clears the held current activity once that activity is destroyed, so it is not kept alive.
 */
class LifecycleWatcher : ActivityLifecycleListener {
    override fun onActivityDestroyed(activity: Activity) {
        val holder = ActivityHolder.getInstance()
        // === compares identity, so only the exact instance held is cleared; destroying another
        // activity, or another instance of the same class, leaves current as it is.
        if (holder.activity === activity) {
            holder.current = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
