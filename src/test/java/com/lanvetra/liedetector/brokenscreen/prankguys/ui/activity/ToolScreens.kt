/*
 * Lets the tool-screen tests act on a screen and wait for its results under Robolectric, driving
 * only the main looper. idle advances the fake clock by a fixed span. idleUntil runs due tasks
 * without moving the clock until a condition holds or five real seconds pass. addAccelerometer
 * must run before a screen opens and shake after, since shake needs ShakeDetector.instance to
 * exist.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.SoundPool
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** What the tool-screen tests share: touches, the main looper, pool plays and shakes. */
object ToolScreens {
    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; the event lands at (1, 1) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Sounds load on the IO dispatcher and play back on Main: drive Main until `done`. */
    fun idleUntil(done: () -> Boolean) {
        // Past this wall-clock limit the loop stops quietly, leaving any failure to the caller's
        // assertions.
        val deadline = System.nanoTime() + 5_000_000_000L
        while (!done() && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // One last pass runs whatever the step that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun plays(pool: SoundPool): List<ShadowSoundPool.Playback> =
        ReflectionHelpers.getField(shadowOf(pool), "playedSounds")

    private val sensorManager
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Gives the device an accelerometer, so the shake detector can register. */
    fun addAccelerometer(): Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also {
        shadowOf(sensorManager).addSensor(it)
    }

    /**
     * Two accelerometer samples with a hard jolt between them. The detector times samples by the
     * wall clock, so the second one is dated 100 ms after the first.
     */
    fun shake(sensor: Sensor) {
        // Throws if no detector exists yet, so the screen must be open first.
        val detector = app.game.ShakeDetector.instance!!
        for (x in floatArrayOf(0f, 40f)) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 0f, 0f)).build()
            )
            // After each sample, the last sample time is set 100 ms back and the last shake time
            // to 0.
            detector.lastSampleTime = System.currentTimeMillis() - 100
            detector.lastShakeTime = 0
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
