/*
 * Runs the main screen: a tabbed ViewPager fed by MainViewPagerAdapter, a side drawer handled by
 * MainDrawViewHolder, and a banner whose load, resume, pause and destroy follow the activity's
 * lifecycle. At startup it counts the launch, then either shows an interstitial followed by the
 * start rate dialog or shows the dialog at once. An intent carrying Go2Page 101 instead closes the
 * ScreenOverlay window and shows an interstitial with GoToPageCallback. Tool screens started for a
 * result with codes 1010 to 1019 come back through onActivityResult, which shows the matching
 * interstitial placement and then the tool_back rate dialog.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import ads.AdCallback
import ads.AdManager
import ads.BannerAdController
import ads.loader.AdContent
import revenue.AdValue
import analytics.Analytics
import app.altetia.GoToPageCallback
import app.media.ScreenOverlay
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityMainBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.MvpActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.MainViewPagerAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.MainController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.MainDrawViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.RequestNotificationViewHolder

class MainActivity : MvpActivity<MainController.Presenter, ActivityMainBinding>() {
    /**
     * Built on first access with no locking, as is drawViewHolder, so two threads reaching it
     * first at once could each build an instance.
     */
    val viewPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MainViewPagerAdapter(this)
    }
    val drawViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        // Built from the inflated binding and the vsDraw stub, so it exists only after the first
        // drawer open or slide.
        MainDrawViewHolder(binding.root, binding.vsDraw)
    }
    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but all of them get
     * the value stored first; in this file it is first reached by load() in initData.
     */
    val bannerAdController by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(binding.bannerAd, this, "Adaptive_Main", "99prank_main")
    }
    /**
     * When set, the next onResume clears it and starts BrokenScreenActivity for a result with code
     * 1011, so returning shows the Inter_Broken interstitial.
     */
    var shouldOpenBrokenScreen = false

    override fun getClickViews(): Array<out View?>? = arrayOf(
        binding.ivDrawMenu,
    )

    override fun initView() {
        val intent = intent
        // Extra Go2Page equal to 101 shows the interstitial with GoToPageCallback before anything
        // else. Any other value, or a missing extra read as 0, takes the normal start path in
        // initData.
        if (intent != null && intent.getIntExtra("Go2Page", 0) == 101) {
            // It comes from the broken screen's notification, which ends that prank.
            ScreenOverlay.closeWindow()
            AdManager.getInstance().showInterstitial(this, null, GoToPageCallback(this))
        }
    }

    override fun initData() {
        // Counts each run of initData for this activity, stored through AppPreferences.
        AppPreferences.StartCounts.mainStartCount.value =
            AppPreferences.StartCounts.mainStartCount.value + 1

        bannerAdController.load()
        RequestNotificationViewHolder.shouldRequest = true
        binding.viewPager.adapter = viewPagerAdapter
        // The empty configure lambda sets no tab text or icon; attach only keeps tabs and pages in
        // step.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { _, _ -> }.attach()
        // With the default dimming off, the alpha of layoutDrawBackground follows slideOffset
        // instead, from 0 when closed to 1 when fully open.
        binding.root.setScrimColor(Color.TRANSPARENT)
        binding.root.addDrawerListener(object : MainDrawViewHolder.AdapterDrawerListener() {
            override fun onDrawerSlide(
                drawerView: View,
                slideOffset: Float,
            ) {
                // Makes sure the drawer holder has been created
                drawViewHolder
                binding.layoutDrawBackground.alpha = slideOffset
            }
        })

        // The start ad is skipped when Go2Page is 101 because initView already shows an
        // interstitial for that case, so only one is shown. When an interstitial is loaded,
        // showRateDialogIfAllowed("start") runs after it finishes, whether or not it succeeded; otherwise
        // it runs at once.
        if (AdManager.getInstance()
                .isInterstitialReady && intent.getIntExtra("Go2Page", 0) != 101
        ) {
            AdManager.getInstance().showInterstitial(
                this,
                null,
                object : AdCallback {
                    override fun onAdRevenue(adValue: AdValue) {}
                    // Only this callback acts, and success is ignored, so a failed show still
                    // leads to the rate dialog.
                    override fun onAdFinished(success: Boolean) {
                        showRateDialogIfAllowed("start", null)
                    }

                    override fun onAdLoaded(ad: AdContent) {}
                    override fun onAdShowed() {}
                    override fun onAdImpression() {}
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                },
            )
        } else if (intent.getIntExtra("Go2Page", 0) != 101) {
            // No interstitial is ready, so the rate dialog is shown without an ad.
            showRateDialogIfAllowed("start", null)
        }
    }

    override fun onResume() {
        super.onResume()
        bannerAdController.resume()
        if (shouldOpenBrokenScreen) {
            // Cleared before launching, so the resume that follows the return from that screen
            // does not start it a second time.
            shouldOpenBrokenScreen = false
            startActivityForResult(Intent(this, BrokenScreenActivity::class.java), 1011)
        }
    }

    override fun onPause() {
        super.onPause()
        bannerAdController.pause()
    }

    override fun onDestroy() {
        // The banner is released before the base class's teardown runs.
        bannerAdController.destroy()
        super.onDestroy()
    }

    override fun onClickView(view: View) {
        if (binding.ivDrawMenu == view) {
            drawViewHolder.open()
            Analytics.logEvent("prank_click", "drawer")
        }
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MainController.Presenter {
        return MainController.PresenterImp(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one, so later reads of Go2Page, such as in initData,
        // see the latest extras.
        setIntent(intent)
        // Handles Go2Page 101 the same way initView does, for an intent that reaches an instance
        // that already exists.
        if (intent != null && intent.getIntExtra(
                "Go2Page",
                0,
            ) == 101
        ) {
            ScreenOverlay.closeWindow()
            AdManager.getInstance().showInterstitial(this, null, GoToPageCallback(this))
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1010 to 1019 each map to their own interstitial placement; after that ad,
        // showRateDialogIfAllowed("tool_back") runs. Any other code shows nothing.
        when (requestCode) {
            1010 -> {
                showInterstitialAd("Inter_Clipper") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1011 -> {
                showInterstitialAd("Inter_Broken") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1012 -> {
                showInterstitialAd("Inter_Sound") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1013 -> {
                showInterstitialAd("Inter_Lie") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1014 -> {
                showInterstitialAd("Inter_Gun") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1015 -> {
                showInterstitialAd("Inter_Taser") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1016 -> {
                showInterstitialAd("Inter_Lightsaber") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1017 -> {
                showInterstitialAd("Inter_Whip") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1018 -> {
                showInterstitialAd("Inter_Drink") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            1019 -> {
                showInterstitialAd("Inter_Bomb") {
                    showRateDialogIfAllowed("tool_back", null)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
