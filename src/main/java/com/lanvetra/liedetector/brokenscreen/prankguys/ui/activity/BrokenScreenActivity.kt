package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.BannerAdController
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityBrokenScreenBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.MvpActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.BrokenScreenController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayBrokenScreenDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayPageChangeCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayPagerAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.BrokenScreenTypeViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.RequestNotificationViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PreferenceStore
import utils.PreferenceUtils
import utils.ViewUtils

class BrokenScreenActivity: MvpActivity() {
    private var howToPlayDialog: HowToPlayBrokenScreenDialog? = null
    /**
     * Created lazily, on first use in initData, because binding() must already exist. PUBLICATION
     * mode allows concurrent first calls but keeps one instance.
     */
    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            binding().bannerAd, this,
            "Adaptive_Broken", "99prank_screen"
        )
    }

    //Data
    override val scaleViews: Array<View> get() = arrayOf(binding().ivBack)

    override fun createPresenter(): MvpController.Presenter {
        return BrokenScreenController.PresenterImp(this)
    }

    override fun inflateViewBinding(): ViewBinding {
        return ActivityBrokenScreenBinding.inflate(layoutInflater)
    }

    override fun initData() {
        bannerAdHelper.load()

        lifecycleScope.launch {
            // The preference read runs on the IO dispatcher so the main thread isn't blocked. The
            // result comes back to the main dispatcher of lifecycleScope before any view is
            // touched.
            val isNeverShow = withContext(Dispatchers.IO) {
                PreferenceUtils.get(PreferenceStore.instance, "IS_NEVER_SHOW_BROKEN_SCREEN_HOW_TO_PLAY", false)
            }
            // The how-to-play dialog is prepared at most once a day, unless the user turned it off
            if (!isNeverShow) {
                val now = System.currentTimeMillis()
                // Opens only when more than 24 * 60 * 60 * 1000 = 86,400,000 ms (one day) have
                // passed since the stored time. A stored 0 lets it open on the first visit.
                if (now - AppPreferences.lastTimeBrokenScreenHowToPlay.value.get() > 24 * 60 * 60 * 1000) {
                    // The dialog is only built here. It is shown later, in applyTitleGradient, so
                    // it stays null if this coroutine hasn't finished by then.
                    howToPlayDialog = HowToPlayBrokenScreenDialog(this@BrokenScreenActivity).apply {
                        ViewUtils.gone(binding().layoutTopBarHowToPlay.flowRivTabs)
                        binding().viewPager.adapter = HowToPlayPagerAdapter(this@BrokenScreenActivity)
                        binding().viewPager.registerOnPageChangeCallback(HowToPlayPageChangeCallback(this))
                    }
                }
            }
        }
    }

    override fun initTypeViews() {
        BrokenScreenTypeViewHolder.GlassBrokenScreenTypeViewHolder(binding().layoutBrokenScreenTypeGlass)
            .showData()

        BrokenScreenTypeViewHolder.GlitchBrokenScreenTypeViewHolder(binding().layoutBrokenScreenTypeGlitch)
            .showData()

        // The shot and explosion holders are created without showData(), unlike the glass and
        // glitch ones.
        BrokenScreenTypeViewHolder.ShotBrokenScreenTypeViewHolder(binding().layoutBrokenScreenTypeShot)

        BrokenScreenTypeViewHolder.ExplosionBrokenScreenTypeViewHolder(binding().layoutBrokenScreenTypeExplosion)

        RequestNotificationViewHolder(binding().layoutRequestNotificationPermission)
    }


    //View
    override fun applyTitleGradient() {
        binding().tvTitle.run {
            // The gradient spans the view's current height. A height of 0, before layout, gives a
            // gradient of zero length.
            paint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(), Color.parseColor("#FBFF46"), Color.parseColor("#FFC01E"), Shader.TileMode.CLAMP
            )
        }
        // The dialog opens after the title shader is set. If no dialog was prepared, nothing is
        // shown.
        howToPlayDialog?.show()
    }

    override fun onClickView(view: View) {
        when (view) {
            binding().ivBack -> onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy() while the banner view is still attached.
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
