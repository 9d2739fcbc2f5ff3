/*
 * Keeps one static launch time, -1 until start runs. The setter is private, so only start changes
 * it, and the uptime clock excludes deep sleep.
 */
package app.game

import android.os.SystemClock

/**
 * Records when the app was launched, on the uptime clock.
 */
class LaunchTracker {
    companion object Default {
        @JvmStatic
        var launchUptimeMillis: Long = -1L
            private set

        @JvmStatic
        fun start() {
            launchUptimeMillis = SystemClock.uptimeMillis()
        }
    }
}
