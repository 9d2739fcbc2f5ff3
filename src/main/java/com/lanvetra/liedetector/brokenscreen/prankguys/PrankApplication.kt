/*
 * Sets up the application process. onCreate holds the main thread in runBlocking while two IO
 * blocks run one after the other: the first starts analytics on a shared thread pool, and the
 * second builds the ad configuration through a chained builder. After that it stores a dialog
 * callback, registers lifecycle listeners, starts sound loading in the background and, unless
 * already done, connects to the Play Store install referrer service. The companion object holds
 * the process-wide scopes, a reused toast and the application references that other code reads
 * after onCreate has run. Ad setup must produce an SdkConfig; any other result throws, so onCreate
 * itself fails.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.widget.Toast
import com.google.android.gms.ads.AdActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.SplashActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.nio.charset.StandardCharsets
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.norrovia.DialogCallback
import app.norrovia.AdDialogManager
import ads.AdInitTask
import ads.AdManager
import c6.AdEventListener
import c6.AdPlacement
import c6.AppOpenFilter
import c6.DialogListener
import ads.settings.ForegroundTracker
import ads.settings.SdkConfig
import e2.SdkInitCallback
import dispatch.TaskRunnable
import ads.appopen.AppOpenManager
import k8.RewardedConfig
import k8.RewardedUnit
import ads.loader.AdEnvironment
import banner.BannerConfig
import n8.InterstitialConfig
import app.game.LaunchTracker
import app.game.AdGate
import app.game.InstallReferrerHandler
import p8.NativeConfig
import p8.NativeUnit
import q8.AppOpenConfig
import scheduler.TaskScheduler
import analytics.Analytics
import com.lanvetra.liedetector.brokenscreen.prankguys.AnalyticsInitTask
import app.device.ExecutorHolder
import app.device.ExecutorThreadFactory
import com.android.installreferrer.api.InstallReferrerClientImpl
import y5.LifecycleWatcher
import app.lifecycle.LifecycleApplication
import app.ui.SharedPrefsUtils

/**
 * Application subclass whose lifecycleListeners list, inherited from LifecycleApplication, gets
 * the ad foreground tracker and a LifecycleWatcher during onCreate.
 */
class PrankApplication : LifecycleApplication() {
    companion object {
        @JvmField
        var appFlag = true

        /**
         * Assigned inside onCreate right after super.onCreate(); reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application

        @JvmStatic
        val appScope: CoroutineScope by lazy {
            // Created on first access; MainScope pairs a SupervisorJob with Dispatchers.Main, so
            // coroutines launched here run on the main thread.
            MainScope()
        }

        @JvmStatic
        val ioScope: CoroutineScope by lazy {
            // The SupervisorJob stops one failed child from cancelling its siblings or the scope,
            // so later launches still run.
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        /**
         * PUBLICATION mode lets concurrent first callers each run the initializer, but every
         * caller gets the first stored Toast; it reads appContext, so
         * LifecycleApplication.instance must already be set.
         */
        val toast: Toast by lazy(LazyThreadSafetyMode.PUBLICATION) {
            Toast.makeText(appContext, "", Toast.LENGTH_SHORT)
        }

        /**
         * Returns LifecycleApplication.instance rather than the instance field above, which is why
         * it is typed as LifecycleApplication.
         */
        @JvmStatic
        val appContext: LifecycleApplication
            get() = LifecycleApplication.instance
    }

    override fun onCreate() {
        // Set before runBlocking so this helper has a context before any code inside the blocks
        // below runs.
        SharedPrefsUtils.appContext = this
        // runBlocking does not return until every child coroutine finishes. The sound loading
        // further down runs in ioScope instead, so onCreate does not wait for it.
        runBlocking {
            // super.onCreate() runs inside runBlocking on the main thread, and each withContext
            // block that follows holds that thread until it returns.
            super.onCreate()
            instance = this@PrankApplication

            withContext(Dispatchers.IO) {
                val app = this@PrankApplication
                val strAppName = app.getString(R.string.appNameNoTrans)
                val pageMode = MobclickAgent.PageMode.AUTO
                // Only preInit runs here; the rest of the analytics setup is left to
                // AnalyticsInitTask, which gets the same name and the AUTO page mode.
                UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", strAppName)
                Analytics.context = app

                // Lazily creates the shared executor, then queues the analytics initialisation on it
                val executorHolder = ExecutorHolder.instance
                val initTask = AnalyticsInitTask(app, strAppName, pageMode)
                // Double-checked locking: the outer check skips the lock once the executor exists,
                // and the inner check stops two threads that both saw null from each creating a
                // pool.
                if (executorHolder.executor == null) {
                    synchronized(executorHolder.lock) {
                        if (executorHolder.executor == null) {
                            // Idle threads above corePoolSize end after 60 seconds; with an
                            // unbounded LinkedBlockingQueue, work that arrives while corePoolSize
                            // threads are busy is queued instead of starting new threads.
                            executorHolder.executor = ThreadPoolExecutor(
                                executorHolder.corePoolSize, executorHolder.maxPoolSize, 60L, TimeUnit.SECONDS,
                                LinkedBlockingQueue<Runnable>(), ExecutorThreadFactory()
                            )
                        }
                    }
                }
                // execute returns at once, so analytics setup can still be running on the pool
                // after this block and onCreate finish.
                executorHolder.executor.execute(initTask)
            }

            withContext(Dispatchers.IO) {
                val adManager = AdManager.instance
                val nativeConfig: NativeConfig
                // When the score-dialog check is true, the native config is enabled but holds no
                // units; otherwise it holds one unit for AdPlacement.nativeAd with autoLoad off.
                if (AppPreferences.StartCounts.shouldShowScoreDialog()) {
                    nativeConfig = NativeConfig()
                    nativeConfig.enabledFlag = true
                } else {
                    nativeConfig = NativeConfig()
                    val nativeAdUnit = AdPlacement.nativeAd
                    val nativeUnit = NativeUnit()
                    nativeUnit.tracker = nativeAdUnit
                    nativeUnit.autoLoad = false
                    nativeConfig.items.addAll(arrayOf(nativeUnit).asList())
                    nativeConfig.enabledFlag = true
                }

                val environment = AdEnvironment.instance
                // The manager becomes the environment delegate before the environment's builder is
                // used to gather settings.
                environment.delegate = adManager
                val builder = environment.requestBuilder

                val bannerConfig = BannerConfig()
                bannerConfig.adUnit = AdPlacement.banner
                bannerConfig.maxCount = 1
                bannerConfig.autoLoad = false
                // If requestBuilder is null, bannerStep is null and the !! on the interstitial
                // step throws NullPointerException, so the builder must exist by this point.
                val bannerStep = builder?.banner(bannerConfig)

                val interstitialConfig = InterstitialConfig()
                interstitialConfig.stateTracker = AdPlacement.interstitial
                val interstitialExcluded = arrayOf<Class<*>>(SplashActivity::class.java)
                val interstitialExcludedList = interstitialConfig.excludedActivities
                // Removing and then adding the same classes leaves each in the list exactly once:
                // a list already holding SplashActivity is empty after removeAll and holds it once
                // after addAll.
                interstitialExcludedList.removeAll(interstitialExcluded.asList())
                interstitialExcludedList.addAll(interstitialExcluded.asList())
                val interstitialStep = bannerStep!!.interstitial(interstitialConfig)

                val appOpenConfig = AppOpenConfig()
                appOpenConfig.adTracker = AdPlacement.appOpen
                appOpenConfig.switchKey = "OpenAd_Switch"
                appOpenConfig.showFilter = AppOpenFilter()
                appOpenConfig.eventListener = AdEventListener()
                // The same remove-then-add step as for interstitials, here keeping app-open ads
                // off both SplashActivity and the Google Mobile Ads AdActivity.
                val appOpenExcluded = arrayOf<Class<*>>(SplashActivity::class.java, AdActivity::class.java)
                val appOpenExcludedList = appOpenConfig.excludedActivities
                appOpenExcludedList.removeAll(appOpenExcluded.asList())
                appOpenExcludedList.addAll(appOpenExcluded.asList())
                val appOpenStep = interstitialStep.appOpen(appOpenConfig)

                val rewardedConfig = RewardedConfig()
                val rewardedAdUnit = AdPlacement.rewarded
                val sharedListener = AdEventListener.shared
                rewardedConfig.units.addAll(arrayOf(RewardedUnit(rewardedAdUnit, sharedListener, false)).asList())
                rewardedConfig.enabled = true

                // Each step is called on the result of the previous one, giving the order banner,
                // interstitial, app open, rewarded, native; loadTimeout repeats the score-dialog
                // check, for example 6000 when it is true and 3600 otherwise.
                val setupResult = appOpenStep.rewarded(rewardedConfig).nativeAd(nativeConfig).enablePreload()
                    .loadTimeout(if (AppPreferences.StartCounts.shouldShowScoreDialog()) 6000 else 3600)
                    .enableAutoReload().enableCaching().build()
                // configured is set whether or not build() returns an SdkConfig, so it is already
                // true when the else branch throws.
                adManager.configured.set(true)
                if (setupResult is SdkConfig) {
                    val app: LifecycleApplication = this@PrankApplication
                    adManager.context = app
                    adManager.config = setupResult
                    val registered = adManager.lifecycleRegistered
                    // getAndSet(true) returns the old flag and sets it in one atomic step, so a
                    // ForegroundTracker is added only when the flag was false; the same guard runs
                    // again after refreshState.
                    if (!registered.getAndSet(true)) {
                        app.lifecycleListeners.add(ForegroundTracker())
                    }
                    adManager.refreshState()
                    if (!registered.getAndSet(true)) {
                        app.lifecycleListeners.add(ForegroundTracker())
                    }
                    // Posted tasks run later on the scheduler, after this block returns, and the
                    // AdInitTask state listener is likewise registered through a post rather than
                    // immediately.
                    TaskScheduler.getInstance().post(TaskRunnable(10, adManager, app))
                    adManager.refreshState()
                    TaskScheduler.getInstance().post { app.addStateListener(AdInitTask(adManager, app)) }
                    // If the SDK already reports ready, app-open ads are attached to the lifecycle
                    // now; otherwise loadAds is posted with an SdkInitCallback built from the
                    // manager and the app.
                    if (adManager.sdkReady.get()) {
                        AppOpenManager.instance.attachLifecycle(app, adManager.sdkConfig.appOpenUnit)
                    } else {
                        val onReady = SdkInitCallback(adManager, null, app)
                        TaskScheduler.getInstance().post { adManager.loadAds(app, null, onReady) }
                    }
                } else {
                    // Decodes the obfuscated error message
                    val encoded = byteArrayOf(
                        -13, -31, 81, 32, 68, -66, -37, -120, -48, -16, 123, 35, 78, -67, -64, -49, -1, -16, 97, 59, 10,
                        -70, -41, -49, -45, -31, 81, 32, 68, -66, -37, -120, -48, -16, 123, 35, 78, -67, -64
                    )
                    val mask = byteArrayOf(-110, -123, 18, 79, 42, -40, -78, -17)
                    var index = 0
                    var maskIndex = 0
                    // Each of the 39 bytes is XORed in place with mask[maskIndex], and maskIndex
                    // wraps to 0 after 7, so byte 8 uses mask[0] again and byte 38 uses mask[6].
                    while (index < 39) {
                        if (maskIndex >= 8) {
                            maskIndex = 0
                        }
                        encoded[index] = (encoded[index].toInt() xor mask[maskIndex].toInt()).toByte()
                        index++
                        maskIndex++
                    }
                    // The exception leaves withContext and runBlocking uncaught, so onCreate fails
                    // and nothing after this block runs.
                    throw IllegalArgumentException(String(encoded, StandardCharsets.UTF_8))
                }
            }

            // Runs only after both IO blocks have returned, back on the thread that runBlocking
            // holds.
            val dialogManager = AdDialogManager.INSTANCE
            val dialogBuilder = DialogCallback.Builder()
            // Decodes the obfuscated dialog text
            val encodedText = byteArrayOf(-29, 99, 26, -73, 42, 64, 31, -91, -30, 126, 9, -80, 42)
            val textMask = byteArrayOf(-123, 12, 104, -44, 79, 31, 106, -43)
            var textIndex = 0
            var textMaskIndex = 0
            // The same cycling XOR over 13 bytes: byte 8 reuses textMask[0] and byte 12 uses
            // textMask[4], and the decoded text becomes the dialog message.
            while (textIndex < 13) {
                if (textMaskIndex >= 8) {
                    textMaskIndex = 0
                }
                encodedText[textIndex] = (encodedText[textIndex].toInt() xor textMask[textMaskIndex].toInt()).toByte()
                textIndex++
                textMaskIndex++
            }
            dialogBuilder.message = String(encodedText, StandardCharsets.UTF_8)
            dialogBuilder.listener = DialogListener()
            // The callback is built from the filled builder, so message and listener have to be
            // set before this constructor call.
            dialogManager.callback = DialogCallback(dialogBuilder)

            lifecycleListeners.add(LifecycleWatcher())

            ioScope.launch {
                SoundManager.SoundEffect.ClickTip.load()
                SoundManager.SoundEffect.PolygraphResultsTruth.load()
                SoundManager.SoundEffect.Polygraph.load()
                SoundManager.SoundEffect.PolygraphResultsLie.load()
                SoundManager.SoundEffect.ReadyToShave.load()
                SoundManager.SoundEffect.Shaving.load()
                SoundManager.SoundEffect.Shock.load()
                SoundManager.SoundEffect.SaberClose.load()
                SoundManager.SoundEffect.SaberFreed.load()
                SoundManager.SoundEffect.SaberOne.load()
                SoundManager.SoundEffect.SaberTwo.load()
                SoundManager.SoundEffect.SaberThree.load()

                // The counter goes up only after all twelve loads return without throwing; if any
                // load throws, the coroutine stops and this start is not counted.
                AppPreferences.StartCounts.appCoolStartCount.value =
                    AppPreferences.StartCounts.appCoolStartCount.value + 1
            }

            LaunchTracker.Default.start()

            // The referrer lookup is skipped once uploadReferrerInfo is true; otherwise a new
            // client is created on each start and stored in AdGate.
            if (!AppPreferences.StartCounts.uploadReferrerInfo.value) {
                val client = InstallReferrerClientImpl(this@PrankApplication)
                AdGate.referrerClient = client
                val listener = InstallReferrerHandler()
                val state = client.clientState
                // State 2 with both a service and a connection reports 0 to the handler straight
                // away, states 1 and 3 report 3, and any other state tries to bind the Play Store
                // service below.
                if (state == 2 && client.service != null && client.serviceConnection != null) {
                    listener.onInstallReferrerSetupFinished(0)
                } else if (state == 1) {
                    listener.onInstallReferrerSetupFinished(3)
                } else if (state == 3) {
                    listener.onInstallReferrerSetupFinished(3)
                } else {
                    val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                    intent.component = ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
                    )
                    val context: Context = client.applicationContext
                    // Only the first resolved service is checked; a null or empty result resets
                    // the state to 0 and reports 2.
                    val services = context.packageManager.queryIntentServices(intent, 0)
                    val serviceInfo: ServiceInfo? =
                        if (services != null && !services.isEmpty()) services[0].serviceInfo else null
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The referrer service needs a recent enough Play Store
                        val playStoreSupported = "com.android.vending" == packageName && name != null && try {
                            context.packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                        if (playStoreSupported) {
                            val bindIntent = Intent(intent)
                            val connection = client.InstallReferrerServiceConnection(listener)
                            client.serviceConnection = connection
                            // bindService can throw SecurityException; that path resets the state,
                            // reports 4 and yields null, so the false check below does not report
                            // a second time.
                            val bound = try {
                                context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
                            } catch (e: SecurityException) {
                                client.clientState = 0
                                listener.onInstallReferrerSetupFinished(4)
                                null
                            }
                            // A true result reports nothing here; any further reporting is left to
                            // the connection object that was created with the handler.
                            if (bound == false) {
                                client.clientState = 0
                                listener.onInstallReferrerSetupFinished(1)
                            }
                        } else {
                            // A different package, a missing name or a versionCode below the
                            // threshold all end here and report 2, as in the no-service case.
                            client.clientState = 0
                            listener.onInstallReferrerSetupFinished(2)
                        }
                    } else {
                        client.clientState = 0
                        listener.onInstallReferrerSetupFinished(2)
                    }
                }
            }
        }
    }
}
