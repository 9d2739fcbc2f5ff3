package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.loader.AdContent
import adrevenue.AdValue
import ads.AdListener
import ads.AdManager
import android.view.View
import androidx.viewbinding.ViewBinding
import banner.BannerAdController
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityTimeBombListBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.TimeBombListAdapter
import listener.TimeBombItemAdListener

class TimeBombListActivity : BaseActivity() {

    /**
     * The banner is created on first use, which is after the binding has been inflated, because it
     * reads the bannerAd view from it.
     */
    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            (binding as ActivityTimeBombListBinding).bannerAd, this, "Adaptive_TimeBombSelect", "99prank_bomb_select"
        )
    }

    var adapter: TimeBombListAdapter? = null

    override fun getClickableViews(): Array<View> {
        return arrayOf((binding as ActivityTimeBombListBinding).ivBack)
    }

    /**
     * Back never finishes at once: the activity closes only when the interstitial reports it was
     * dismissed, so if that callback never comes, the screen stays open.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        AdManager.getInstance().showInterstitial(
            this, "Inter_TimeBomb", object : AdListener {
                override fun onAdRevenue(adValue: AdValue) {}

                override fun onAdLoaded(content: AdContent) {}

                override fun onAdDismissed(completed: Boolean) {
                    finish()
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdImpression() {}

                override fun onAdShowed() {}
            })
    }

    override fun initListeners() {

    }

    override fun setupList() {
        bannerAdHelper.load()
        adapter = TimeBombListAdapter().apply {
            setDataList(listOf(1, 2, 3, 4, 5, 6))
        }
        (binding as ActivityTimeBombListBinding).rvList.adapter = adapter
        // A tap shows the interstitial first, and TimeBombItemAdListener is handed the tapped
        // position to act on after the ad.
        adapter?.clickListener = { position, _ ->
            AdManager.getInstance().showInterstitial(
                this, "Inter_TimeBomb", TimeBombItemAdListener(position, this)
            )
        }
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        when (view) {
            (binding as ActivityTimeBombListBinding).ivBack -> {
                onBackPressed()
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityTimeBombListBinding.inflate(layoutInflater)
    }

    /**
     * The banner is destroyed before super.onDestroy while the activity and its views still exist.
     */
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
