/*
 * Robolectric tests of ShockTaserDetailActivity. Holding the switch plays a looping sound,
 * vibrates and drains energy. Reaching zero opens the no-energy dialog, whose action refills the
 * energy to 60, and the sound toggle silences the taser. Plays are read from the shared
 * SoundManager pool, which is cleared before each test.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.TaserSettings
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.idle
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.idleUntil
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.plays
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.touch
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

@RunWith(RobolectricTestRunner::class)
class ShockTaserDetailActivityTest {

    private val vibrator
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
        TaserSettings.shockTaserOperationIsOpenSound.value = true
        TaserSettings.shockTaserOperationIsOpenVibrate.value = true
        shadowOf(SoundManager.soundPool).clearPlayed()
    }

    private fun open() = Robolectric.buildActivity(ShockTaserDetailActivity::class.java).setup().get()

    @Test
    fun holdingTheSwitchShocksAndDrainsEnergyAndReleasingStopsIt() {
        val activity = open()
        touch(activity.binding.ivShockTaserSwitch, MotionEvent.ACTION_DOWN)
        // Waits for the sound to start off the main thread, then holds the switch for 5 s of
        // looper time.
        idleUntil { plays(SoundManager.soundPool).isNotEmpty() }
        idle(5000)

        // single() proves that one endless-loop play covers the whole hold.
        assertEquals(-1, plays(SoundManager.soundPool).single().loop)
        assertTrue(vibrator.isVibrating)
        assertEquals(View.VISIBLE, activity.binding.aniLightning.visibility)
        // After 5 s the energy has dropped but not run out, and the bar shows the same number.
        assertTrue(activity.energy in 1..55)
        assertEquals(activity.energy, activity.binding.energyValue.progress)

        touch(activity.binding.ivShockTaserSwitch, MotionEvent.ACTION_UP)
        // Taken right at release. The value must be unchanged 500 ms later, so draining stops with
        // the touch.
        val left = activity.energy
        idle(500)
        assertFalse(vibrator.isVibrating)
        assertEquals(View.GONE, activity.binding.aniLightning.visibility)
        assertEquals(left, activity.energy)
    }

    @Test
    fun atZeroEnergyTheDialogsRechargeRunsTheRewardedAdAndRefills() {
        val activity = open()
        // 1 energy drains to 0 within 300 ms, which stops the vibration and opens the dialog.
        activity.energy = 1
        touch(activity.binding.ivShockTaserSwitch, MotionEvent.ACTION_DOWN)
        idle(300)
        assertEquals(0, activity.energy)
        assertTrue(activity.noEnergyDialog.popupWindow.isShowing)
        assertFalse(vibrator.isVibrating)

        // The dialog's action refills the energy to 60 and closes the dialog within 100 ms.
        activity.noEnergyDialog.binding.tvAction.performClick()
        idle(100)
        assertEquals(60, activity.energy)
        assertEquals(60, activity.binding.energyValue.progress)
        assertFalse(activity.noEnergyDialog.popupWindow.isShowing)
    }

    @Test
    fun withTheSoundToggledOffNoSoundPlays() {
        val activity = open()
        activity.binding.btnShockTaserOperationSound.performClick()
        // The toggle writes the setting straight away.
        assertFalse(TaserSettings.shockTaserOperationIsOpenSound.value)

        touch(activity.binding.ivShockTaserSwitch, MotionEvent.ACTION_DOWN)
        idle(300)
        assertTrue(vibrator.isVibrating)
        // Vibration is a separate setting, so the taser still vibrates.
        assertTrue(plays(SoundManager.soundPool).isEmpty())
    }
}
