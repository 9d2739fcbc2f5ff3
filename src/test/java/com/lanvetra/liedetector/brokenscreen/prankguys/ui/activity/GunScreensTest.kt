/*
 * Robolectric tests that drive the gun list and gun detail screens with synthetic touches and
 * linear-acceleration events. They then check the bullet-count text, the reload tip, the sounds
 * recorded on the shared GunSoundPool.soundPool, the vibrator's last duration and the saved sound
 * toggle. After each action the main looper is drained, so posted work has run before the
 * assertions. The pool's played record keeps every play until clearPlayed, so tests clear it just
 * before the action they check.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import app.game.WeaponCatalog
import app.media.GunSoundPool
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GunScreensTest {

    @Before
    fun setUp() {
        // Tests read and write preferences through this context, so it points at the test
        // application before any screen is built.
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
    }

    /**
     * setup() takes the screen through create, start and resume, so it is ready for touches.
     * weapon is a position in WeaponCatalog.all, which is why callers pass indexOf.
     */
    private fun detail(weapon: Int): ActivityController<GunDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), GunDetailActivity::class.java)
            .putExtra(GunDetailActivity.START_REQUEST_ARM_ID, weapon)
        return Robolectric.buildActivity(GunDetailActivity::class.java, intent).setup()
    }

    /**
     * x stays at 100 and the looper is idled after every event, so a rising sequence of y values
     * acts as a downward drag handled one step at a time.
     */
    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A quick tap on the gun: the shot message of the press runs before the finger is lifted;
     * then the shot's animations play out (an automatic weapon stops, the finger being up).
     */
    private fun press(activity: GunDetailActivity) {
        val gun = activity.binding.ivGunImage
        val now = SystemClock.uptimeMillis()
        gun.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        shadowOf(Looper.getMainLooper()).runOneTask()
        gun.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // One second of looper time runs the delayed work the shot posted, so callers assert on
        // its end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun played(res: Int) = shadowOf(GunSoundPool.soundPool).wasResourcePlayed(res)

    @Test
    fun aTapOnAWeaponOpensItsDetailScreenWithItsIndex() {
        val list = Robolectric.buildActivity(GunSimulatorActivity::class.java).setup().get()
        val rv = list.binding.rvGunSimulatorList
        // The list holds 18 weapons. Row 3 of the unscrolled list is adapter position 3, and the
        // started intent must carry 3 as the weapon index.
        assertEquals(18, rv.adapter!!.itemCount)
        rv.getChildAt(3).performClick()
        // The first tap may pass an interstitial first; the detail screen opens when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        val next = shadowOf(list).nextStartedActivity
        assertEquals(GunDetailActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra(GunDetailActivity.START_REQUEST_ARM_ID, -1))
    }

    @Test
    fun aShotTakesOneBulletAndPlaysTheWeaponsSound() {
        val activity = detail(WeaponCatalog.all.indexOf(WeaponCatalog.usp)).get()
        // Cleared after setup so that only the press below can mark gun_usp as played. The USP
        // starts with 12 rounds.
        shadowOf(GunSoundPool.soundPool).clearPlayed()
        assertEquals("12", activity.binding.tvSurplusBulletCount.text.toString())

        press(activity)

        assertEquals("11", activity.binding.tvSurplusBulletCount.text.toString())
        assertTrue(played(R.raw.gun_usp))
    }

    @Test
    fun anEmptyGunClicksShowsTheReloadTipAndASwipeDownRefillsIt() {
        val activity = detail(WeaponCatalog.all.indexOf(WeaponCatalog.awp)).get()
        // One press empties the AWP, so it starts with a single round, the same count the swipe
        // later refills to. An empty gun shows the reload tip.
        press(activity)
        assertEquals("0", activity.binding.tvSurplusBulletCount.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tipReloadBullets.root.visibility)

        shadowOf(GunSoundPool.soundPool).clearPlayed()
        press(activity)
        assertTrue(played(R.raw.gun_empty_magazine))
        assertFalse(played(R.raw.gun_awp))
        assertEquals("0", activity.binding.tvSurplusBulletCount.text.toString())

        val gun = activity.binding.ivGunImage
        // Dragging the gun from y 100 down to 400 in two moves refills it: the count goes to 1,
        // the tip hides and the reload sound plays.
        touch(gun, MotionEvent.ACTION_DOWN, 100f)
        touch(gun, MotionEvent.ACTION_MOVE, 200f)
        touch(gun, MotionEvent.ACTION_MOVE, 400f)
        touch(gun, MotionEvent.ACTION_UP, 400f)

        assertEquals("1", activity.binding.tvSurplusBulletCount.text.toString())
        assertEquals(View.GONE, activity.binding.tipReloadBullets.root.visibility)
        assertTrue(played(R.raw.gun_reload))
    }

    @Test
    fun withVibrateOffAShotDoesNotVibrate() {
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val controller = detail(0)
        val activity = controller.get()
        val toggle = activity.binding.btnGunOperationVibrate
        // Selected means on: with the toggle off, a shot leaves the vibrator at 0 ms, and one
        // click later a shot records 30 ms. Weapon 0 starts with 30 rounds.
        if (toggle.isSelected) toggle.performClick()

        press(activity)
        assertEquals("29", activity.binding.tvSurplusBulletCount.text.toString())
        assertEquals(0L, vibrator.milliseconds)

        toggle.performClick()
        press(activity)
        assertEquals(30L, vibrator.milliseconds)
        controller.pause().stop().destroy()
    }

    @Test
    fun aToggleIsSavedAndComesBackOnTheNextStart() {
        val first = detail(0)
        val sound = first.get().binding.btnGunOperationSound
        val before = sound.isSelected
        // The flipped state must outlive the destroyed screen, both on the next screen and in the
        // saved preference.
        sound.performClick()
        first.pause().stop().destroy()

        val again = detail(0).get()
        assertEquals(!before, again.binding.btnGunOperationSound.isSelected)
        assertEquals(!before, SharedPrefsUtils.get(SharedPrefsUtils.appContext, "GUN_OPERATION_IS_OPEN_SOUND", true))
        again.binding.btnGunOperationSound.performClick()
    }

    @Test
    fun inShakeModeAHorizontalSwingShootsAndAVerticalOneDoesNot() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        // Added before the screen is built, so the sensor exists when the screen starts;
        // getDefaultSensor below also needs it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION))
        val activity = detail(0).get()
        if (!activity.binding.btnGunOperationShake.isSelected) activity.binding.btnGunOperationShake.performClick()
        fun swing(x: Float, y: Float) = activity.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)!!)
                .setValues(floatArrayOf(x, y, 0f)).setTimestamp(1).build()
        )

        // A swing of 6 along x in either direction fires one shot (30 to 29, and later 29 to 28).
        // A mostly vertical swing and a small one leave the count alone.
        swing(-6f, -1f)
        assertEquals("29", activity.binding.tvSurplusBulletCount.text.toString())
        swing(1f, -7f)
        swing(1f, 1f)
        assertEquals("29", activity.binding.tvSurplusBulletCount.text.toString())
        swing(6f, -1f)
        assertEquals("28", activity.binding.tvSurplusBulletCount.text.toString())
    }
}
