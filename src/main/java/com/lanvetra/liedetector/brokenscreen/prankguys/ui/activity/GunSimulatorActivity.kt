/*
 * Shows every entry of WeaponCatalog.all in a two-column grid and opens GunDetailActivity for a
 * tapped weapon. Gun sounds are loaded into GunSoundPool on an IO coroutine when the screen is
 * created and unloaded again when it is destroyed. The banner ad follows the pause, resume and
 * destroy callbacks. Each tap logs a gun_choose event, then either opens the detail screen at once
 * or goes through an interstitial, chosen by the parity of clickCount.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.game.WeaponCatalog
import app.media.GunSoundPool
import app.media.SoundEffect
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunSimulatorBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.GunSimulatorRVAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.BannerAdController
import ads.AdManager
import analytics.Analytics

class GunSimulatorActivity : BaseActivity<ActivityGunSimulatorBinding>() {

  /**
   * Built on first use, which is the load() call in initView. The initializer reads
   * binding.bannerAd, so it must not be touched before the binding exists.
   */
  private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
    BannerAdController(
      binding.bannerAd,
      this,
      "Adaptive_GunChoose",
      "99prank_gun_choose"
    )
  }
  private val adapter by lazy(LazyThreadSafetyMode.PUBLICATION) { GunSimulatorRVAdapter() }
  /**
   * Passed to GunDetailActivity.start on each direct open. It is false for the first direct open
   * from this screen and true for every later one, because it is only ever set to true.
   */
  var detailOpened = false

  /**
   * Counts taps that led to an ad or a direct open, and its parity picks the path in onGunClick. A
   * tap that finds no interstitial ready gives its increment back.
   */
  private var clickCount = 0

  override fun onClickView(view: View) {
    super.onClickView(view)
    when (view) {
      binding.ivBack -> {
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      withContext(Dispatchers.IO) { GunSoundPool.init() }
    }
  }

  override fun onDestroy() {
    bannerAdHelper.destroy()
    // Unload every loaded sound and mark it as not loaded
    synchronized(GunSoundPool.lock) {
      for (sound in SoundEffect.values()) {
        GunSoundPool.soundPool.unload(sound.soundId)
        sound.soundId = -1
      }
    }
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

  override fun getClickViews(): Array<out View> {
    return arrayOf(binding.ivBack)
  }

  override fun initView() {
    bannerAdHelper.load()
    // The adapter's list and the lookup in onGunClick both read WeaponCatalog.all, so a click
    // position indexes the same item that was drawn.
    adapter.setDataList(WeaponCatalog.all)
    // Maps the tapped entry to a fixed label for the gun_choose event. An entry that matches no
    // branch logs nothing but still goes on to the open logic below.
    adapter.onGunClick = { position ->
      val item = WeaponCatalog.all[position]
      when (item) {
        WeaponCatalog.ak47 -> {
          Analytics.logEvent("gun_choose", "ak47")
        }

        WeaponCatalog.ump45 -> {
          Analytics.logEvent("gun_choose", "ump45")
        }

        WeaponCatalog.awp -> {
          Analytics.logEvent("gun_choose", "awp")
        }

        WeaponCatalog.desertEagle -> {
          Analytics.logEvent("gun_choose", "desert_eagle")
        }

        WeaponCatalog.heGrenade -> {
          Analytics.logEvent("gun_choose", "he_grenada")
        }

        WeaponCatalog.negev -> {
          Analytics.logEvent("gun_choose", "Negev")
        }

        WeaponCatalog.p90 -> {
          Analytics.logEvent("gun_choose", "p90")
        }

        WeaponCatalog.usp -> {
          Analytics.logEvent("gun_choose", "usp")
        }

        WeaponCatalog.f1Grenade -> {
          Analytics.logEvent("gun_choose", "F1_Grenade")
        }

        WeaponCatalog.m4a4 -> {
          Analytics.logEvent("gun_choose", "m4a4")
        }

        WeaponCatalog.m762 -> {
          Analytics.logEvent("gun_choose", "M762")
        }

        WeaponCatalog.hk416 -> {
          Analytics.logEvent("gun_choose", "HK416")
        }

        WeaponCatalog.mp5 -> {
          Analytics.logEvent("gun_choose", "MP5")
        }

        WeaponCatalog.m1014 -> {
          Analytics.logEvent("gun_choose", "M1014")
        }

        WeaponCatalog.kar98k -> {
          Analytics.logEvent("gun_choose", "Kar98k")
        }

        WeaponCatalog.scar20s -> {
          Analytics.logEvent("gun_choose", "SCAR_20S")
        }

        WeaponCatalog.gatling -> {
          Analytics.logEvent("gun_choose", "Gatling")
        }

        WeaponCatalog.deGold -> {
          Analytics.logEvent("gun_choose", "DE-GOLD")
        }
      }
      if ((++clickCount) % 2 == 0) {
        GunDetailActivity.start(this, position, detailOpened)
        if (!detailOpened) {
          detailOpened = true
        }
      } else {
        // Odd count: show the interstitial and hand the position to GunSimulatorStartAction. Trace
        // with an ad ready each time: count 1 shows the ad, count 2 opens directly, and count 3
        // shows the ad again.
        if (AdManager.getInstance().isInterstitialReady) {
          if (AdManager.getInstance().isInterstitialReady) {
            showInterstitialAd("Inter_Gun", GunSimulatorStartAction(this, position))
          } else {
            clickCount--
            GunDetailActivity.start(this, position, detailOpened)
            if (!detailOpened) {
              detailOpened = true
            }
          }
        } else {
          // No ad ready: the decrement returns clickCount to its even value, so the next tap is
          // odd again and retries the ad. For example, 0 becomes 1, drops back to 0, and the
          // screen opens directly.
          clickCount--
          GunDetailActivity.start(this, position, detailOpened)
          if (!detailOpened) {
            detailOpened = true
          }
        }
      }
    }
    binding.rvGunSimulatorList.addItemDecoration(object : RecyclerView.ItemDecoration() {

      // Both sizes are converted from dp to px. Each row gets 14dp (spacing times two) at both
      // outer edges and 7dp plus 7dp between its two cells, so all the gaps are equal.
      val spacing = DisplayUtils.dpToPx(7F)
      val topOffset = DisplayUtils.dpToPx(26F)

      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Even adapter positions fall in the left column and odd ones in the right, so the doubled
        // spacing always goes on the outer side.
        if (position % 2 == 0) {
          outRect.left = spacing * 2
          outRect.right = spacing
        } else {
          outRect.left = spacing
          outRect.right = spacing * 2
        }
        if (position < 2) {
          outRect.top = topOffset
        }
      }
    })
    binding.rvGunSimulatorList.layoutManager = GridLayoutManager(this, 2)
    binding.rvGunSimulatorList.adapter = adapter
  }

  companion object {
    private const val DEFAULT_POSITION = 0
  }

  override fun createViewBinding(): ActivityGunSimulatorBinding {
    return ActivityGunSimulatorBinding.inflate(layoutInflater)
  }
}
