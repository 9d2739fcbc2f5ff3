/*
 * Robolectric tests for the time bomb list and timer screens. They set a time with the screen's
 * buttons, start the countdown, then check the bomb's sound, the torch, the explosion videos, the
 * rounds counter shown as n/2, the reload popup and the preferences saved from the settings popup.
 * setUp clears the process-wide TimeBombPlayer, declares a camera with a flash and records every
 * torch change, so each test starts with no earlier player and an empty torch history. Sounds are
 * counted from the played list of the shared SingleSoundSoundPool.soundPool against its size taken
 * just before a click, and every wait is a condition handed to idleUntil.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import app.game.TimeBombPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.View
import app.game.SingleSoundSoundPool
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeBombActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds each torch mode reported, in order. JUnit makes a new test instance per test, so the
     * list starts empty every time.
     */
    private val torch = ArrayList<Boolean>()

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = app
        // The video player is one for the process; each test starts without an earlier screen's.
        TimeBombPlayer.instance = null
        // The flash feature plus camera 0 give the screen a torch to switch. The callback runs on
        // the main looper, so changes are recorded as that looper is idled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        cameras.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                torch += enabled
            }
        }, Handler(Looper.getMainLooper()))
    }

    private fun open(bomb: Int): TimeBombActivity {
        val intent = Intent(app, TimeBombActivity::class.java).putExtra("bomb_position", bomb)
        return Robolectric.buildActivity(TimeBombActivity::class.java, intent).setup().get()
    }

    /**
     * Robolectric's ShadowSoundPool keeps one entry per play, with its loop count, in the private
     * playedSounds list, which is read here by reflection.
     */
    private fun plays(): List<ShadowSoundPool.Playback> =
        ReflectionHelpers.getField(shadowOf(SingleSoundSoundPool.soundPool), "playedSounds")

    /** The sound the screen plays when its bomb goes off. */
    private fun TimeBombActivity.boomSound(): SingleSoundSoundPool.Sound = ReflectionHelpers.getField(this, "currentEffect")

    private fun TimeBombActivity.press(view: View, timeText: String) {
        view.performClick()
        // Returns only once tvTime shows timeText, so the next press acts on the updated time.
        idleUntil("the time $timeText") { binding.tvTime.text.toString() == timeText }
    }

    /** Start with no time set, then wait until the round's flash effect has ended. */
    private fun TimeBombActivity.explodeNow() {
        // Baseline size, so the wait below counts only the sounds played after this start.
        val before = plays().size
        binding.ivStartBomb.performClick()
        // The start key's click, then the bomb's sound.
        idleUntil("the boom") { plays().size == before + 2 }
        // Three seconds of looper time let the round's delayed effects run; the start key turning
        // enabled again marks the round as over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil("the round's end") { binding.ivStartBomb.isEnabled }
    }

    /** The media ids the bombs' video player moves through from now on. */
    private fun TimeBombActivity.videoItems() = ArrayList<String>().also { ids ->
        val player = TimeBombPlayer.getInstance(this)
        // The player must be bound to this screen's view and must have built its ExoPlayer before
        // a listener can be added.
        idleUntil("the video player") { player.playerView === binding.playerView && player.exoPlayer != null }
        player.exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                ids += mediaItem!!.mediaId
            }
        })
    }

    @Test
    fun startWith3sCountsDownAndExplodesWithTheBombsSoundAndTheTorch() {
        // Saved as off before the screen opens, so nothing should follow the bomb's video.
        SharedPrefsUtils.put(app, "open_bomb_effect", false)
        val activity = open(4)
        val items = activity.videoItems()
        assertEquals(SingleSoundSoundPool.Sound.BoomGas, activity.boomSound())
        // Reset to 00:00:00, then three presses of ivRightS step the time through 00:01:00,
        // 00:02:00 and 00:03:00. The countdown from there takes at least 3000 ms.
        activity.press(activity.binding.ivReset, "00:00:00")
        activity.press(activity.binding.ivRightS, "00:01:00")
        activity.press(activity.binding.ivRightS, "00:02:00")
        activity.press(activity.binding.ivRightS, "00:03:00")

        val videoStates = ArrayList<Int>()
        TimeBombPlayer.getInstance(activity).exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                videoStates += playbackState
            }
        })
        val startedAt = System.currentTimeMillis()
        val before = plays().size
        activity.binding.ivStartBomb.performClick()
        // The start key's click; the countdown follows the wall clock, and under 3 s left its
        // ticks play the fast byoyomi; at zero the bomb's sound follows, then its video shows.
        // Sounds play on an IO thread, so how many ticks got in before the first byoyomi is not known.
        idleUntil("the bomb's sound") {
            // Each check advances the main looper clock by 10 ms, so the countdown's posted ticks
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            plays().size >= before + 3 && activity.binding.playerView.visibility == View.VISIBLE
        }
        assertTrue(System.currentTimeMillis() - startedAt >= 3000)
        // SoundPool loop 0 means play once, so the last recorded play, the bomb's sound, must not
        // repeat.
        assertEquals(0, plays().last().loop)
        idleUntil("the torch") { torch.contains(true) }
        // The gas bomb's explosion video is seen and plays to its end, which uses up the round;
        // with the effect after explosion off, nothing follows it.
        idleUntil("the video's end") { activity.binding.tvNum.text.toString() == "1/2" }
        // There must be exactly one playback state change, to ENDED, and exactly one media item
        // transition: the explosion video played through and nothing followed it.
        assertEquals(listOf(Player.STATE_ENDED), videoStates)
        assertEquals(listOf(""), items)
        assertTrue(activity.binding.ivStartBomb.isEnabled)
        activity.binding.playerView.performClick()
        assertEquals(View.GONE, activity.binding.playerView.visibility)

        // The next start runs the second round; stop ends it here.
        activity.binding.ivStartBomb.performClick()
        // The start key stays disabled while a round runs, and stop must enable it again.
        idleUntil("the second round") { !activity.binding.ivStartBomb.isEnabled }
        activity.binding.ivStop.performClick()
        idleUntil("the stop") { activity.binding.ivStartBomb.isEnabled }
    }

    @Test
    fun withTheEffectAfterExplosionOnTheNuclearVideoIsFollowedByTheLoopingScreenEffect() {
        SharedPrefsUtils.put(app, "open_bomb_effect", true)
        val activity = open(5)
        val items = activity.videoItems()
        activity.press(activity.binding.ivReset, "00:00:00")
        val before = plays().size
        activity.binding.ivStartBomb.performClick()
        // The start key's click and the bomb's sound, then the videos.
        idleUntil("the screen effect") { plays().size >= before + 2 && "LoopMediaId" in items }
        assertEquals(listOf("", "LoopMediaId"), items)
        assertEquals(View.VISIBLE, activity.binding.playerView.visibility)
    }

    @Test
    fun leavingTheScreenReleasesItsVideoPlayerAndTheNextScreenMakesItsOwn() {
        // The controller is kept so the screen can be destroyed, and destroying it must clear
        // TimeBombPlayer.instance.
        val screen = Robolectric.buildActivity(TimeBombActivity::class.java, Intent(app, TimeBombActivity::class.java).putExtra("bomb_position", 4)).setup()
        val player = TimeBombPlayer.getInstance(screen.get())
        idleUntil("the video player") { player.exoPlayer != null }
        screen.pause().stop().destroy()
        assertNull(TimeBombPlayer.instance)

        val next = open(5)
        val nextPlayer = TimeBombPlayer.getInstance(next)
        // The next screen's player is built around that screen and owns an ExoPlayer different
        // from the released one.
        assertSame(next, nextPlayer.context)
        idleUntil("the new video player") { nextPlayer.exoPlayer != null }
        assertNotSame(player.exoPlayer, nextPlayer.exoPlayer)
    }

    @Test
    fun withFlashOffTheTorchStaysOff() {
        val activity = open(1)
        activity.binding.ivBombSetting.performClick()
        idleUntil("the settings dialog") { shadowOf(app).latestPopupWindow != null }
        val dialog = shadowOf(app).latestPopupWindow.contentView
        // Waits until iv_flash is selected. The clicks then save flash and haptic as false, and
        // two clicks on the effect leave it saved as true.
        idleUntil("the settings") { dialog.requireViewById<View>(R.id.iv_flash).isSelected }
        dialog.requireViewById<View>(R.id.view_flash).performClick()
        dialog.requireViewById<View>(R.id.iv_haptic).performClick()
        dialog.requireViewById<View>(R.id.iv_effect_after_explosion).performClick()
        dialog.requireViewById<View>(R.id.iv_effect_after_explosion).performClick()
        assertFalse(SharedPrefsUtils.get(app, "open_bomb_flash", true))
        assertFalse(SharedPrefsUtils.get(app, "open_bomb_haptic", true))
        assertTrue(SharedPrefsUtils.get(app, "open_bomb_effect", false))
        dialog.requireViewById<View>(R.id.iv_close).performClick()

        activity.press(activity.binding.ivReset, "00:00:00")
        activity.explodeNow()
        // With the effect on, ivEffect shows after the explosion; with flash off, no torch change
        // ever reported on.
        assertEquals(View.VISIBLE, activity.binding.ivEffect.visibility)
        assertFalse(torch.contains(true))
    }

    @Test
    fun afterTwoRoundsTheReloadDialogShowsAndReloadingAllowsAnotherRound() {
        val activity = open(6)
        activity.press(activity.binding.ivReset, "00:00:00")
        activity.explodeNow()
        // Each explosion uses one of two rounds: 2/2 to 1/2, then to 0/2. At zero the reload popup
        // shows, and its tv_start key hides it and restores 2/2.
        assertEquals("1/2", activity.binding.tvNum.text.toString())
        activity.explodeNow()
        assertEquals("0/2", activity.binding.tvNum.text.toString())

        val reload = shadowOf(app).latestPopupWindow
        assertTrue(reload.isShowing)
        reload.contentView.requireViewById<View>(R.id.tv_start).performClick()
        idleUntil("the reload") { !reload.isShowing && activity.binding.tvNum.text.toString() == "2/2" }

        activity.explodeNow()
        assertEquals("1/2", activity.binding.tvNum.text.toString())
    }

    @Test
    fun pickingABombInTheListOpensItsTimer() {
        val list = Robolectric.buildActivity(TimeBombListActivity::class.java).setup().get()
        // Six rows; clicking row 2 must start the timer with bomb_position 3.
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity to take.
        assertEquals(6, list.binding.rvList.childCount)
        list.binding.rvList.getChildAt(2).performClick()
        idleUntil("the timer screen") { shadowOf(list).peekNextStartedActivity() != null }
        val next = shadowOf(list).nextStartedActivity
        assertEquals(TimeBombActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("bomb_position", 0))
    }
}
