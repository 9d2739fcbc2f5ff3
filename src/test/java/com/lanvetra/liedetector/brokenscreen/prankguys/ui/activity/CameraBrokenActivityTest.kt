/*
 * Checks CameraBrokenActivity: it closes when no style extra is given, a tap on the shot view
 * plays the gunshot once, and its camera is released on pause and previewing again on resume.
 * controller builds the screen through setup with an intent that carries the style only when one
 * is given.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.BrokenScreenPenetrationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CameraBrokenActivityTest {

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
    }

    private fun controller(styleResId: Int?) = Robolectric.buildActivity(
        CameraBrokenActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CameraBrokenActivity::class.java).apply {
            // A null style leaves the extra out entirely, the case where the screen must finish.
            styleResId?.let { putExtra("IntentKeyBrokenStyleResourcesId", it) }
        }
    ).setup()

    private fun start(styleResId: Int?) = controller(styleResId).get()

    @Test
    fun withoutAStyleTheCameraScreenCloses() {
        val activity = start(null)
        idleUntil { activity.isFinishing }
    }

    @Test
    fun eachTapOnTheShotScreenPlaysTheGunshot() {
        val activity = start(R.drawable.pic_broken_screen_style_shot)
        var shot: BrokenScreenPenetrationView? = null
        // The shot view is looked up until it exists, since the screen adds it only after its
        // set-up runs.
        idleUntil { shot = activity.findViewById(R.id.broken_screen_penetration_view); shot != null }
        val played: List<ShadowSoundPool.Playback> =
            ReflectionHelpers.getField(shadowOf(SoundManager.soundPool), "playedSounds")
        val before = played.size

        shot!!.performClick()
        // gunshotSoundId turns non-zero once the gunshot is loaded; only then is the play count
        // checked.
        idleUntil { activity.gunshotSoundId != 0 }

        assertEquals(before + 1, played.size)
        // A loop count of 0 plays the sound once.
        assertEquals(0, played.last().loop)
    }

    @Test
    fun leavingTheScreenFreesTheCameraAndComingBackOpensItAgain() {
        val controller = controller(R.drawable.pic_broken_screen_style_shot)
        // cameraHolder is a Lazy; reading its value gives the camera the screen opened.
        val camera: Lazy<Camera?> = ReflectionHelpers.getField(controller.get(), "cameraHolder")
        assertTrue(shadowOf(camera.value).isPreviewing)
        controller.pause()
        assertTrue(shadowOf(camera.value).isReleased)
        controller.resume()
        // Read again after resume; the camera it gives must be previewing again.
        val reopened: Lazy<Camera?> = ReflectionHelpers.getField(controller.get(), "cameraHolder")
        assertTrue(shadowOf(reopened.value).isPreviewing)
        // The screen is destroyed at the end so nothing of it stays open for later tests.
        controller.pause().stop().destroy()
    }
}
