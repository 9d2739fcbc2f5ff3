/*
 * A process-wide object whose fields any caller may change. Both formatters use a fixed US locale,
 * so the digits do not depend on the device locale.
 */
package app.game

import com.android.installreferrer.api.InstallReferrerClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared state of the app: the install-referrer client while it is connected, the time formats
 * the referrer report uses, and the ad gate of the physics screen (shown, counter).
 */
object AdGate {
    /**
     * lateinit: reading it before a client is assigned throws.
     */
    lateinit var referrerClient: InstallReferrerClient

    @JvmField
    var shown = false

    @JvmField
    var counter = 0

    /**
     * A new SimpleDateFormat per call, so threads never share that class's unsynchronized state.
     * The output uses the device's default time zone.
     */
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(millis))

    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
}
