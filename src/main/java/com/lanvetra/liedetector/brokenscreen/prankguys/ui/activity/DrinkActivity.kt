/*
 * Runs the drink screen, where a WaterSurfaceView draws the drink, optionally over a camera
 * preview, and two lists feed ingredients and straws into it through addOrnamentToWorld.
 * onClickView handles every toggle, and selectViewFlag records which list was open so that leaving
 * look mode can show that list again. The flag is 0 for none, 1 for ingredients and 2 for straws.
 * Drawing stops in onPause and restarts in onResume only after such a pause, so the first resume
 * never calls startDraw. The refill button resets the water only once the interstitial reports
 * that it finished, and AppHelper.enabled is set back to true in onDestroy.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.PixelFormat
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityDrinkBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.IngredientRvAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.CameraBgView
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.WaterSurfaceView
import ads.AdCallback
import ads.AdManager
import ads.BannerAdController
import ads.loader.AdContent
import revenue.AdValue
import analytics.Analytics
import app.game.AppHelper
import app.game.GameTables
import app.media.PermissionResultCallback
import app.permissions.CameraPermissionRequest
import guide.usage.AppSettings

class DrinkActivity : BaseActivity<ActivityDrinkBinding>() {

    private val ingredientAdapter = IngredientRvAdapter()
    private val strawAdapter = IngredientRvAdapter()
    /**
     * Holds the "start_from" extra that is handed to the water view's init, or 0 when the extra is
     * absent.
     */
    private var startFromSource = BASE_INDEX
    /**
     * Only the list buttons and the background tap write this flag, and only look mode reads it,
     * to decide which list to show again.
     */
    private var selectViewFlag = BASE_INDEX

    /**
     * This is the straw position that was last logged, and it starts at 0, so picking the first
     * straw before any other logs nothing.
     */
    private var lastStrawPosition = BASE_INDEX
    /**
     * It is true between onPause and the next onResume, so startDraw only ever follows a stopDraw.
     */
    private var containerOfPause = false
    /**
     * These are one-shot flags, so the "straw_use" and "ingredient_use" events under "drink_click"
     * are logged at most once per screen instance.
     */
    private var firstUserUseStraw = true
    private var firstUsrUseIngredient = true

    /**
     * The controller is built on first access, which is the load call in initView, so the binding
     * must already be inflated by then; pause, resume and destroy reuse the same instance.
     */
    private val adController by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(binding.bannerAd, this@DrinkActivity, "Adaptive_Drink", "99prank_drink")
    }

    override fun getClickViews(): Array<View> {
        return arrayOf(binding.ivLook, binding.ivCamera, binding.lvIngredient, binding.ivStraw, binding.ivBack, binding.tvRefill, binding.viewBg)
    }

    override fun onClickView(view: View) {
        super.onClickView(view)

        when (view) {
            binding.ivLook -> {
                // Turning look mode on hides the camera, straw and ingredient buttons as GONE. The
                // back button becomes INVISIBLE instead, so it keeps its place in the layout.
                binding.ivLook.isSelected = !binding.ivLook.isSelected
                binding.ivCamera.visibility = if (binding.ivLook.isSelected) View.GONE else View.VISIBLE
                binding.ivBack.visibility = if (binding.ivLook.isSelected) View.INVISIBLE else View.VISIBLE
                binding.ivStraw.visibility = if (binding.ivLook.isSelected) View.GONE else View.VISIBLE
                binding.lvIngredient.visibility = if (binding.ivLook.isSelected) View.GONE else View.VISIBLE
                // A list shows again only if it was the open one before look mode; for example,
                // selectViewFlag 2 with look mode off shows the straw list and keeps the
                // ingredient list hidden.
                binding.rvIngredientList.visibility = if (selectViewFlag == 1 && !binding.ivLook.isSelected) View.VISIBLE  else View.GONE
                binding.rvStrawList.visibility = if (selectViewFlag == 2 && !binding.ivLook.isSelected) View.VISIBLE  else View.GONE
                if (binding.ivLook.isSelected) {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "view_on")
                } else {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "view_off")
                }
            }
            binding.ivCamera -> {
                // The off event is logged before the permission check, so turning the camera off
                // without permission still goes through the request path below.
                if (binding.ivCamera.isSelected) {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "trans_off")
                }
                // Without permission the toggle is deferred to CameraPermissionCallback, which
                // flips the button only on a true result, so a denial leaves the camera state as
                // it was.
                if (!CameraPermissionRequest.isGranted(this, Manifest.permission.CAMERA)) {
                    if (!binding.ivCamera.isSelected) {
                        AppSettings.guideCount
                        Analytics.logEvent("drink_click", "trans_on_without")
                    }
                    val permissionCallback = CameraPermissionCallback(binding)
                    val permissionRequest = CameraPermissionRequest(this)
                    permissionRequest.addPermission(Manifest.permission.CAMERA)
                    permissionRequest.request(PermissionResultCallback(5, this, permissionCallback, true))
                } else {
                    if (!binding.ivCamera.isSelected) {
                        AppSettings.guideCount
                        Analytics.logEvent("drink_click", "trans_on")
                    }
                    // The button state, the preview visibility and the water view's camera flag
                    // all come from the same selection value, which keeps the three in step.
                    binding.ivCamera.isSelected = !binding.ivCamera.isSelected
                    binding.cameraBgView.visibility = if (binding.ivCamera.isSelected) View.VISIBLE else View.GONE
                    binding.waterSurfaceView.setOpenCamera(binding.ivCamera.isSelected)
                }
            }
            binding.lvIngredient -> {
                // A running animation on the ingredient button is cancelled before the list is
                // toggled.
                if (binding.lvIngredient.isAnimating) {
                    binding.lvIngredient.cancelAnimation()
                }
                // Only one list is shown at a time, because opening ingredients hides the straws
                // and the straw branch does the reverse.
                binding.rvStrawList.visibility = View.GONE
                if (binding.rvIngredientList.visibility == View.VISIBLE) {
                    binding.rvIngredientList.visibility = View.GONE
                    selectViewFlag = 0
                } else {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "ingredient")
                    selectViewFlag = 1
                    binding.rvIngredientList.visibility = View.VISIBLE
                }
            }
            binding.ivStraw -> {
                binding.rvIngredientList.visibility = View.GONE
                if (binding.rvStrawList.visibility == View.VISIBLE) {
                    binding.rvStrawList.visibility = View.GONE
                    selectViewFlag = 0
                } else {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "straw")
                    binding.rvStrawList.visibility = View.VISIBLE
                    selectViewFlag = 2
                }
            }
            // A tap on the background closes whichever list is open and clears selectViewFlag.
            binding.viewBg -> {
                if (binding.rvIngredientList.visibility == View.VISIBLE) {
                    binding.rvIngredientList.visibility = View.GONE
                    selectViewFlag = 0
                }
                if (binding.rvStrawList.visibility == View.VISIBLE) {
                    binding.rvStrawList.visibility = View.GONE
                    selectViewFlag = 0
                }
            }
            binding.ivBack -> finish()
            binding.tvRefill -> {
                AdManager.getInstance().showInterstitial(this,
                        "Inter_DrinkRefill",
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

                            // This is the only callback that acts, and it ignores isSuccess: it
                            // hides the empty-glass group, resets the water and vibrates for 60 ms
                            // whether or not the ad was shown.
                            override fun onAdFinished(isSuccess: Boolean) {
                                binding.groupNoWater.visibility = View.GONE
                                AppSettings.guideCount
                                Analytics.logEvent("drink_click", "refill")
                                binding.waterSurfaceView.resetWater()
                                val vibrator: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(60)
                            }

                            override fun onAdClosed() {

                            }
                        })
            }
        }
    }

    override fun onDestroy() {
        // The ad controller is destroyed before super.onDestroy, and the lock flag is released
        // afterwards so the selection screen accepts taps again.
        adController.destroy()
        super.onDestroy()
        AppHelper.enabled = true
    }

    override fun onPause() {
        containerOfPause = true
        binding.waterSurfaceView.stopDraw()
        adController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adController.resume()
        if (containerOfPause) {
            binding.waterSurfaceView.startDraw()
            containerOfPause = false
        }
    }

    override fun createViewBinding(): ActivityDrinkBinding {
        return ActivityDrinkBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Drink selection stays locked until this screen is destroyed
        AppHelper.enabled = false
        startFromSource = intent.getIntExtra("start_from", BASE_INDEX)
        // Drawing is scaled against a reference width of 1440 pixels, so a screen 1080 pixels wide
        // gives 1080 / 1440 = 0.75.
        GameTables.scale = 1.0f * resources.displayMetrics.widthPixels / 1440.0f
        binding.waterSurfaceView.init(startFromSource)
        val cameraBgView: CameraBgView = binding.cameraBgView
        // The camera view takes its own surface callbacks, and its holder gets a translucent pixel
        // format so the surface can carry alpha.
        cameraBgView.holder.addCallback(cameraBgView)
        cameraBgView.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        cameraBgView.holder.setFormat(PixelFormat.TRANSLUCENT)
        adController.load()
        binding.rvIngredientList.adapter = ingredientAdapter
        binding.rvStrawList.adapter = strawAdapter
        // The straw list is filled from rateTable and starts with its first entry selected, while
        // the ingredient list is filled from speedTable with nothing selected.
        val straws = GameTables.rateTable
        strawAdapter.setDataList(straws)
        strawAdapter.setSelectedItem(straws[BASE_INDEX])
        ingredientAdapter.setDataList(GameTables.speedTable)
        // Each ingredient tap adds the item to the water view and logs its 1-based position; for
        // example, the third item logs "3".
        ingredientAdapter.clickListener = ItemClickListener@{ t, firstComponent ->
            binding.waterSurfaceView.addOrnamentToWorld(t)
            if (firstUsrUseIngredient) {
                firstUsrUseIngredient = false
                AppSettings.guideCount
                Analytics.logEvent("drink_click", "ingredient_use")
            }
            AppSettings.guideCount
            Analytics.logEvent("ingredient_use", (firstComponent.adapterPosition + 1).toString())
        }
        // A straw tap selects the item and adds it to the water view. "straw_use" is logged only
        // when the position differs from the last logged one, and position 0 is reported as
        // "none".
        strawAdapter.clickListener = ItemClickListener@{ t, firstComponent ->
            if (lastStrawPosition != firstComponent.adapterPosition) {
                AppSettings.guideCount
                Analytics.logEvent("straw_use", firstComponent.adapterPosition.let { if (it == 0) "none" else it.toString() })
                lastStrawPosition = firstComponent.adapterPosition
            }
            strawAdapter.setSelectedItem(t)
            binding.waterSurfaceView.addOrnamentToWorld(t)
            if (firstUserUseStraw) {
                firstUserUseStraw = false
                AppSettings.guideCount
                Analytics.logEvent("drink_click", "straw_use")
            }
        }
        // The view is given a listener that holds this activity.
        binding.waterSurfaceView.setOnWaterListener(DrinkWaterListener(this))
    }

    /**
     * It receives the permission result, where null or false does nothing and true toggles the
     * camera exactly as the granted branch in onClickView does.
     */
    private class CameraPermissionCallback(private val binding: ActivityDrinkBinding) : (Boolean?) -> Unit {
        override fun invoke(isAllow: Boolean?) {
            if (isAllow == true) {
                if (!binding.ivCamera.isSelected) {
                    AppSettings.guideCount
                    Analytics.logEvent("drink_click", "trans_on")
                }
                binding.ivCamera.isSelected = !binding.ivCamera.isSelected
                binding.cameraBgView.visibility = if (binding.ivCamera.isSelected) View.VISIBLE else View.GONE
                binding.waterSurfaceView.setOpenCamera(binding.ivCamera.isSelected)
            }
        }

    }

    /**
     * The water view's listener: it carries this screen, which the view tells when a fill ends.
     */
    class DrinkWaterListener(val activity: DrinkActivity) : WaterSurfaceView.WaterListener

    companion object {
        private const val BASE_INDEX = 0
    }
}
