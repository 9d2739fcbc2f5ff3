/*
 * Tests the whip screen under Robolectric. setUp fixes every WhipSettings value, and each test
 * then opens WhipActivity. Tests crack the whip with a down-touch on the detail page, shake the
 * device or pick sounds, and count plays in the activity's whipSoundPool and crySoundPool. The
 * detail and sound pages are read as fragments 0 and 1 of the pager's adapter. Counts are read
 * right after a fake-clock idle, so each play must reach its pool within that idle.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.view.MotionEvent
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.WhipSettings
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.addAccelerometer
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.idle
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.plays
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.shake
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ToolScreens.touch
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.WhipVpAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipDetailFragment
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipSoundFragment
import model.WhipSoundInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WhipActivityTest {

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
        // Every setting is assigned here rather than left to a default, so each test starts from
        // the same values.
        WhipSettings.whipOperationIsOpenFlash.value = true
        WhipSettings.whipOperationIsOpenCrySound.value = false
        WhipSettings.whipOperationIsOpenShake.value = true
        // The vibrate toggle (stored under the sound key): its delayed buzz would outlive the test.
        WhipSettings.whipOperationIsOpenSound.value = false
        WhipSettings.whipCurrentWhipSound.value = SoundManager.SoundEffect.Whip01.path
    }

    /**
     * After setup() the looper is idled 10 ms, so work posted while the screen opened runs before
     * the first touch.
     */
    private fun open(): WhipActivity = Robolectric.buildActivity(WhipActivity::class.java).setup().get().also { idle(10) }

    /**
     * Page 0 of the adapter is the detail page; the cast fails if the order changes.
     */
    private fun WhipActivity.detail() = (binding.viewPager.adapter as WhipVpAdapter).fragments[0] as WhipDetailFragment

    private fun WhipActivity.crack() {
        // Only a down event is sent. The 50 ms idle lets the play posted to Main run.
        touch(detail().binding.viewWhipTouchSpace, MotionEvent.ACTION_DOWN)
        idle(50)
    }

    private fun WhipDetailFragment.whipSound() = ReflectionHelpers.getField<WhipSoundInfo>(this, "currentWhipSoundInfo").sound

    @Test
    fun aTapCracksTheWhipWithTheChosenWhipSound() {
        val activity = open()
        activity.crack()
        assertEquals(1, plays(activity.whipSoundPool).size)
        assertEquals(SoundManager.SoundEffect.Whip01, activity.detail().whipSound())
        // Cry is off, so its pool plays nothing.
        assertEquals(0, plays(activity.crySoundPool).size)
    }

    @Test
    fun withScreamOnTheCrySoundFollowsAndTheWhipCracksAgainAfterIt() {
        WhipSettings.whipOperationIsOpenCrySound.value = true
        val activity = open()
        activity.crack()
        assertEquals(1, plays(activity.whipSoundPool).size)
        assertEquals(1, plays(activity.crySoundPool).size)

        // A tap right after the cry does not crack, and the count stays at 1. After 600 ms of
        // looper time, a tap cracks again.
        activity.crack()
        assertEquals(1, plays(activity.whipSoundPool).size)
        idle(600)
        activity.crack()
        assertEquals(2, plays(activity.whipSoundPool).size)
    }

    @Test
    fun anotherWhipSoundChosenOnPageOneIsSavedAndUsedAndBackReturnsToPageZero() {
        val activity = open()
        activity.detail().binding.btnWhipOperationSetting.performClick()
        assertEquals(1, activity.binding.viewPager.currentItem)

        val sounds = (activity.binding.viewPager.adapter as WhipVpAdapter).fragments[1] as WhipSoundFragment
        // Row 2 is Whip03. Picking it plays it once as a preview, before any crack.
        sounds.binding.rvSoundWhip.getChildAt(2).performClick()
        assertEquals(1, plays(activity.whipSoundPool).size)

        // Back from page 1 returns to page 0 and keeps the screen open. The pick is already stored
        // by then.
        activity.onBackPressed()
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)
        assertEquals(SoundManager.SoundEffect.Whip03.path, WhipSettings.whipCurrentWhipSound.value)

        activity.crack()
        // Two plays: the preview and this crack with Whip03.
        assertEquals(2, plays(activity.whipSoundPool).size)
        assertEquals(SoundManager.SoundEffect.Whip03, activity.detail().whipSound())
    }

    @Test
    fun aShakeCracksTheWhipOnlyInShakeMode() {
        // Added before the screen opens, so its shake detector finds a sensor to register on.
        val sensor = addAccelerometer()
        val activity = open()
        shake(sensor)
        idle(50)
        assertEquals(1, plays(activity.whipSoundPool).size)

        // The shake toggle turns shake mode off and stores the change.
        activity.detail().binding.btnWhipOperationShake.performClick()
        assertFalse(WhipSettings.whipOperationIsOpenShake.value)
        // 1000 ms of looper time pass, so the second shake comes well after the first crack.
        idle(1000)
        shake(sensor)
        idle(50)
        assertEquals(1, plays(activity.whipSoundPool).size)
    }
}
