/*
 * Tests FunnySoundActivity's sound list, loop switch, play-after countdown and volume bar. setUp
 * names each asset's player by its byte offset, so its data source can be compared with the asset
 * it should play. It also gives every media 60 s of length, sets the music stream to 9 and waits
 * for the screen's set-up coroutine. The volume test checks that the stream and a LoudnessEnhancer
 * follow the bar and that leaving puts back the volume found on entry.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FunnySoundActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private lateinit var controller: ActivityController<FunnySoundActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = app
        // An asset's player is known by the offset of its bytes in the app's resource package.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        // Every media lasts 60 s and prepares with no delay, so a sound is still playing when
        // checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // 9 of a 15-step stream is the entry volume; it shows as 60 %, as the volume test checks.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        controller = Robolectric.buildActivity(FunnySoundActivity::class.java).setup()
        // initView's coroutine ends by labelling the play-after delay, after reading the loop pref.
        idleUntil("the screen's set-up") { activity.binding.tvOff.text.toString() == activity.getString(R.string.off) }
    }

    private fun tapSound(index: Int) {
        activity.binding.rvSoundList.getChildAt(index).performClick()
        // Waits until the player exists and plays, since the sound is started off the click.
        idleUntil("the sound to start") { activity.mediaPlayer?.isPlaying == true }
    }

    /**
     * Opens the item's asset, takes its start offset and builds the same asset@offset name the
     * transform gives, so the two sources compare equal.
     */
    private fun assetSource(index: Int) =
        DataSource.toDataSource("asset@" + app.assets.openFd(activity.adapter.getItem(index)!!.path).use { it.startOffset })

    @Test
    fun tappingASoundPlaysThatAssetAndMarksTheItemPlaying() {
        tapSound(3)
        assertEquals(assetSource(3), shadowOf(activity.mediaPlayer).dataSource)
        assertFalse(activity.mediaPlayer!!.isLooping)
        val item = activity.adapter.getItem(3)!!
        assertEquals("play", item.status)
        assertTrue(item.isActive)
        assertEquals(View.VISIBLE, activity.binding.rvSoundList.getChildAt(3).requireViewById<View>(R.id.lv_sound).visibility)

        // A second tap on the playing sound stops it and the item goes back to idle.
        activity.binding.rvSoundList.getChildAt(3).performClick()
        idleUntil("the sound to stop") { activity.mediaPlayer == null }
        assertEquals("reset", item.status)
    }

    @Test
    fun withLoopOnTheSoundLoopsAndTheChoiceIsSaved() {
        activity.binding.ivSoundLoop.performClick()
        idleUntil("the loop pref") { SharedPrefsUtils.get(app, "sound_is_loop", false) }
        assertTrue(activity.binding.ivSoundLoop.isSelected)

        tapSound(0)
        assertTrue(activity.mediaPlayer!!.isLooping)
        assertEquals("loop", activity.adapter.getItem(0)!!.status)
    }

    @Test
    fun playAfter15sPlaysOnlyWhenTheCountdownEnds() {
        activity.binding.ivPlayAfter.performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.requireViewById<View>(R.id.space_15s).performClick()
        assertFalse(popup.isShowing)
        assertEquals("15s", activity.binding.tvOff.text.toString())

        activity.binding.rvSoundList.getChildAt(5).performClick()
        idleUntil("the countdown to start") { activity.adapter.getItem(5)!!.status == "play after" }
        val row = activity.binding.rvSoundList.getChildAt(5)
        assertEquals("00:15", row.requireViewById<android.widget.TextView>(R.id.tv_sound_time).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(null, activity.mediaPlayer)
        // After 12 s about 3 seconds are left (15 − 12), allowing one either way for tick timing;
        // nothing plays yet.
        assertTrue(activity.countdown in 2..4)
        assertEquals("00:0${activity.countdown}", row.requireViewById<android.widget.TextView>(R.id.tv_sound_time).text.toString())

        // 16 s in all passes the 15 s mark: the sound plays, its item shows play and the delay
        // label goes back to off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(activity.mediaPlayer!!.isPlaying)
        assertEquals(assetSource(5), shadowOf(activity.mediaPlayer).dataSource)
        assertEquals("play", activity.adapter.getItem(5)!!.status)
        assertEquals(activity.getString(R.string.off), activity.binding.tvOff.text.toString())
    }

    /**
     * Presses the thumb at its centre, moves to start + a quarter of the thumb's width + toPercent
     * × mDegree and lifts there, so the bar settles on toPercent.
     */
    private fun drag(toPercent: Float) {
        val bar = activity.binding.sbSound
        val thumb = bar.mThumbDrawable.bounds
        val x = bar.mSlideStart + bar.mThumbWidth / 4 + toPercent * bar.mDegree
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, thumb.exactCenterX(), thumb.exactCenterY(), 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, thumb.exactCenterY(), 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, thumb.exactCenterY(), 0))
    }

    @Test
    fun theBarAbove100PercentBoostsThePlayingSoundAndLeavingRestoresTheVolume() {
        assertEquals(60, activity.currentVolume)
        tapSound(1)
        // 150 % sets the stream to its maximum, 15, and the 50 % above 100 becomes 50 × 80 = 4000
        // millibels of gain.
        drag(150f)
        assertEquals(150, activity.currentVolume)
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        val enhancer = activity.loudnessEnhancer
        assertNotNull(enhancer)
        assertEquals(50 * 80f, enhancer!!.targetGain, 0.5f)

        // Back to 100 % or less: no extra gain.
        drag(80f)
        // 80 % of 15 steps is 12, and the enhancer's gain drops to 0.
        assertEquals(0f, activity.loudnessEnhancer!!.targetGain, 0.5f)
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // A volume key moves one step, and the screen takes the key so the system adds no second step.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(86, activity.currentVolume)

        activity.binding.ivSoundBack.performClick()
        controller.pause().stop().destroy()
        // Leaving restores the entry level of 9 steps, not the one set while on the screen.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // An entry level that is no whole percent (7 of 15 shows as 46 %) comes back as it was.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        controller = Robolectric.buildActivity(FunnySoundActivity::class.java).setup()
        drag(80f)
        controller.pause().stop().destroy()
        // 80 % is dragged, yet leaving gives back exactly 7 steps rather than a level taken from
        // 46 %.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
