/*
 * Shows the light sabers from LightSaberConfig.sabers in a vertical RecyclerView. Tapping one logs
 * its type, then either opens LightSaberDetailActivity at once or first shows the Inter_Lightsaber
 * interstitial, with clickCount deciding which. Back, from the system or from ivBack, shows the
 * same placement before finish.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import analytics.Analytics
import app.game.LightSaberConfig
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightsaberListBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.LightSaberRVAdapter

class LightSaberListActivity : BaseActivity<ActivityLightsaberListBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Its parity picks the path for each tap: odd after the increment means the ad path. It is
     * lowered again when no interstitial is ready, so the next tap tries the ad again.
     */
    var clickCount = 0

    override fun onBackPressed() {
        showInterstitialAd("Inter_Lightsaber") {
            finish()
        }
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        if (view == binding.ivBack) {
            onBackPressed()
        }
    }

    override fun initView() {
        val lightSaberRVAdapter = LightSaberRVAdapter()
        lightSaberRVAdapter.setDataList(LightSaberConfig.sabers)
        binding.rvLightSaberList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLightSaberList.adapter = lightSaberRVAdapter
        lightSaberRVAdapter.onItemClickListener = {
            when (LightSaberConfig.sabers[it].type) {
                0 -> Analytics.logEvent("lightsaber_choose", "a")
                1 -> Analytics.logEvent("lightsaber_choose", "b")
                2 -> Analytics.logEvent("lightsaber_choose", "c")
                3 -> Analytics.logEvent("lightsaber_choose", "d")
            }
            clickCount++
            // Every second click shows an interstitial, but only when one is loaded
            if (clickCount % 2 == 1) {
                if (!AdManager.getInstance().isInterstitialReady) clickCount--
            }
            if (clickCount % 2 == 1) {
                showInterstitialAd(
                    "Inter_Lightsaber",
                    LightSaberOpenDetailAction(this, it),
                )
            } else {
                val item = LightSaberConfig.sabers[it]
                val intent = Intent(this, LightSaberDetailActivity::class.java)
                // The detail screen receives the saber's type, not its list position.
                intent.putExtra("IntentKeyLightSaber", item.type)
                startActivity(intent)
            }
        }
    }

    override fun getClickViews(): Array<View?> =
        arrayOf(
            binding.ivBack,
        )

    override fun createViewBinding(): ActivityLightsaberListBinding {
        return ActivityLightsaberListBinding.inflate(
            layoutInflater,
        )
    }
}
