/*
 * Checks the app's ad layer under Robolectric: the config built at start, banners, interstitials
 * and their continuations, app-open ads over excluded screens, failed and queued loads, native
 * preload requests, keyed draw listeners, the timeout backoff and the update dialog. Most tests
 * first idle the main looper so the application's start-up work, which fills AdManager's config
 * and marks the SDK ready, has run. The managers are reached through getInstance, instance or
 * INSTANCE and keep their state from one test to the next. So anything a test changes (forced load
 * failures, backoffFactor, the dialog config) is put back in @After, a finally block or the test's
 * last line.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.ViewTreeObserver
import ads.loader.AdStateTracker
import ads.loader.NativeAdLoaderCallback
import app.ads.BannerAdManager
import app.nativead.NativeAdManager
import p8.NativeUnit
import window.tracker.ActivityWatcher
import window.tracker.DrawListenerInstaller
import kotlin.concurrent.thread
import org.junit.Assert.assertNotSame
import ads.appopen.AppOpenManager
import ads.dialog.DialogCallback
import ads.loader.AdContent
import ads.loader.AdLoaderCallback
import app.interstitial.InterstitialManager
import app.norrovia.AdDialogManager
import app.norrovia.AppConfig
import c6.AdPlacement
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAdServer
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutBannerAdBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.SplashActivity
import errors.AdFailure
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import revenue.AdValue

@RunWith(RobolectricTestRunner::class)
class AdFrameworkTest {
    /**
     * Read on each use and cast to PrankApplication, whose callbacks list is checked below.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PrankApplication

    /**
     * Advances the main looper's clock by the given seconds, running every task posted or delayed
     * within that span; 2 s is enough for start-up and for an ad load to answer.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Turns forced failures off after every test, so a test that made all loads fail leaves none
     * behind for the next one.
     */
    @After
    fun noMoreFailures() = StandInAdServer.failNextLoads(0)

    @Test
    fun applicationStartsWithTheAdConfigBuilt() {
        idle()
        val manager = AdManager.getInstance()
        val config = manager.sdkConfig
        assertSame(app, manager.context)
        assertSame(AdPlacement.banner, config.bannerConfig.adUnit)
        assertSame(AdPlacement.interstitial, config.interstitialConfig.stateTracker)
        assertSame(AdPlacement.appOpen, config.appOpenUnit)
        // App-open ads are configured to skip SplashActivity and AdActivity; other screens may be
        // excluded too, since only containsAll is checked.
        assertTrue(config.appOpenConfig.excludedActivities.containsAll(listOf(SplashActivity::class.java, AdActivity::class.java)))
        assertTrue(config.rewardedConfig.enabled)
        assertTrue(manager.sdkReady.get())
        // The app-open manager's foreground listener must be among the application's registered
        // callbacks, or returning to the app would never reach it.
        assertTrue(app.callbacks.contains(AppOpenManager.instance.foregroundListener))
    }

    @Test
    fun bannerAttachesToItsContainer() {
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = LayoutBannerAdBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // The banner is built on the binding of a screen already on display; after idling, its
        // AdView is the only child of clBanner.
        BannerAdController(binding, activity, "Adaptive_Test", "99prank_test").load()
        idle()
        val slot = binding.clBanner
        assertEquals(1, slot.childCount)
        assertTrue(slot.getChildAt(0) is AdView)
    }

    @Test
    fun interstitialAtAPlacementCallsTheScreensContinuation() {
        idle()
        InterstitialManager.getInstance().loadAd(app, AdPlacement.interstitial)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished: Boolean? = null
        AdManager.getInstance().showInterstitial(activity, "Inter_Broken") { finished = it }
        idle()
        assertEquals(true, finished)

        // Over the splash screen no interstitial is shown, but the screen still goes on.
        InterstitialManager.getInstance().loadAd(app, AdPlacement.interstitial)
        idle()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var continued = false
        splash.showInterstitialAd("Inter_Start") { continued = true }
        idle()
        assertTrue(continued)
        // Still ready afterwards: the splash request did not use up the loaded interstitial.
        assertTrue(AdManager.getInstance().isInterstitialReady)
    }

    @Test
    fun appOpenAdIsSkippedOverAnExcludedActivity() {
        idle()
        val events = ArrayList<String>()
        AdManager.instance.appOpenConfig.showCallback = object : DialogCallback {
            override fun onAdFailedToShow(error: AdFailure?) = Unit
            override fun onAdReady(response: AdContent?) = Unit
            override fun onAdFinished(shown: Boolean) { events.add("finished:$shown") }
            override fun onAdImpression() = Unit
            override fun onAdClicked() = Unit
            override fun onAdClosed() = Unit
            override fun onAdShowed() { events.add("showed") }
        }
        // The app goes to the background and comes back to the screen on top.
        fun backAndForth(top: ActivityController<out Activity>, vararg others: ActivityController<out Activity>) {
            others.forEach { it.pause().stop() }
            top.pause().stop()
            idle()
            top.restart().resume()
            idle()
        }
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        backAndForth(screen)
        // An ordinary screen on top: the ad shows and then finishes with true.
        assertEquals(listOf("showed", "finished:true"), events)

        events.clear()
        // With SplashActivity on top the ad is skipped: finished:false arrives and showed never
        // does.
        backAndForth(Robolectric.buildActivity(SplashActivity::class.java).setup(), screen)
        assertEquals(listOf("finished:false"), events)
    }

    /** Loads fail from here on, the reload after a shown ad too, and no interstitial is held. */
    private fun failLoadsWithNoInterstitialHeld(): Activity {
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Int.MAX_VALUE keeps every load failing for the rest of the test; the @After method
        // resets it.
        StandInAdServer.failNextLoads(Int.MAX_VALUE)
        // A held interstitial is used up here, so the checks that follow start with the placement
        // empty.
        if (AdManager.getInstance().isInterstitialReady) {
            AdManager.getInstance().showInterstitial(activity, "Inter_Gun") { }
            idle()
        }
        return activity
    }

    @Test
    fun failedLoadTakesTheFailurePath() {
        val activity = failLoadsWithNoInterstitialHeld()
        var failure: AdValue? = null
        InterstitialManager.getInstance().loadAd(app, object : AdLoaderCallback<AdContent> {
            override fun onLoaded(unit: AdContent?) = Unit
            override fun onFailed(error: AdValue?) { failure = error }
        })
        idle()
        assertTrue(failure is AdFailure)
        assertEquals(2, AdPlacement.interstitial.state)

        var finished: Boolean? = null
        // With nothing loaded, showInterstitial still calls the continuation, with false, so the
        // screen can go on.
        AdManager.getInstance().showInterstitial(activity, "Inter_Gun") { finished = it }
        idle()
        assertEquals(false, finished)
    }

    @Test
    fun aLoadWaitingOnTheRunningOneIsToldWhenALaterOneTakesItsPlace() {
        // The placement's own load, made while failures are forced, leaves it with nothing held
        // before failures are switched off.
        failLoadsWithNoInterstitialHeld()
        InterstitialManager.getInstance().loadAd(app, AdPlacement.interstitial)
        idle()
        StandInAdServer.failNextLoads(0)

        val heard = ArrayList<String>()
        // The first request starts a load and the second waits on it; the third takes the second's
        // waiting place, so the second is failed at once, before any load answers. Then the first
        // and the third are both answered with a loaded ad, giving the expected order.
        for (name in listOf("first", "second", "third")) {
            InterstitialManager.getInstance().loadAd(app, object : AdLoaderCallback<AdContent> {
                override fun onLoaded(unit: AdContent?) { heard += "$name loaded" }
                override fun onFailed(error: AdValue?) { heard += "$name failed" }
            })
        }
        idle()
        assertEquals(listOf("second failed", "first loaded", "third loaded"), heard)
    }

    @Test
    fun preloadRequestsAnswerTheCallbackTheyCameWith() {
        idle()
        // Without a request, or while its load runs, a request with no callback fails quietly.
        NativeAdManager.INSTANCE.loadRequest(null, null)
        BannerAdManager.instance.loadRequest(null, null)
        // The tracker's message names the request; its state is then set directly with putAdState.
        val unit = NativeUnit().apply { tracker = AdStateTracker().apply { setMessage("native_preload") } }
        NativeAdManager.INSTANCE.putAdState(unit.tracker, "", 0)
        NativeAdManager.INSTANCE.loadRequest(unit, null)

        val heard = ArrayList<AdContent?>()
        val callback = object : NativeAdLoaderCallback<AdContent> {
            override fun onLoaded(unit: AdContent?) { heard += unit }
            override fun onFailed(error: AdValue?) { heard += null }
            override fun createNativeAd(adItems: List<MediaHolder>?): NativeAdCallbackResult<*>? = null
        }
        // With the tracker's state moved to 2, a request with a callback is served by a load,
        // answered after idling.
        NativeAdManager.INSTANCE.putAdState(unit.tracker, "", 2)
        NativeAdManager.INSTANCE.loadRequest(unit, callback)
        idle()
        val loaded = heard.single()!!
        // A fresh cached ad goes to the request's own callback; skipping the cache loads anew.
        unit.tracker.getInfo(1).startTimeMillis = System.currentTimeMillis()
        // No idle before the check: a fresh cached ad is handed to the callback before loadRequest
        // returns.
        NativeAdManager.INSTANCE.loadRequest(unit, callback)
        assertEquals(listOf(loaded, loaded), heard)
        unit.bypassCache = true
        NativeAdManager.INSTANCE.loadRequest(unit, callback)
        idle()
        // Three answers in all, the third a new AdContent and not the cached one.
        assertEquals(3, heard.size)
        assertNotSame(loaded, heard[2])
    }

    @Test
    fun keyedDrawCallbacksAddedFromAnotherThreadDuringADrawAllRun() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val watcher = ActivityWatcher()
        DrawListenerInstaller(watcher, activity).run()
        var draws = 0
        val addsAnother = ViewTreeObserver.OnDrawListener {
            draws++
            thread { watcher.addDrawListener(activity, "added $draws") { } }.join()
        }
        watcher.addDrawListener(activity, "first", addsAnother)
        watcher.addDrawListener(activity, "second", addsAnother)
        watcher.drawListeners[activity.javaClass]!!.onDraw()
        assertEquals(2, draws)
    }

    @Test
    fun theRequestTimeoutGrowsByTheBackoffFactorForEachRetry() {
        idle()
        val config = AdManager.getInstance().sdkConfig
        val factor = config.backoffFactor
        config.backoffFactor = 1.5
        try {
            val tracker = AdStateTracker().apply { setMessage("timeout") }
            // base is read before any retry count is set on the tracker.
            val base = InterstitialManager.getInstance().getRequestTimeout(tracker)
            tracker.getInfo(1).retryCount = 1
            assertEquals((base * 1.5).toLong(), InterstitialManager.getInstance().getRequestTimeout(tracker))
        } finally {
            config.backoffFactor = factor
        }
    }

    @Test
    fun updateDialogTargetsVersionsBelowTheMinimum() {
        val manager = AdDialogManager.INSTANCE
        manager.config = AppConfig().apply { enabled = true; minVersionCode = Int.MAX_VALUE }
        assertTrue(AdDialogManager.shouldShowDialog(manager, app))
        manager.config.minVersionCode = 0
        assertEquals(false, AdDialogManager.shouldShowDialog(manager, app))
        manager.config.enabled = false
        manager.config.minVersionCode = Int.MAX_VALUE
        assertEquals(false, AdDialogManager.shouldShowDialog(manager, app))
        // The config is cleared so later tests don't see this one's values.
        manager.config = null
    }
}
