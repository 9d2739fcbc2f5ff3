/*
 * Shows a list of six time-bomb entries under a banner ad and puts the "Inter_TimeBomb"
 * interstitial in front of both leaving and choosing. The system back action and the ivBack view
 * both go through onBackPressed, which closes the screen from the ad callback. A list tap hands
 * the tapped position to TimeBombSelectionListener. The banner controller follows the activity: it
 * is loaded in initView, paused and resumed with the activity, and destroyed before
 * super.onDestroy.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.loader.AdContent
import revenue.AdValue
import ads.AdCallback
import ads.AdManager
import android.view.View
import ads.BannerAdController
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityTimeBombListBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.TimeBombListAdapter
import app.altetia.TimeBombSelectionListener

class TimeBombListActivity : BaseActivity<ActivityTimeBombListBinding>() {

    /**
     * Built on first use, which is the load call in initView; PUBLICATION mode lets a concurrent
     * first access run the initializer twice, but every caller gets the one stored instance.
     */
    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            binding.bannerAd, this, "Adaptive_TimeBombSelect", "99prank_bomb_select"
        )
    }

    var adapter: TimeBombListAdapter? = null

    override fun getClickViews(): Array<out View?> {
        return arrayOf(binding.ivBack)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        AdManager.getInstance().showInterstitial(
            this, "Inter_TimeBomb", object : AdCallback {
                override fun onAdRevenue(adValue: AdValue) {}

                override fun onAdLoaded(content: AdContent) {}

                override fun onAdFinished(isSuccess: Boolean) {
                    finish()
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdImpression() {}

                override fun onAdShowed() {}
            })
    }

    override fun initView() {
        bannerAdHelper.load()
        adapter = TimeBombListAdapter().apply {
            setDataList(listOf(1, 2, 3, 4, 5, 6))
        }
        binding.rvList.adapter = adapter
        // The listener's second argument is ignored; only the position is passed on, with
        // TimeBombSelectionListener as the ad callback.
        adapter?.clickListener = { position, _ ->
            AdManager.getInstance().showInterstitial(
                this, "Inter_TimeBomb", TimeBombSelectionListener(position, this)
            )
        }
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        when (view) {
            binding.ivBack -> {
                onBackPressed()
            }
        }
    }

    override fun createViewBinding(): ActivityTimeBombListBinding {
        return ActivityTimeBombListBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        bannerAdHelper.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bannerAdHelper.pause()
    }

    override fun onResume() {
        super.onResume()
        bannerAdHelper.resume()
    }
}
