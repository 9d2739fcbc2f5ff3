/*
 * Splash screen that races a progress animation against the interstitial gate. On every frame, the
 * update listener checks whether the gate has opened and an ad can show. The end listener covers
 * the timeout. Both call goOn, which the leaving flag lets through only once. The ad runtime's
 * dismiss call starts the gate, and the gate's host sets gateOpened.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.AdGateCallback
import ads.AdManager
import ads.host.AdHost
import ads.loader.Dismissible
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivitySplashBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity

/**
 * The start screen. Its progress bar fills over the ads' load timeout while the ad SDK and the
 * consent are set up; it goes on as soon as the ad gate is open and an ad is ready to show, or when
 * the bar is full: to the guide on the first run (the main screen was never opened), else to the
 * main screen. The application names it among the screens no full-screen ad is shown over.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(), Dismissible {

    /**
     * Built at construction, before onCreate, and shared by the dismiss callback and the animator.
     */
    private val adGate = AdGateCallback(AdManager.getInstance(), SplashAdHost(this))
    private var gateOpened = false
    private var leaving = false
    private var progress: ValueAnimator? = null

    override fun createViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun initView() {
        // Runs from 0 to the bar's max; with a max of 100 and a 5000 ms timeout, the bar gains one
        // step about every 50 ms.
        progress = ValueAnimator.ofInt(0, binding.pbSplashProgressBar.max).apply {
            duration = AdManager.getInstance().sdkConfig.baseTimeout
            addUpdateListener {
                binding.pbSplashProgressBar.progress = it.animatedValue as Int
                // Checked per frame, so leaving can lag the ad becoming ready by up to one frame.
                if (gateOpened && adGate.shouldShow()) goOn()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Also runs on cancel, because cancel ends the animation; onDestroy sets leaving
                // before cancelling, so that call starts nothing.
                override fun onAnimationEnd(animation: Animator) = goOn()
            })
            start()
        }
    }

    /**
     * The ad runtime calls this once the ad SDK and the consent are set up: the gate starts the
     * interstitial load and tells the host.
     */
    override fun dismiss() = adGate.onLoad()

    private fun goOn() {
        if (leaving) return
        // Set before the next screen starts, so frame and end callbacks in the same pass cannot
        // start it twice.
        leaving = true
        // A main-screen start count of 0 sends the user to the guide.
        val firstRun = AppPreferences.StartCounts.mainStartCount.value == 0
        startActivity(Intent(this, if (firstRun) GuideActivity::class.java else MainActivity::class.java))
        // Finishing removes the splash, so Back does not return to it.
        finish()
    }

    override fun onDestroy() {
        // A splash that is closed or rebuilt goes nowhere.
        leaving = true
        progress?.cancel()
        super.onDestroy()
    }

    /**
     * What the ad gate tells the splash: once the ads are loading, the splash waits only until one
     * is ready to show.
     */
    class SplashAdHost(private val activity: SplashActivity) : AdHost(0) {
        override fun onLoad() {
            // Only sets the flag; the animator's next frame acts on it.
            activity.gateOpened = true
        }
    }
}
