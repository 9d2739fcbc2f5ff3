package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.BannerAdController
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityBrokenScreenBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.MvpActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.BrokenScreenController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayBrokenScreenDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.BrokenScreenTypeViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.RequestNotificationViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import extensions.setViewGone
import kotlinx.coroutines.withContext
import model.BrokenScreen

class BrokenScreenActivity: MvpActivity<BrokenScreenController.Presenter, ActivityBrokenScreenBinding>() {
    private var howToPlayDialog: HowToPlayBrokenScreenDialog? = null
    /**
     * Created lazily, on first use in initData, because binding must already exist. PUBLICATION
     * mode allows concurrent first calls but keeps one instance.
     */
    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            binding.bannerAd, this,
            "Adaptive_Broken", "99prank_screen"
        )
    }

    //Data
    override fun getClickViews(): Array<out View?> = arrayOf(binding.ivBack)

    override fun createPresenter(): BrokenScreenController.Presenter {
        return BrokenScreenController.PresenterImp(this)
    }

    override fun createViewBinding(): ActivityBrokenScreenBinding {
        return ActivityBrokenScreenBinding.inflate(layoutInflater)
    }

    override fun initData() {
        bannerAdHelper.load()

        lifecycleScope.launch {
            // The preference read runs on the IO dispatcher so the main thread isn't blocked. The
            // result comes back to the main dispatcher of lifecycleScope before any view is
            // touched.
            val isNeverShow = withContext(Dispatchers.IO) {
                SharedPrefsUtils.get(SharedPrefsUtils.appContext, "IS_NEVER_SHOW_BROKEN_SCREEN_HOW_TO_PLAY", false)
            }
            // The how-to-play dialog is prepared at most once a day, unless the user turned it off
            if (!isNeverShow) {
                val now = System.currentTimeMillis()
                // Opens only when more than 24 * 60 * 60 * 1000 = 86,400,000 ms (one day) have
                // passed since the stored time. A stored 0 lets it open on the first visit.
                if (now - AppPreferences.lastTimeBrokenScreenHowToPlay.value > 24 * 60 * 60 * 1000) {
                    // The dialog is only built here. It is shown later, on the first window focus,
                    // so it stays null if this coroutine hasn't finished by then.
                    howToPlayDialog = HowToPlayBrokenScreenDialog(this@BrokenScreenActivity).apply {
                        binding.layoutTopBarHowToPlay.flowRivTabs.setViewGone()
                        binding.viewPager.adapter = HowToPlayBrokenScreenDialog.IntroPagerAdapter(this@BrokenScreenActivity)
                        binding.viewPager.registerOnPageChangeCallback(HowToPlayBrokenScreenDialog.PageChangeListener(this))
                    }
                }
            }
        }
    }

    override fun initView() {
        BrokenScreenTypeViewHolder.GlassBrokenScreenTypeViewHolder(binding.layoutBrokenScreenTypeGlass)

        BrokenScreenTypeViewHolder.GlitchBrokenScreenTypeViewHolder(binding.layoutBrokenScreenTypeGlitch)

        BrokenScreenTypeViewHolder.ShotBrokenScreenTypeViewHolder(binding.layoutBrokenScreenTypeShot)

        BrokenScreenTypeViewHolder.ExplosionBrokenScreenTypeViewHolder(binding.layoutBrokenScreenTypeExplosion)

        RequestNotificationViewHolder(binding.layoutRequestNotificationPermission)
    }

    /**
     * The glass style picked in GlassBrokenScreenListDialog: the prank starts.
     */
    fun setCurrentGlassScreen(glassScreen: BrokenScreen.GlassScreen) = mPresenter.startBrokenScreen(glassScreen)

    /**
     * The glitch style picked in GlassBrokenScreenListDialog: the prank starts.
     */
    fun setCurrentGlitchScreen(glitchScreen: BrokenScreen.GlitchScreen) = mPresenter.startBrokenScreen(glitchScreen)


    //View
    override fun onFirstWindowFocus() {
        binding.tvTitle.run {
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
            binding.ivBack -> onBackPressed()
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
