/*
 * Shows the onboarding screen: an auto-scrolling pager of ten feature pages above a big native ad
 * slot, with a start button that opens MainActivity. initView builds the pager, sets ten
 * per-feature first flags in AppSettings, records viewed pages, starts the ad slot's loading-mask
 * animation and asks NativeAdManager to fill the slot. GuideNativeAdListener later stops that mask
 * through bigNativeHolder. The ad is attached in onResume, detached in onPause and destroyed in
 * onDestroy, each time keyed by the same included root view.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import app.nativead.NativeAdManager
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGuideBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.zhpan.bannerview.BannerViewPager
import app.device.DisplayUtils
import nativead.BigNativeLoadingHolder
import guide.usage.AppSettings
import c6.AdPlacement
import model.GuideBean

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: BannerViewPager<GuideBean>

    /**
     * Internal so GuideNativeAdListener can cancel the same mask animator this activity starts.
     * PUBLICATION lets racing first reads each run the initializer, but all of them get the first
     * stored value.
     */
    internal val bigNativeHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BigNativeLoadingHolder(binding.layoutGuideBigNative)
    }

    /**
     * GuideAdapterFactory is the lazy initializer, so one GuideAdapter is built on first access in
     * initView.
     */
    private val adapter by lazy(LazyThreadSafetyMode.PUBLICATION, GuideAdapterFactory)

    companion object {
        // List order is display order, and each image is paired with its feature's title string.
        private val guidePages = arrayListOf(
            GuideBean(
                image = R.drawable.iv_guide_page1,
                textRes = R.string.hair_clipper,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page4,
                textRes = R.string.gun_simulator,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page2,
                textRes = R.string.funny_sound,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page3,
                textRes = R.string.lie_detector,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page5,
                textRes = R.string.broken_screen,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page9,
                textRes = R.string.drink_simulator,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page6,
                textRes = R.string.shock_taser,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page10,
                textRes = R.string.time_bomb,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page7,
                textRes = R.string.lightsaber,
            ),
            GuideBean(
                image = R.drawable.iv_guide_page8,
                textRes = R.string.whip,
            )
        )
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        when (view) {
            // tvStart is the only view returned by getClickViews, so it is the only case handled
            // here.
            binding.tvStart -> {
                Analytics.logEvent("guide_click", "start")

                // Inside apply, this is the Intent, passed with null options. Calling finish
                // afterwards removes the guide from the back stack.
                Intent(this, MainActivity::class.java).apply {
                    this.putExtras(Bundle().apply {
                        putBoolean("ShowEnterAd", true)
                    })
                    startActivity(this, null)
                }
                finish()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // create is called after every setter so the pager starts with these options and pages.
        mViewPager = (binding.viewPager as BannerViewPager<GuideBean>).apply {
            setAdapter(this@GuideActivity.adapter)
            setInterval(2700)
            setScrollDuration(8)
            setLifecycleRegistry(this@GuideActivity.lifecycle)
            setRevealWidth(DisplayUtils.dpToPx(6f))
            setPageMargin(DisplayUtils.dpToPx(24f))
            create(guidePages)
        }

        // All ten flags are set to true every time initView runs.
        AppSettings.clipperFirst = true
        AppSettings.soundFirst = true
        AppSettings.lieFirst = true
        AppSettings.gunFirst = true
        AppSettings.brokenFirst = true
        AppSettings.drinkFirst = true
        AppSettings.bombFirst = true
        AppSettings.shockFirst = true
        AppSettings.lightsaberFirst = true
        AppSettings.whipFirst = true


        // Page 0 is recorded directly, and later pages are recorded from onPageSelected. A
        // revisited page calls markGuideShown again with the same position.
        AppSettings.markGuideShown(0)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                AppSettings.markGuideShown(position)
            }
        })

        // Both ad steps are queued with post, so they run after initView returns rather than
        // during it.
        binding.layoutGuideBigNative.clMask.post {
            bigNativeHolder.maskAnimator.value.start()
        }

        binding.layoutGuideBigNative.root.post {
            NativeAdManager.getInstance().showInGuide(
                this,
                binding.layoutGuideBigNative.root,
                AdPlacement.nativeAd,
                GuideNativeAdListener(this, GuideAdViewHolder(this))
            )
        }
    }

    override fun onBackPressed() {
        // The event is logged after super, which may already have started finishing the activity.
        super.onBackPressed()
        Analytics.logEvent("guide_click", "back")
    }

    override fun getClickViews(): Array<View> {
        return arrayOf(binding.tvStart)
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachAd in onResume on the same root, so the ad is only attached while the
        // screen is resumed.
        NativeAdManager.getInstance().detachAd(binding.layoutGuideBigNative.root)
    }

    override fun onResume() {
        super.onResume()
        NativeAdManager.getInstance().attachAd(binding.layoutGuideBigNative.root)
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy, while the binding and its views are still
        // reachable.
        NativeAdManager.getInstance().destroyAd(binding.layoutGuideBigNative.root)
        super.onDestroy()
    }

    override fun createViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }
}
