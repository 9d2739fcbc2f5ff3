/*
 * Robolectric tests of the app's start path and main screen. They cover launcher to splash, then
 * the guide on a first start or main on later ones; grid tiles opening tools for a result with
 * fixed request codes; the rating dialog and its rules; interstitials shown on return from a tool;
 * drawer sharing; and the notification entry. Tests move fake looper time with idle() and poll
 * asynchronous steps with idleUntil. freshInstall resets the shared state: the main start count
 * and the ShadowInterstitials record. ShadowInterstitials replaces AdManager.showInterstitial in
 * the tests that configure it, and analytics events are read back from the log.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.AdCallback
import ads.AdManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.view.Gravity
import app.ui.SharedPrefsUtils
import com.google.android.gms.ads.StandInAdServer
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogRateAndExitBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentPrankBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.PrankFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the paused main looper clock forward, by one second unless told otherwise.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the launcher activity the manifest names, as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        // The class is loaded by name from the manifest's launch intent, so the test follows
        // whatever activity the manifest names.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Builds main with the given intent through resume, then runs one second of looper time.
     */
    private fun mainScreen(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The first ViewPager page is the prank grid; the cast fails if it is anything else.
     */
    private fun grid(main: MainActivity): FragmentPrankBinding = (main.viewPagerAdapter.fragments[0] as PrankFragment).binding

    /** Taps a tile; the grid's clicks are debounced app-wide by wall-clock time. */
    private fun tap(view: View) {
        // lastClickTime is static, hence null as the receiver. Setting it to zero keeps a tap that
        // comes soon after the last one from being swallowed by the debounce.
        Class.forName("app.media.ClickGuard").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
    }

    private fun events() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }

    /** The rating dialog once it is up and answers (its rating bar is wired after an IO hop). */
    private fun ratePopup(): DialogRateAndExitBinding? {
        // Returns null while no popup is showing or its rating bar listener is not yet set, so
        // callers poll it with idleUntil.
        val popup: PopupWindow = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } ?: return null
        return DialogRateAndExitBinding.bind(popup.contentView).takeIf { it.ratingBar.onRatingBarChangeListener != null }
    }

    @Before
    fun freshInstall() {
        // A count of 0 makes this start a first launch. Interstitials are recorded afresh and are
        // not shown by default.
        AppPreferences.StartCounts.mainStartCount.value = 0
        ShadowInterstitials.finished.clear()
        ShadowInterstitials.show = false
    }

    @Test
    fun firstLaunchGoesThroughTheGuideToMain() {
        val splash = launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        // Seven seconds of looper time let the splash finish and start the next screen.
        idle(7)
        val toGuide = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        assertTrue(splash.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        idle()
        guide.binding.tvStart.performClick()
        val toMain = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(guide.isFinishing)

        // Cleared so that only events from the main screen are counted.
        ShadowLog.clear()
        mainScreen(toMain)
        assertEquals(1, AppPreferences.StartCounts.mainStartCount.value)
        // The grid reports itself displayed once it is shown.
        assertEquals(listOf("prank_display"), events().filter { it == "prank_display" })
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        // A count of 3 sends the splash straight to main, skipping the guide.
        AppPreferences.StartCounts.mainStartCount.value = 3
        val splash = launch()
        idle(7)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(instrumentedPackages = ["ads.settings"]) // a sandbox of its own: the ad runtime as a new process has it
    fun launcherStartRunsTheAppsSdkReadyCallback() {
        val splash = launch()
        idle(2)
        assertTrue(AdManager.getInstance().sdkReady.get())
        // The rewarded ad is preloaded, so the splash goes on before its bar is full.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun eachGridTileStartsItsToolWithItsRequestCode() {
        val main = mainScreen()
        val grid = grid(main)
        // Pairs each tile with the screen it must start and that screen's request code.
        val expected = listOf(
            grid.item01 to (LanveTraActivity::class.java to 1010),
            grid.item05 to (BrokenScreenActivity::class.java to 1011),
            grid.item03 to (FunnySoundActivity::class.java to 1012),
            grid.item04 to (LieDetectorActivity::class.java to 1013),
            grid.item02 to (GunSimulatorActivity::class.java to 1014),
            grid.item07 to (ShockTaserDetailActivity::class.java to 1015),
            grid.item09 to (LightSaberListActivity::class.java to 1016),
            grid.item10 to (WhipActivity::class.java to 1017),
            grid.item06 to (DrinkSelectActivity::class.java to 1018),
            grid.item08 to (TimeBombListActivity::class.java to 1019),
        )
        for ((tile, target) in expected) {
            tap(tile.ivPic)
            // Peeked rather than taken, so the start is still there for the next line.
            idleUntil("${target.first.simpleName} to start") { shadowOf(main).peekNextStartedActivityForResult() != null }
            // Taking the start removes it, so the next tile's check sees only its own start.
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(target.first.name, started.intent.component!!.className)
            assertEquals(target.second, started.requestCode)
        }
        // Fake chat and prank call open nothing.
        tap(grid.item11.ivPic)
        tap(grid.item12.ivPic)
        idle()
        // null means neither tile queued a start for a result.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    @Config(shadows = [ShadowInterstitials::class], instrumentedPackages = ["ads"])
    fun backFromBrokenScreenShowsItsInterstitialThenTheToolBackRating() {
        // Two pranks used: the start check asks for a rating at once; the user closes it.
        SharedPrefsUtils.put(app, "prank_click_list", "hair, broken")
        val main = mainScreen()
        idleUntil("the start rating") { ratePopup() != null }
        idle(2)
        ratePopup()!!.clBg.performClick()
        idle()
        // rate_time is reset so the rating just shown does not hold back the tool_back rating.
        SharedPrefsUtils.put(app, "rate_time", 0L)
        ShadowLog.clear()

        tap(grid(main).item05.ivPic)
        idleUntil("the broken screen to start") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val toBroken = shadowOf(main).nextStartedActivityForResult.intent
        // Cleared so the record holds only the interstitial shown for this return.
        ShadowInterstitials.finished.clear()
        // Replays the tool's RESULT_OK return to main, which triggers the interstitial and then
        // the rating.
        shadowOf(main).receiveResult(toBroken, Activity.RESULT_OK, null)
        idleUntil("the tool_back rating") { ratePopup() != null }
        // show is off, so the record holds the placement paired with false.
        assertEquals(listOf("Inter_Broken" to false), ShadowInterstitials.finished)
        idleUntil("its display event") { "rate_pop_display tool_back,2" in events() }
    }

    @Test
    @Config(shadows = [ShadowInterstitials::class], instrumentedPackages = ["ads"])
    fun eachToolReturnShowsAFreshInterstitialBeforeTheRating() {
        // The real AdManager path runs, so each interstitial is recorded with whether it was
        // shown.
        ShadowInterstitials.show = true
        SharedPrefsUtils.put(app, "prank_click_list", "hair, broken")
        val main = mainScreen()
        idleUntil("the start rating") { ratePopup() != null }
        // Closes the open rating and resets its timer and the record. It then starts the tool and
        // returns from it, and expects exactly one interstitial for the placement with the given
        // shown flag.
        fun returnFrom(tile: View, placement: String, shown: Boolean) {
            ratePopup()!!.clBg.performClick()
            idle()
            SharedPrefsUtils.put(app, "rate_time", 0L)
            ShadowInterstitials.finished.clear()
            tap(tile)
            idleUntil("$placement's tool to start") { shadowOf(main).peekNextStartedActivityForResult() != null }
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            idleUntil("the tool_back rating after $placement") { ratePopup() != null }
            assertEquals(listOf(placement to shown), ShadowInterstitials.finished)
        }
        returnFrom(grid(main).item05.ivPic, "Inter_Broken", true)
        returnFrom(grid(main).item06.ivPic, "Inter_Drink", true)
        // The gun's ad is already loaded; the load after it fails, so the next return goes straight on.
        StandInAdServer.failNextLoads(10)
        returnFrom(grid(main).item02.ivPic, "Inter_Gun", true)
        returnFrom(grid(main).item05.ivPic, "Inter_Broken", false)
        StandInAdServer.failNextLoads(0)
    }

    @Test
    fun drawerSharesTheAppAndOpensTheRating() {
        val main = mainScreen()
        main.binding.ivDrawMenu.performClick()
        // The menu icon opens the drawer on the start side.
        assertTrue(main.binding.root.isDrawerOpen(Gravity.START))
        val drawer = main.drawViewHolder.binding

        drawer.btnShare.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra unwraps the send intent that the chooser carries.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text carries the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${app.packageName}"))

        drawer.btnRate.performClick()
        idle()
        // The drawer's rate button opens the rating dialog with its rate action visible.
        assertEquals(View.VISIBLE, ratePopup()!!.tvRate.visibility)
    }

    @Test
    fun notificationTapOpensTheBrokenScreenOnceRated() {
        SharedPrefsUtils.put(app, "prank_click_list", "broken")
        // Main is opened with a Go2Page extra of 101, as the notification tap does, after only one
        // prank has been used.
        val main = mainScreen(Intent(app, MainActivity::class.java).putExtra("Go2Page", 101))
        idleUntil("the notification rating") { ratePopup() != null }
        val dialog = ratePopup()!!
        dialog.ratingBar.rating = 3f
        // A 3-star rating and the rate action close the dialog and let the broken screen start,
        // with the same request code 1011 as its tile.
        dialog.tvRate.performClick()
        idleUntil("the broken screen to open") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(BrokenScreenActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1011, started.requestCode)
    }

    @Test
    fun ratingIsAskedOnlyWhenItsRulesAllow() {
        // Any screen can ask; the guide has no rating check of its own to race with.
        val main = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Holds what each callback receives: true when no dialog is shown, or the rating when the
        // user answers.
        val answers = ArrayList<Any?>()
        fun ask(tag: String) {
            main.showRateDialogIfAllowed(tag) { answers.add(it) }
            idle()
            // An answer comes either at once or after a dialog, so the poll ends on whichever
            // appears first.
            idleUntil("the rating check of $tag") { answers.isNotEmpty() || ratePopup() != null }
        }
        // Back from a tool after only one prank: too early, the caller goes on with true.
        SharedPrefsUtils.put(app, "prank_click_list", "hair")
        ask("tool_back")
        assertEquals(listOf<Any?>(true), answers)
        // After two pranks the dialog shows; a 5-star rating asks for a store review and ends the asking.
        SharedPrefsUtils.put(app, "prank_click_list", "hair, whip")
        answers.clear()
        ask("tool_back")
        val dialog = ratePopup()!!
        dialog.ratingBar.rating = 5f
        // At 5 stars the rate action reads as a store review.
        assertEquals("Rate on Google Play", dialog.tvRate.text.toString())
        dialog.tvRate.performClick()
        idleUntil("the rating answer") { answers.isNotEmpty() }
        assertEquals(listOf<Any?>(5f), answers)
        // rate_not_show is stored once the 5-star answer is given.
        assertTrue(SharedPrefsUtils.get(app, "rate_not_show", false))
        // A day later it is still not asked again.
        SharedPrefsUtils.put(app, "rate_time", System.currentTimeMillis() - 2 * 86_400_000L)
        answers.clear()
        ask("start")
        // rate_not_show outweighs the elapsed time, so the caller gets true and no dialog is
        // shown.
        assertEquals(listOf<Any?>(true), answers)
    }

    /**
     * Records each interstitial a screen asks for, its placement and whether it was shown. It is
     * shown only when [show] is set; otherwise the screen goes on at once.
     */
    @Implements(AdManager::class)
    class ShadowInterstitials {
        /**
         * The AdManager instance being shadowed, which is needed to call its real method.
         */
        @RealObject
        lateinit var real: AdManager

        @Implementation
        fun showInterstitial(activity: Activity, placement: String?, callback: AdCallback) {
            // With show off, records the placement as not shown and answers the callback at once
            // with false.
            if (!show) {
                finished.add(placement to false)
                return callback.onAdFinished(false)
            }
            // Calls the real showInterstitial through reflector, bypassing this shadow, and
            // records whether the ad was shown before passing the answer on.
            reflector(Direct::class.java, real).showInterstitial(activity, placement) {
                finished.add(placement to it)
                callback.onAdFinished(it)
            }
        }

        @ForType(AdManager::class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            fun showInterstitial(activity: Activity, placement: String?, callback: AdCallback)
        }

        /**
         * Static so tests can read it without the shadow instance; freshInstall resets it.
         */
        companion object {
            var show = false
            val finished = ArrayList<Pair<String?, Boolean>>()
        }
    }
}
