/*
 * Puts the chosen broken-screen effect on top of other apps and then sends the user to the home
 * screen. startCameraBroken only opens the camera variant, and only when the presenter's context
 * resolves to a BrokenScreenActivity. startBrokenScreen runs in a fixed order: it requires overlay
 * permission, logs analytics, clears and shows the shared ScreenOverlay window, starts the effect
 * on the application scope, and posts an ongoing notification. It then opens the home screen with
 * a toast and finally posts an EventBus event. The notification manager is cached on ScreenOverlay
 * and reused by later calls.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity

import analytics.Analytics
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import model.BrokenScreen
import com.basic.withoutbinding.BasicResources
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.StartExplosionJob
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.StartGlassJob
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.startBrokenScreenGlitch
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.startBrokenScreenShot
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.CameraBrokenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenterShatApp
import kotlinx.coroutines.launch
import mvp.MvpView
import org.greenrobot.eventbus.EventBus
import app.media.ScreenOverlay
import guide.usage.AppSettings

interface BrokenScreenController {

    /**
     * Both methods take the effect to show; its styleResId selects the drawable style and drives
     * the analytics keys below.
     */
    interface Presenter : MvpController.Presenter {
        fun startCameraBroken(brokenScreen: BrokenScreen)
        fun startBrokenScreen(brokenScreen: BrokenScreen)
    }

    class PresenterImp(mView: MvpView) : MvpController.PresenterImp<MvpView>(mView),
        BrokenScreenController.Presenter {

        /**
         * The activity is taken from the presenter's context directly, or by unwrapping one
         * ContextWrapper level to its base. If neither is a BrokenScreenActivity, the call does
         * nothing.
         */
        override fun startCameraBroken(brokenScreen: BrokenScreen) {
            when (val context = context) {
                is BrokenScreenActivity -> context
                is ContextWrapper -> context.baseContext as? BrokenScreenActivity
                else -> null
            }?.let { activity ->
                CameraBrokenActivity.start(activity, brokenScreen.styleResId)
            }
        }

        override fun startBrokenScreen(brokenScreen: BrokenScreen) {
            // This throws a plain Throwable instead of returning, so callers must check
            // Settings.canDrawOverlays first or catch it; nothing is shown or logged in that case.
            if (!Settings.canDrawOverlays(PrankApplication.instance)) {
                throw Throwable("startBrokenScreen \u5fc5\u987b\u6709\u60ac\u6d6e\u7a97\u6743\u9650")
            }
            // Maps the four known style drawables to a short key. Any other style yields null,
            // which skips the first-use event.
            when (brokenScreen.styleResId) {
                R.drawable.pic_broken_screen_style_glass_1 -> {
                    "glass1"
                }
                R.drawable.pic_broken_screen_style_glass_2 -> {
                    "glass2"
                }
                R.drawable.pic_broken_screen_style_glitch_1 -> {
                    "glitch1"
                }
                R.drawable.pic_broken_screen_style_glitch_2 -> {
                    "glitch2"
                }
                else -> null
            }?.let {
                // The "broken_use" event with the bare key, for example "glass1", is sent only
                // when AppSettings.addIfAbsent returns true for that key.
                if (AppSettings.addIfAbsent(it)) {
                    Analytics.logEvent("broken_use", it)
                }
            }

            // the overlay permission is checked once more before the window is shown
            if (!Settings.canDrawOverlays(PrankApplication.instance)) {
                throw Throwable("startBrokenScreen \u5fc5\u987b\u6709\u60ac\u6d6e\u7a97\u6743\u9650")
            }
            // Clearing the overlay root before showing it keeps views from an earlier effect from
            // staying under the new one.
            ScreenOverlay.windowBinding().root.removeAllViews()
            ScreenOverlay.showWindow()
            with(brokenScreen) {
                // Unlike the event above, this per-use event is logged on every call. A glass or
                // glitch screen whose style is not one of its two known drawables maps to "" and
                // logs nothing.
                when (this) {
                    is BrokenScreen.GlassScreen -> {
                        when (brokenScreen.styleResId) {
                            R.drawable.pic_broken_screen_style_glass_1 -> {
                                "glass1_use"
                            }
                            R.drawable.pic_broken_screen_style_glass_2 -> {
                                "glass2_use"
                            }
                            else -> ""
                        }.let { action ->
                            if (action.isNotBlank()) {
                                Analytics.logEvent("broken_use", action)
                            }
                        }
                    }
                    is BrokenScreen.GlitchScreen -> {
                        when (brokenScreen.styleResId) {
                            R.drawable.pic_broken_screen_style_glitch_1 -> {
                                "glitch1_use"
                            }
                            R.drawable.pic_broken_screen_style_glitch_2 -> {
                                "glitch2_use"
                            }
                            else -> ""
                        }.let { action ->
                            if (action.isNotBlank()) {
                                Analytics.logEvent("broken_use", action)
                            }
                        }
                    }
                    is BrokenScreen.ShotScreen -> {
                        Analytics.logEvent("broken_use", "shot_use")
                    }
                    is BrokenScreen.ExplosionScreen -> {
                        Analytics.logEvent("broken_use", "explosion_use")
                    }
                }
            }

            // Each effect runs in a coroutine on the application-wide scope, so it keeps running
            // after this method returns and the activity is left. The overlay window is already
            // shown before any of these start.
            when (brokenScreen) {
                is BrokenScreen.GlassScreen -> {
                    PrankApplication.appScope.launch {
                        StartGlassJob(brokenScreen).run()
                    }
                }
                is BrokenScreen.GlitchScreen -> {
                    PrankApplication.appScope.launch {
                        startBrokenScreenGlitch(brokenScreen)
                    }
                }
                is BrokenScreen.ShotScreen -> {
                    PrankApplication.appScope.launch {
                        startBrokenScreenShot()
                    }

                }
                is BrokenScreen.ExplosionScreen -> {
                    PrankApplication.appScope.launch {
                        StartExplosionJob().run()
                    }

                }
            }

            // the channel id is the package name followed by the overlay class name
            val builder = NotificationCompat.Builder(
                PrankApplication.instance,
                PrankApplication.instance.packageName + ScreenOverlay::class.java.simpleName
            )
            // On Android O and later, the channel is created with the same id the builder uses;
            // before O the builder's channel id is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reuses the manager cached on ScreenOverlay, or fetches it from the system
                // service and caches it for the later notify step.
                val manager = ScreenOverlay.notificationManager
                    ?: (PrankApplication.instance
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .also { ScreenOverlay.notificationManager = it }
                val channel = NotificationChannel(
                    PrankApplication.instance.packageName + ScreenOverlay::class.java.simpleName,
                    BasicResources.getString(PrankApplication.instance, R.string.appNameNoTrans),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Sound is silenced both on the channel here and on the builder below.
                channel.setSound(null, null)
                manager.createNotificationChannel(channel)
            }
            // The large icon is the launcher drawable rendered as a 48dp square, using the system
            // display density. At density 3.0 that is 144 by 144 pixels; if the drawable is null,
            // no large icon is set.
            val drawable = ContextCompat.getDrawable(PrankApplication.instance, R.mipmap.ic_launcher)
            builder.setLargeIcon(
                drawable?.toBitmap(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
            builder.setSmallIcon(R.drawable.icon_back_circle)
            // Tapping the notification and dismissing it both fire a pending intent from
            // ScreenOverlay.createPendingIntent.
            builder.setContentIntent(ScreenOverlay.createPendingIntent())
            builder.setContentTitle(BasicResources.getString(PrankApplication.instance, R.string.app_name))
            builder.setContentText(
                BasicResources.getString(PrankApplication.instance, R.string.broken_screen_noti_content)
            )
            builder.setSound(null)
            builder.setOnlyAlertOnce(true)
            // The ongoing setting keeps the notification from being swiped away, while auto-cancel
            // removes it once it is tapped.
            builder.setOngoing(true)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setAutoCancel(true)
            builder.setDeleteIntent(ScreenOverlay.createPendingIntent())
            builder.setWhen(System.currentTimeMillis())
            // Any exception from building or posting the notification is swallowed here, so the
            // home-screen step and the event below still run.
            runCatching {
                val manager = ScreenOverlay.notificationManager
                    ?: (PrankApplication.instance
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .also { ScreenOverlay.notificationManager = it }
                val notification = builder.build()
                notification.flags = Notification.FLAG_ONLY_ALERT_ONCE
                // A fixed id means that repeated calls replace one notification instead of
                // stacking new ones.
                manager.notify(2333, notification)
            }

            // Uses the same activity lookup as startCameraBroken. Without a BrokenScreenActivity
            // there is no toast and no home intent, but the event below is still posted.
            when (val context = context) {
                is BrokenScreenActivity ->
                    context
                is ContextWrapper -> context.baseContext as? BrokenScreenActivity
                else -> null
            }?.let { activity ->
                Intent(Intent.ACTION_MAIN).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    //设置一个主屏的类别，表明是主屏Home键按下的产生的效果
                    addCategory(Intent.CATEGORY_HOME)
                    // The shared application toast is updated and shown before the home intent
                    // starts, so the tip appears over the home screen.
                    val tip = BasicResources.getString(activity, R.string.toast_broken_screen_start_tip)
                    PrankApplication.toast.setText(tip)
                    PrankApplication.toast.show()
                    activity.startActivity(this)
                }
            }

            // Posted last, after the overlay, effect job, notification and home intent have all
            // been started.
            EventBus.getDefault().post(EventBusPresenterShatApp.Event())
        }

    }

}
