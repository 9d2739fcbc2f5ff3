/*
 * Robolectric tests of the light saber list and detail screens. They cover opening a saber by its
 * list position, touching to open it with sound and vibration, shakes that swing it, saving the
 * colour per saber, and energy running out. open(type) passes the saber id through the
 * IntentKeyLightSaber extra and returns the controller, so tests can add window focus or drive the
 * lifecycle. Plays are counted on the shared SoundManager pool, which is cleared before each test,
 * and on the screen's own soundPool for swings.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.MotionEvent
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.LightSaberSettings
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.addAccelerometer
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.idle
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.idleUntil
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.plays
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.shake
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
class LightSaberActivityTest {

    private val vibrator
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
        LightSaberSettings.lightSaberOperationIsOpenSound.value = true
        LightSaberSettings.lightSaberOperationIsOpenVibrate.value = true
        // The pool is shared across screens, so earlier plays are cleared to keep the counts to
        // this test.
        shadowOf(SoundManager.soundPool).clearPlayed()
    }

    private fun open(type: Int) = Robolectric.buildActivity(
        LightSaberDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LightSaberDetailActivity::class.java).putExtra("IntentKeyLightSaber", type)
    ).setup()

    @Test
    fun aTapOnASaberOpensItsScreenWithItsId() {
        val list = Robolectric.buildActivity(LightSaberListActivity::class.java).setup().get()
        assertEquals(4, list.binding.rvLightSaberList.childCount)
        // Tile 2 is tapped and 2 is expected in the extra, so the list position is the saber id.
        list.binding.rvLightSaberList.getChildAt(2).performClick()
        // An odd tap goes through the interstitial first.
        idle(3000)

        val next = shadowOf(list).nextStartedActivity
        assertEquals(LightSaberDetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("IntentKeyLightSaber", -1))
    }

    @Test
    fun touchingOpensTheSaberAShakeSwingsItAndReleasingClosesIt() {
        val sensor = addAccelerometer()
        val activity = open(0).get()
        touch(activity.binding.viewActive, MotionEvent.ACTION_DOWN)
        idleUntil { plays(SoundManager.soundPool).size >= 2 }

        // One sound plays once (loop 0) and one loops without end (loop -1).
        assertEquals(setOf(0, -1), plays(SoundManager.soundPool).map { it.loop }.toSet())
        assertTrue(vibrator.isVibrating)
        assertTrue(activity.viewHolder!!.isActive())

        shake(sensor)
        // Swings go to the screen's own pool, not to SoundManager's.
        assertEquals(1, plays(activity.soundPool).size)

        touch(activity.binding.viewActive, MotionEvent.ACTION_UP)
        idle(300)
        assertFalse(activity.viewHolder!!.isActive())
        assertFalse(vibrator.isVibrating)
        shake(sensor)
        // Shaking a closed saber adds no swing, so the count stays at 1.
        assertEquals(1, plays(activity.soundPool).size)
    }

    @Test
    fun aColourChangeIsSavedForThatSaberAndReadBackOnReopening() {
        // Gives the screen window focus before the bar is moved, and each reopening below does the
        // same.
        val first = open(1).windowFocusChanged(true)
        val bar = first.get().binding.colorSeekBar
        bar.setPositionPercentageColor(30f)
        touch(bar, MotionEvent.ACTION_UP)
        first.pause().stop().destroy()
        idle(100)
        // Saber 1 keeps its colour under LIGHT_SABER_TWO. The value is checked after destroy and
        // 100 ms of looper time.
        assertEquals(bar.positionPercentage, SharedPrefsUtils.get(RuntimeEnvironment.getApplication(), "LIGHT_SABER_TWO", 0f))

        val again = open(1).windowFocusChanged(true).get()
        assertEquals(bar.positionPercentage, again.binding.colorSeekBar.positionPercentage)
        val other = open(2).windowFocusChanged(true).get()
        // Saber 2 is unaffected by saber 1's change.
        assertEquals(14.31f, other.binding.colorSeekBar.positionPercentage)
    }

    @Test
    fun energyRunningOutClosesTheSaberAndShowsTheNoEnergyDialog() {
        val activity = open(3).get()
        // With 2 energy, 500 ms of holding drains it to 0.
        activity.energy = 2
        touch(activity.binding.viewActive, MotionEvent.ACTION_DOWN)
        idle(500)
        assertEquals(0, activity.energy)
        assertTrue(activity.noEnergyTipDialog.popupWindow.isShowing)
        assertFalse(activity.viewHolder!!.isActive())
    }
}
