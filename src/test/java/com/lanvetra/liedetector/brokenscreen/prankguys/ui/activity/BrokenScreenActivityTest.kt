/*
 * Drives BrokenScreenActivity under Robolectric: prank cards with and without the overlay or
 * camera permission, the list popup, the window added over other apps, the notification with id
 * 2333 that ends a prank, and the how-to-play dialog shown at most once a day. A glass or glitch
 * prank adds a window through ScreenOverlay, posts the notification and sends the user to the home
 * screen. The notification's content or delete intent reaches MainActivity, which ends the prank.
 * Sounds are counted through the private playedSounds list of SoundManager's pool's shadow.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.PopupWindow
import app.media.ScreenOverlay
import app.ui.SharedPrefsUtils
import model.BrokenScreen
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BrokenScreenActivityTest {

    /**
     * Read on each use so every test sees the application Robolectric made for it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // SharedPrefsUtils needs the application context before any screen reads or writes a
        // preference.
        SharedPrefsUtils.appContext = app
        // Cards take one click each 500 ms, app-wide; a click of an earlier test must not count.
        ReflectionHelpers.setStaticField(Class.forName("app.media.ClickGuard"), "lastClickTime", 0L)
        // The how-to-play dialog is kept off unless a test asks for it.
        AppPreferences.lastTimeBrokenScreenHowToPlay.value = System.currentTimeMillis()
    }

    /** The overlay is one window for the whole process; a test's prank must not outlive it. */
    @After
    fun endThePrank() = ScreenOverlay.closeWindow()

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is ready for clicks.
     */
    private fun open() = Robolectric.buildActivity(BrokenScreenActivity::class.java).setup().get()

    /**
     * The most recent popup the application has shown, or null; tests compare it with an earlier
     * one to tell whether a new one appeared.
     */
    private fun latestPopup(): PopupWindow? = shadowOf(app).latestPopupWindow

    @Test
    fun aGlassCardWithTheOverlayPermissionShowsTheOverlayAndTheNotificationAndGoesHome() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open()
        assertEquals(activity.getString(R.string.Glass_Broken), activity.binding.layoutBrokenScreenTypeGlass.tvTitle.text.toString())

        activity.binding.layoutBrokenScreenTypeGlass.root.performClick()
        // The click's work is posted, so the looper runs before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = latestPopup()!!
        assertTrue(list.isShowing)
        list.contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.banner)!!.getChildAt(0).performClick()

        val overlay = ScreenOverlay.windowBinding().root
        idleUntil { overlay.childCount == 1 }
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The overlay must be among the views the window manager holds, with the overlay window
        // type.
        assertTrue(overlay in (shadowOf(windowManager) as ShadowWindowManagerImpl).views)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (overlay.layoutParams as WindowManager.LayoutParams).type)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2333)
        assertNotNull(notification)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))

        // Invisible until tapped; the tap breaks the glass with its sound.
        val glass = overlay.getChildAt(0)
        val crack = glass.findViewById<ImageView>(R.id.iv_pic)!!
        assertEquals(0f, crack.alpha)
        // The list is read once and read again after the tap, so its growth counts the sounds
        // played in between.
        val played: List<ShadowSoundPool.Playback> =
            ReflectionHelpers.getField(shadowOf(SoundManager.soundPool), "playedSounds")
        val before = played.size
        glass.performClick()
        idleUntil { crack.alpha == 1f }
        assertEquals(before + 1, played.size)
    }

    @Test
    fun theNotificationsTapOrDismissEndsThePrankAndANewOneShowsAgain() {
        ShadowSettings.setCanDrawOverlays(true)
        val overlay = ScreenOverlay.windowBinding().root
        val windows = shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Opens a fresh screen, lets begin choose the prank, waits for the overlay's one child and
        // checks the window is added. Clearing started activities afterwards leaves fire to see
        // only what the notification starts.
        fun start(begin: (BrokenScreenActivity) -> Unit) {
            begin(open())
            idleUntil { overlay.childCount == 1 }
            assertTrue(overlay in windows.views)
            shadowOf(app).clearNextStartedActivities()
        }
        /** Fires the notification's intent; Android hands it to the main screen. */
        fun fire(which: (android.app.Notification) -> android.app.PendingIntent): Intent {
            which(notifications.getNotification(2333)!!).send()
            // Both the content and the delete intent carry Go2Page 101 to the started screen.
            return shadowOf(app).nextStartedActivity.also { assertEquals(101, it.getIntExtra("Go2Page", 0)) }
        }
        // An ended prank has its window removed, the overlay emptied and notification 2333
        // cancelled.
        fun assertEnded() {
            assertFalse(overlay in windows.views)
            assertEquals(0, overlay.childCount)
            assertNull(notifications.getNotification(2333))
        }

        start { it.setCurrentGlassScreen(BrokenScreen.GlassScreen(R.drawable.pic_broken_screen_glass_1, R.drawable.pic_broken_screen_style_glass_1)) }
        // The content intent creates MainActivity, and creating it ends the prank; the controller
        // is kept for the later intents.
        val main = Robolectric.buildActivity(MainActivity::class.java, fire { it.contentIntent }).setup()
        assertEnded()

        start {
            it.setCurrentGlitchScreen(BrokenScreen.GlitchScreen(R.array.src_ani_broken_screen_glitch_2, R.array.duration_ani_broken_screen_glitch_2,
                R.drawable.pic_broken_screen_glitch_2, R.drawable.pic_broken_screen_style_glitch_2))
        }
        // The delete intent reaches the running MainActivity as a new intent and ends that prank
        // too.
        main.newIntent(fire { it.deleteIntent })
        assertEnded()

        // The shot prank's camera is released when the prank ends.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The shot prank is started through the presenter with CAMERA granted; once ended, the
        // camera it opened must be released.
        start { it.mPresenter.startBrokenScreen(BrokenScreen.ShotScreen(R.drawable.pic_broken_screen_style_shot)) }
        val camera = ScreenOverlay.camera()!!
        main.newIntent(fire { it.deleteIntent })
        assertEnded()
        assertTrue(shadowOf(camera).isReleased)

        start { it.setCurrentGlassScreen(BrokenScreen.GlassScreen(R.drawable.pic_broken_screen_glass_2, R.drawable.pic_broken_screen_style_glass_2)) }
    }

    @Test
    fun withoutTheOverlayPermissionTheDialogAsksForItAndTheListOpensOnceGranted() {
        // Without the overlay permission a glitch card first shows the permission dialog and
        // starts no screen.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open()

        activity.binding.layoutBrokenScreenTypeGlitch.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = latestPopup()!!
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.contentView.requireViewById<View>(R.id.tv_allow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Allow starts the system's overlay permission screen for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        // The permission is switched on before the result arrives, as after the user grants it in
        // settings.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The result closes the dialog and opens the glitch list, known by its title.
        assertFalse(dialog.isShowing)
        val list = latestPopup()!!
        assertTrue(list.isShowing)
        assertEquals(app.getString(R.string.Glitch_Broken), list.contentView.requireViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aCameraCardWithTheCameraGrantedOpensTheCameraScreenInItsStyle() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()

        activity.binding.layoutBrokenScreenTypeShot.root.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CameraBrokenActivity::class.java.name, next.component!!.className)
        assertEquals(R.drawable.pic_broken_screen_style_shot, next.getIntExtra("IntentKeyBrokenStyleResourcesId", -1))
    }

    /** Opens the screen as Android does and returns the how-to-play dialog if it came up. */
    private fun openHowToPlay(): PopupWindow? {
        val before = latestPopup()
        // Built step by step rather than with setup, so the screen is shown and gets window focus
        // only after the IO read has ended.
        val controller = Robolectric.buildActivity(BrokenScreenActivity::class.java).create().start().postCreate(null).resume()
        // The never-show preference is read on an IO thread before the dialog is prepared.
        idleUntil { controller.get().lifecycleScope.coroutineContext.job.children.none { it.isActive } }
        controller.visible().windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Counts only a popup newer than before, still showing and holding a view_pager; any other
        // popup gives null.
        return latestPopup()?.takeIf { it !== before && it.isShowing && it.contentView.findViewById<View>(R.id.view_pager) != null }
    }

    @Test
    fun theHowToPlayDialogShowsAtMostOnceADayAndNoMoreOnceNeverShowIsTicked() {
        // dayAgo is 25 hours back (90,000,000 ms), more than a day, so the dialog shows. Closing
        // it stores a newer time, so reopening at once shows none.
        val dayAgo = System.currentTimeMillis() - 25 * 60 * 60 * 1000L
        AppPreferences.lastTimeBrokenScreenHowToPlay.value = dayAgo
        val first = openHowToPlay()!!
        first.contentView.requireViewById<View>(R.id.iv_close).performClick()
        assertTrue(AppPreferences.lastTimeBrokenScreenHowToPlay.value > dayAgo)
        assertNull(openHowToPlay())

        AppPreferences.lastTimeBrokenScreenHowToPlay.value = dayAgo
        val dialog = openHowToPlay()!!.contentView
        val action = dialog.requireViewById<TextView>(R.id.tv_action)
        // Two taps on the action move it to the page whose label is ok_got_it; with never-show
        // ticked, the last tap saves the flag off the main thread, hence the wait.
        action.performClick()
        action.performClick()
        assertEquals(app.getString(R.string.ok_got_it), action.text.toString())
        dialog.requireViewById<View>(R.id.layout_never_show_selector).performClick()
        action.performClick()
        idleUntil { SharedPrefsUtils.get(app, "IS_NEVER_SHOW_BROKEN_SCREEN_HOW_TO_PLAY", false) }

        // Even with the last-shown time a day back, the saved never-show flag keeps the dialog
        // away.
        AppPreferences.lastTimeBrokenScreenHowToPlay.value = dayAgo
        assertNull(openHowToPlay())
    }
}
