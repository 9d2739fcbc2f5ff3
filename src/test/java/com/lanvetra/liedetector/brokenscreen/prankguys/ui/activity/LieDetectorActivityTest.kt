/*
 * Robolectric tests of LieDetectorActivity. They cover a held fingerprint scan that types its
 * lines and ends in a true or lie result with a matching sound, cancelling by lifting early,
 * forcing a lie with volume-down, the question link and the how-to-play popup. open() stores the
 * never-show choice before creating the screen, then waits until the scanner is ready. Result
 * sounds are MediaPlayers created from the app's IO scope. The create listener therefore collects
 * every player, and resultSound() joins that scope's jobs before reading the last one.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class LieDetectorActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Synchronized because players can be created on IO threads while the test thread reads the
     * list.
     */
    private val players: MutableList<ShadowMediaPlayer> = Collections.synchronizedList(ArrayList())

    @Before
    fun start() {
        SharedPrefsUtils.appContext = app
        // Every player reports a length of 600 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }

    private fun open(neverShowHowToPlay: Boolean): LieDetectorActivity {
        // Written before the screen is built, so its first read sees the value.
        SharedPrefsUtils.put(app, "lie_never_show_again", neverShowHowToPlay)
        val activity = Robolectric.buildActivity(LieDetectorActivity::class.java).setup().get()
        // The scanner answers once the screen has read whether to show how to play.
        idleUntil { activity.timerHandler != null }
        return activity
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    /** The result sound plays from the app's IO scope. */
    private fun resultSound(): ShadowMediaPlayer? {
        // Blocks until every current child job of the IO scope has ended, so any result sound
        // started there already exists. With no children it returns at once.
        runBlocking { PrankApplication.ioScope.coroutineContext.job.children.toList().joinAll() }
        return players.lastOrNull()
    }

    @Test
    fun holdingTheScannerForTheWholeScanTypesTheLinesThenShowsAResultWithItsSound() {
        val activity = open(neverShowHowToPlay = true)
        touch(activity.binding.viewFingerprint, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, activity.binding.lvLieFingerprintScan.visibility)
        // At 4.6 s into the scan the last line has been typed at least in part: the text is a
        // non-empty prefix of four_text.
        looper.idleFor(Duration.ofMillis(4600))
        val typed = activity.binding.tvLieTextFour.text.toString()
        assertTrue(typed.isNotEmpty() && activity.getString(R.string.four_text).startsWith(typed))

        // Another 500 ms, 5.1 s in all, and the result is up.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, activity.binding.tvDetectionResult.visibility)
        // Either result is accepted, but the sound must match whichever one shows.
        val truth = activity.binding.tvTrueResult.visibility == View.VISIBLE
        assertTrue(truth || activity.binding.tvLieResult.visibility == View.VISIBLE)
        val sound = resultSound()!!
        assertEquals(if (truth) R.raw.audio_true else R.raw.audio_wrong, sound.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.state)
        // Lifting the finger after the result leaves the result on screen.
        touch(activity.binding.viewFingerprint, MotionEvent.ACTION_UP)
        assertEquals(View.VISIBLE, activity.binding.tvDetectionResult.visibility)
    }

    @Test
    fun liftingTheFingerBeforeTheResultCancelsTheScan() {
        val activity = open(neverShowHowToPlay = true)
        touch(activity.binding.viewFingerprint, MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofSeconds(2))
        touch(activity.binding.viewFingerprint, MotionEvent.ACTION_UP)
        // The finger was lifted at 2 s, and the clock then runs well past the 5.1 s a full scan
        // needs.
        looper.idleFor(Duration.ofSeconds(10))

        assertEquals(activity.getString(R.string.cancelled), activity.binding.tvPressFingerprint.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvPressFingerprint.visibility)
        assertEquals(View.GONE, activity.binding.tvDetectionResult.visibility)
        assertEquals(View.GONE, activity.binding.tvTrueResult.visibility)
        assertEquals(View.GONE, activity.binding.tvLieResult.visibility)
        // players is filled only during this test, so null means no player was created at all.
        assertEquals(null, resultSound())
    }

    @Test
    fun volumeDownDuringTheScanForcesALie() {
        val activity = open(neverShowHowToPlay = true)
        touch(activity.binding.viewFingerprint, MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofSeconds(1))
        // true means the screen consumed the key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        // 6 s in all, which is past the end of the scan.
        looper.idleFor(Duration.ofSeconds(5))

        assertEquals(View.VISIBLE, activity.binding.tvLieResult.visibility)
        assertTrue(activity.binding.ivLieLightBtn.isSelected)
        assertEquals(R.raw.audio_wrong, resultSound()!!.sourceResId)
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
    }

    @Test
    fun theQuestionBubbleOpensTheQuestionList() {
        val activity = open(neverShowHowToPlay = true)
        activity.binding.aniQues.performClick()
        assertEquals(LieNewQuesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun howToPlayShowsOnAFirstVisitAndNotAfterNeverShowWasTicked() {
        open(neverShowHowToPlay = false)
        looper.idle()
        val howToPlay = shadowOf(app).latestPopupWindow
        assertTrue(howToPlay.isShowing)
        howToPlay.contentView.requireViewById<View>(R.id.layout_never_show_selector).performClick()
        howToPlay.contentView.requireViewById<View>(R.id.tv_action).performClick()
        // The choice is saved off the main thread, so the test polls the stored key.
        idleUntil { SharedPrefsUtils.get(app, "lie_never_show_again", false) }
        assertFalse(howToPlay.isShowing)

        Robolectric.buildActivity(LieDetectorActivity::class.java).setup().get().also { idleUntil { it.timerHandler != null } }
        looper.idle()
        // The same popup object is still the latest, so the second screen showed no popup.
        assertTrue(shadowOf(app).latestPopupWindow === howToPlay)
    }
}
