/*
 * Shows three drink choices, where a tap that passes both canChoose and AppHelper.enabled logs the
 * pick and shows the "Inter_Drink" interstitial. The interstitial gets a DrinkAdCallback built
 * with 3, 1 or 2 for beer, bubble tea or fruit juice. canChoose then blocks further picks until
 * the next onResume. Back, from the button or from the system, also shows the interstitial and
 * finishes the screen once the ad ends. Sounds are loaded on start, and onDestroy stops and frees
 * the shared SoundPlayer's media player and sound pool.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityDrinkSelectBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import ads.AdCallback
import ads.AdManager
import app.altetia.DrinkAdCallback
import ads.loader.AdContent
import revenue.AdValue
import analytics.Analytics
import app.game.AppHelper
import app.game.SoundPlayer
import guide.usage.AppSettings

class DrinkSelectActivity : BaseActivity<ActivityDrinkSelectBinding>() {

	/**
	 * The first accepted tap clears this flag, so repeated taps while the ad opens start only one
	 * choice.
	 */
	private var canChoose = true
	
	/**
	 * Back does not finish at once; finish runs in onAdFinished whatever isSuccess is.
	 */
	override fun onBackPressed() {
		AdManager.getInstance().showInterstitial(this,
			"Inter_Drink",
			object : AdCallback {
				override fun onAdRevenue(value: AdValue) {
				}

				override fun onAdShowed() {
				}

				override fun onAdImpression() {
				}

				override fun onAdClicked() {
				}

				override fun onAdLoaded(content: AdContent) {
				}

				override fun onAdFinished(isSuccess: Boolean) {
					finish()
				}

				override fun onAdClosed() {
				}
			})
	}

	override fun getClickViews(): Array<View> {
		return arrayOf(binding.ivBubbleTea, binding.ivBeer,
			binding.ivFruitJuice, binding.ivBack)
	}

	override fun initView() {
		// All three list images share AUTOMATIC disk caching and load with dontAnimate.
		val cacheStrategy = DiskCacheStrategy.AUTOMATIC
		Glide.with(this).load(R.drawable.iv_tea_list).diskCacheStrategy(cacheStrategy).dontAnimate()
			.into(binding.ivBubbleTea)
		Glide.with(this).load(R.drawable.iv_juice_list).diskCacheStrategy(cacheStrategy).dontAnimate()
			.into(binding.ivFruitJuice)
		Glide.with(this).load(R.drawable.iv_beer_list).diskCacheStrategy(cacheStrategy).dontAnimate()
			.into(binding.ivBeer)
		// Sounds are loaded into the shared holder instance, which onDestroy later releases.
		SoundPlayer.Holder.instance.loadSounds()
	}

	override fun onClickView(view: View) {
		super.onClickView(view)
		when (view) {
			binding.ivBack -> {
				onBackPressed()
			}
			binding.ivBeer -> {
				// AppHelper.enabled is false while a drink screen is alive, so a pick is refused
				// even when canChoose is true.
				if (canChoose && AppHelper.enabled) {
					canChoose = false
					AppSettings.guideCount
					Analytics.logEvent("drink_choose", "beer")
					AdManager.getInstance().showInterstitial(this,
						"Inter_Drink",
						DrinkAdCallback(this, 3))
				}
			}
			binding.ivBubbleTea -> {
				if (canChoose && AppHelper.enabled) {
					canChoose = false
					AppSettings.guideCount
					Analytics.logEvent("drink_choose", "bubble_tea")
					AdManager.getInstance().showInterstitial(this,
						"Inter_Drink",
						DrinkAdCallback(this, 1))
				}
			}
			binding.ivFruitJuice -> {
				if (canChoose && AppHelper.enabled) {
					canChoose = false
					AppSettings.guideCount
					Analytics.logEvent("drink_choose", "fruit_juice")
					AdManager.getInstance().showInterstitial(this,
						"Inter_Drink",
						DrinkAdCallback(this, 2))
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		canChoose = true
	}

	override fun onDestroy() {
		super.onDestroy()
		val soundPlayer = SoundPlayer.Holder.instance
		// Each step is guarded on its own so one failure does not skip the rest
		try {
			soundPlayer.mixPlayer?.stop()
		} catch (e: Exception) {
		}
		try {
			soundPlayer.soundPool?.autoPause()
		} catch (e: Exception) {
		}
		try {
			val mediaPlayer = soundPlayer.mixPlayer
			// After release the field is set to null, so later null-safe calls on the holder skip
			// the freed player.
			if (mediaPlayer != null) {
				mediaPlayer.release()
				soundPlayer.mixPlayer = null
			}
		} catch (e: Exception) {
		}
		try {
			val soundPool = soundPlayer.soundPool
			// The sound pool is nulled after release for the same reason as the player above.
			if (soundPool != null) {
				soundPool.release()
				soundPlayer.soundPool = null
			}
		} catch (e: Exception) {
		}
	}

	override fun createViewBinding(): ActivityDrinkSelectBinding {
		return ActivityDrinkSelectBinding.inflate(layoutInflater)
	}
}
