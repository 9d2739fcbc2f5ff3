/*
 * Detects shakes from accelerometer samples. The constructor registers the detector with the
 * sensor service from the app context. Each sample spaced at least 55 ms from the last accepted
 * one is compared with it, its change is scaled to a per-second rate, and that rate is checked
 * against 200. Listeners in the public list are called on a shake no sooner than minIntervalMs
 * after the last reported one. The previous axis values and times are per instance, while
 * minIntervalMs is shared by every detector.
 */
package app.game

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.ui.SharedPrefsUtils
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    interface ShakeListener {
        fun onShake()
    }

    /**
     * Zero at start, so the first shake always passes the interval check.
     */
    var lastShakeTime = 0L

    var lastX = 0f

    var lastY = 0f

    var lastZ = 0f

    var lastSampleTime = 0L

    /**
     * Called in list order on each accepted shake.
     */
    val listeners: ArrayList<ShakeListener> = ArrayList()

    init {
        // Overwrites the shared companion value, so each new instance resets any interval set
        // earlier.
        minIntervalMs = 300
        val context = SharedPrefsUtils.appContext
        // If the service lookup fails, no listener is registered and onShake is never called.
        val sensorManager = try {
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        } catch (e: Exception) {
            null
        }
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // With no accelerometer, getDefaultSensor gives null and nothing is registered.
        accelerometer?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // NO-OP
    }

    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val dt = now - lastSampleTime
        // Dropped samples do not advance lastSampleTime, so dt keeps growing until one is
        // accepted.
        if (dt < 55) return // less than ~20 samples per second
        val v = event.values
        // Samples with fewer than three values are skipped before x, y and z are read, and they do
        // not update lastSampleTime either.
        if (v.size < 3) return
        lastSampleTime = now
        val x = v[0]
        val y = v[1]
        val z = v[2]
        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ
        // Stored before the threshold test, so the next comparison is against this sample whether
        // or not it counted as a shake.
        lastX = x
        lastY = y
        lastZ = z
        // magnitude of the change in acceleration
        val accel = sqrt((dx * dx + dy * dy + dz * dz).toDouble())
        // Change per second: a change of 15 over 55 ms gives 15 * 1000 / 55, about 273, above the
        // threshold. On the first sample dt is the whole epoch time, so the jump from the zeroed
        // last values stays near zero.
        val speed = (accel * 1000.0) / dt // approximate speed

        val threshold = 200.0 // shake threshold
        // A rate of exactly 200 counts as a shake.
        if (speed >= threshold) {
            val shakeTime = System.currentTimeMillis()
            // Shakes within minIntervalMs (300 by default) of the last reported one are dropped.
            if (shakeTime - lastShakeTime >= minIntervalMs) {
                lastShakeTime = shakeTime
                listeners.forEach { it.onShake() }
            }
        }
    }

    companion object {
        @Volatile
        var instance: ShakeDetector? = null

        /**
         * Read on each shake. A value of 0 or less lets every shake through, because the time
         * since the last shake is never negative.
         */
        var minIntervalMs: Int = 300

    }
}
