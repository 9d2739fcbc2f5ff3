/*
 * Robolectric tests of LanveTraActivity, the clipper screen. open() builds each screen through
 * resume and drains the main looper. turnOn() taps the clipper on and waits for its sound to
 * start, which finishes off the main thread. Sound plays are read from the shadow of the shared
 * SoundManager pool, and vibration from the shadow of the system vibrator. @Before fixes the
 * preferences every test assumes, and a test that needs other values overrides them before
 * opening.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import app.permissions.PermissionRequestFragment
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanveTraActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun start() {
        // Set before the preference writes below, because the tests later read the same settings
        // back by key through SharedPrefsUtils.
        SharedPrefsUtils.appContext = app
        AppPreferences.VibrationSettings.vibrate.value = true
        // Keeps the tutorial popup away, so that latestPopupWindow in the other tests is the popup
        // they open themselves.
        AppPreferences.HaircutTutorialSettings.neverShowTutorialPopDialog.value = true
    }

    private fun open(): LanveTraActivity {
        val activity = Robolectric.buildActivity(LanveTraActivity::class.java).setup().get()
        looper.idle()
        return activity
    }

    /**
     * ShadowSoundPool keeps its plays in a private playedSounds field, which is read here by
     * reflection; the tests treat the last entry as the newest play.
     */
    private fun playbacks(): List<ShadowSoundPool.Playback> =
        ReflectionHelpers.getField(shadowOf(SoundManager.soundPool), "playedSounds")

    private fun vibrator() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    private fun turnOn(activity: LanveTraActivity) {
        activity.binding.viewHairOn.performClick()
        // Moves the paused looper clock forward 1100 ms so that work the tap posted with a delay
        // runs. It then polls until clickTipIndexA is non-zero, because the sound loading finishes
        // off the main thread.
        looper.idleFor(Duration.ofMillis(1100))
        idleUntil { activity.clickTipIndexA != 0 }
    }

    @Test
    fun aTapTurnsTheClipperOnWithItsLoopingSoundAndVibrationAndASecondTapTurnsItOff() {
        val activity = open()
        turnOn(activity)
        assertTrue(activity.binding.ivLanveTraBtnOff.isSelected)
        assertEquals(1f, activity.binding.ivLanveTraBtnOn.alpha)
        // A loop count of -1 is SoundPool's endless loop, so the clipper sound keeps running until
        // it is stopped.
        assertEquals(-1, playbacks().last().loop)
        assertTrue(vibrator().isVibrating)

        activity.binding.viewHairOn.performClick()
        looper.idleFor(Duration.ofMillis(1100))
        assertFalse(activity.binding.ivLanveTraBtnOff.isSelected)
        assertEquals(0f, activity.binding.ivLanveTraBtnOn.alpha)
        assertFalse(vibrator().isVibrating)
    }

    @Test
    fun theVibrateButtonSavesItsSettingAndTheClipperThenRunsSilently() {
        val activity = open()
        activity.binding.btnVibrate.performClick()
        assertFalse(AppPreferences.VibrationSettings.isVibrateEnabled())
        // The key is read with a default of true, so a false result proves the tap stored the
        // setting.
        assertFalse(SharedPrefsUtils.get(app, "CONFIG_NAME_Vibrate", true))
        turnOn(activity)
        assertFalse(vibrator().isVibrating)
    }

    @Test
    fun aHeadNearTheRunningClipperStartsTheLoopingShavingSound() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registers a proximity sensor with a maximum range of 5. The event below reports 0, which
        // is closer than that range, and the screen takes it as a head being near.
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also { shadowOf(it).setMaximumRange(5f) }
        shadowOf(sensors).addSensor(proximity)
        val activity = open()
        turnOn(activity)
        // Counted first so the check below demands exactly one new play; for example, 1 play
        // before means 2 after.
        val before = playbacks().size

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        // The shaving sound starts off the main thread, so the test polls until clickTipIndexB is
        // non-zero.
        idleUntil { activity.clickTipIndexB != 0 }
        assertEquals(before + 1, playbacks().size)
        assertEquals(-1, playbacks().last().loop)
    }

    @Test
    fun theHairTrickButtonOpensTheHairLossDialogWhereTheHairColourIsChosen() {
        AppPreferences.HairSettings.isShowYellowHair.value = false
        val activity = open()
        activity.binding.btnHairTrick.performClick()
        looper.idle()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertNotNull(popup.contentView.findViewById<View>(R.id.simulated_hair_loss_view_pager))

        popup.contentView.requireViewById<View>(R.id.btn_select_yellow_hair).performClick()
        // The choice shows on the button at once and is stored under is_show_yellow_hair.
        assertTrue(popup.contentView.requireViewById<View>(R.id.btn_select_yellow_hair).isSelected)
        assertTrue(SharedPrefsUtils.get(app, "is_show_yellow_hair", false))
    }

    @Test
    fun theTutorialShowsOnceARunUntilNeverShowIsTicked() {
        // Both flags are cleared so the tutorial is due on this open.
        AppPreferences.HaircutTutorialSettings.neverShowTutorialPopDialog.value = false
        AppPreferences.HaircutTutorialSettings.isTutorialPopDialogSkipped = false
        open()
        val tutorial = shadowOf(app).latestPopupWindow
        assertTrue(tutorial.isShowing)
        val content = tutorial.contentView
        content.requireViewById<View>(R.id.tv_action).performClick()
        // Never-show is ticked between two taps on the action button. Only after the second tap
        // does the test expect the popup closed and the key saved.
        content.requireViewById<View>(R.id.layout_never_show_selector).performClick()
        content.requireViewById<View>(R.id.tv_action).performClick()
        looper.idle()
        assertFalse(tutorial.isShowing)
        assertTrue(SharedPrefsUtils.get(app, "NEVER_SHOW_HAIRCUT_TUTORIAL_POP_DIALOG", false))

        // Clearing the per-run skip flag makes the second open behave like a new run. The same
        // popup object still being the latest proves no tutorial was shown.
        AppPreferences.HaircutTutorialSettings.isTutorialPopDialogSkipped = false
        open()
        assertTrue(shadowOf(app).latestPopupWindow === tutorial)
    }

    /**
     * Drains the looper so the request fragment is attached, then answers it; single() fails
     * unless exactly one such fragment is present. A grant goes into the shadow app first, so
     * permission checks made after the answer see it.
     */
    @Suppress("DEPRECATION")
    private fun answerCameraRequest(activity: LanveTraActivity, granted: Boolean) {
        looper.idle()
        val asking = activity.fragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().single()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asking.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(answer))
        looper.idle()
    }

    @Test
    fun theCameraButtonAsksForTheCameraExplainsARefusalAndShowsTheCameraOnceAllowed() {
        val controller = Robolectric.buildActivity(LanveTraActivity::class.java).setup()
        val activity = controller.get()
        looper.idle()
        activity.binding.btnCamera.performClick()
        answerCameraRequest(activity, granted = false)
        assertFalse(activity.binding.btnCamera.isSelected)
        val explanation = shadowOf(app).latestPopupWindow
        assertTrue(explanation.isShowing)
        assertEquals(
            activity.getString(R.string.enable_transparent_bg_tip),
            explanation.contentView.requireViewById<TextView>(R.id.tv_content).text.toString()
        )

        // Allow in the explanation asks for the camera again, and this time the answer is a grant.
        explanation.contentView.requireViewById<View>(R.id.tv_allow).performClick()
        answerCameraRequest(activity, granted = true)
        assertFalse(explanation.isShowing)
        assertTrue(activity.binding.btnCamera.isSelected)
        assertEquals(View.VISIBLE, activity.binding.surface.visibility)

        // Leaving the app frees the camera for others; coming back opens it again.
        val camera = activity.camera!!
        controller.pause()
        assertTrue(shadowOf(camera).isReleased)
        controller.resume()
        assertFalse(shadowOf(activity.camera!!).isReleased)
    }
}
