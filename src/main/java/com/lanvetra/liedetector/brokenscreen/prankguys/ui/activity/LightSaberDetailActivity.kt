/*
 * Runs an interactive lightsaber screen: it picks a saber from LightSaberConfig by an intent
 * index, binds a view holder chosen by the saber's type, and drives blade, sound, vibration and
 * flashlight effects around it. Opening and closing go through useTogetherOperate and
 * closeTogetherOperate, while touch, color seek bar and opening-animation events are passed to
 * listener classes built with a reference to this activity. Click handling and those methods share
 * state through the soundPlaying and vibrating flags, the stored stream ids and the button
 * selection states, which are also written to LightSaberSettings. onFirstWindowFocus restores the
 * saved color and starts the tip pulse. onResume and onPause add and remove the shake listener.
 * onDestroy tears down sounds, animators, ads and the handler, and hands the color position back
 * to LightSaberConfig.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.LightSaberSettings
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.ShockTaserNoEnergyTipDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.BasicLightSaberViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.LightSaberFourViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.LightSaberOneViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.LightSaberThreeViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.LightSaberTwoViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.utils.FlashLamp
import ads.BannerAdController
import analytics.Analytics
import model.LightSaberItem
import app.media.PermissionResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.altetia.LightSaberAnimationListener
import app.altetia.FlashStateObserver
import app.altetia.ColorChangeListener
import app.altetia.LightSaberStopCoroutine
import app.altetia.LightSaberTouchListener
import app.ui.SharedPrefsUtils
import app.game.LightSaberConfig
import app.game.ShakeDetector
import app.permissions.CameraPermissionRequest

/**
 * Implements ShakeDetector.ShakeListener so onShake can play the swing clip. The listener is added
 * in onResume and removed in onPause, so shakes are only heard while the screen is resumed.
 */
class LightSaberDetailActivity : BaseActivity<ActivityLightSaberDetailBinding>(),
    ShakeDetector.ShakeListener {

    /**
     * SoundPool sound ids returned by load in initListener. They stay 0 until then and are
     * unloaded in onDestroy.
     */
    var saberWaveSoundId = 0
    var chargingSoundId = 0
    /**
     * These flags record whether the looping vibration and the looping saber sound were started,
     * so the toggle buttons only start what is stopped and only stop what is running.
     */
    var vibrating = false
    var soundPlaying = false

    /**
     * Set when setViewGone(false) hides a visible color seek bar, so the next setViewGone(true)
     * brings it back. It stays false if the bar was already hidden.
     */
    var colorSeekBarHidden = false

    /**
     * Tip pulse animators created in onFirstWindowFocus. They are nullable so onDestroy can cancel
     * them even if focus never arrived.
     */
    var scaleXAnimator: ObjectAnimator? = null
    var scaleYAnimator: ObjectAnimator? = null
    var tipAnimatorSet: AnimatorSet? = null

    var tipShown = false

    /**
     * Stream id of the current looping saber sound. useSoundPlay stops the old id before replacing
     * it, while resetTip only pauses it.
     */
    var resetTipId = 0

    /**
     * onDestroy logs color_change only when this exceeds 1: a value of 1 logs nothing, 2 logs
     * once.
     */
    @JvmField
    var colorChangeCount = 0

    // 首次激活光剑时按类型打点
    var isFirstResume = true

    var tipVisible = false

    // 能量值
    var energy = 120

    /**
     * Energy starts at 120, which initView also sets as the progress bar maximum, so a fresh
     * screen shows a full bar. A value at or below 0 makes the color button show the no-energy
     * dialog instead.
     */
    val energyIntervalMillis: Long = 100

    /**
     * Null when FlashLampM construction throws. The flash button and initListener test this to
     * choose between toggling the flash and asking for camera permission, and onResume retries
     * creation once permission is granted.
     */
    var flashLamp: FlashLamp.FlashLampM? = null
    /**
     * Stream ids for the one-shot open and close effects. They are -1 until played, and onDestroy
     * pauses and stops both.
     */
    var freeStreamId = -1
    var closeStreamId = -1

    /**
     * Construction errors are swallowed so the activity still starts when the lamp cannot be
     * built.
     */
    init {
        try {
            flashLamp = FlashLamp.FlashLampM(this)
        } catch (_: Exception) {
        }
    }

    // banner广告
    val adBannerHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Loaded in initView, then resumed, paused and destroyed together with the activity
        // lifecycle.
        BannerAdController(binding.bannerAd, this, "Adaptive_Lightsaber", "99prank_lightsaber")
    }
    val lightSaber: LightSaberItem by lazy {
        // The index comes from the intent extra and defaults to 0 when absent. It is resolved on
        // first access and cached for the activity's life.
        LightSaberConfig.sabers[intent.getIntExtra("IntentKeyLightSaber", 0)]
    }
    val vibrator: Vibrator? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The safe cast yields null when the service is missing, and vibrate and stopVibration
        // then do nothing.
        getSystemService(VIBRATOR_SERVICE) as? Vibrator
    }

    // 仅在 Android O 及以上读取
    val vibrationEffect by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Timings alternate off and on starting with off: wait 10 ms, vibrate 2000 ms. Repeat
        // index 0 loops the pattern until cancel is called.
        VibrationEffect.createWaveform(longArrayOf(10L, 2000L), 0)
    }
    @JvmField
    var viewHolder: BasicLightSaberViewHolder? = null
    val noEnergyTipDialog: ShockTaserNoEnergyTipDialog by lazy {
        // Built on first need. onDestroy dismisses it, which creates it there if it was never
        // shown.
        ShockTaserNoEnergyTipDialog(this, LightSaberChargeAdAction(this))
    }

    // region 动画相关
    // 颜色光谱入场动画
    val colorSeekBarFadeAnimator by lazy {
        // Its running state blocks the color button in onClickView, so a tap cannot interrupt the
        // fade.
        ObjectAnimator.ofFloat(binding.colorSeekBar, "alpha", 0F, 1F).apply {
            duration = 100
        }
    }

    // 光剑放大动画 单剑
    val singleSaberShowAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivSingleSaber, "scaleY", 0F, 2F).apply {
            // pivotY is computed from the view's bottom coordinate when the lazy value is first
            // read, e.g. bottom 1000 gives pivotY 700. A later layout change does not move it, so
            // the view must be laid out before first use.
            binding.ivSingleSaber.pivotY = binding.ivSingleSaber.bottom * 0.7f
            duration = 200
        }
    }

    // 光剑缩小动画 单剑
    val singleSaberHideAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivSingleSaber, "scaleY", 2F, 0F).apply {
            binding.ivSingleSaber.pivotY = binding.ivSingleSaber.bottom * 0.7f
            duration = 200
        }
    }

    // 光剑背景放大动画 单剑
    val singleSaberBgShowAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivSingleSaberBg, "scaleY", 0F, 2F).apply {
            binding.ivSingleSaberBg.pivotY = binding.ivSingleSaberBg.bottom * 0.7f
            duration = 200
        }
    }

    // 光剑背景缩小动画 单剑
    val singleSaberBgHideAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivSingleSaberBg, "scaleY", 2F, 0F).apply {
            binding.ivSingleSaberBg.pivotY = binding.ivSingleSaberBg.bottom * 0.7f
            duration = 200
        }
    }

    // 光剑放大动画 双剑
    val doubleSaberShowAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivDoubleSaber, "scaleY", 0F, 2F).apply {
            // Double blades pivot at half the bottom coordinate, e.g. bottom 800 gives pivotY 400,
            // instead of the 0.7 factor used by the single-blade animators.
            binding.ivDoubleSaber.pivotY = binding.ivDoubleSaber.bottom / 2F
            duration = 200
        }
    }

    // 光剑缩小动画 双剑
    val doubleSaberHideAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivDoubleSaber, "scaleY", 2F, 0F).apply {
            binding.ivDoubleSaber.pivotY = binding.ivDoubleSaber.bottom / 2F
            duration = 200
        }
    }

    // 光剑背景放大动画 双剑
    val doubleSaberBgShowAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivDoubleSaberBg, "scaleY", 0F, 2F).apply {
            binding.ivDoubleSaberBg.pivotY = binding.ivDoubleSaberBg.bottom / 2F
            duration = 200
        }
    }

    // 光剑背景缩小动画 双剑
    val doubleSaberBgHideAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivDoubleSaberBg, "scaleY", 2F, 0F).apply {
            binding.ivDoubleSaberBg.pivotY = binding.ivDoubleSaberBg.bottom / 2F
            duration = 200
        }
    }

    // 展开动画组合 单剑
    val singleShowSet by lazy {
        AnimatorSet().apply {
            // Blade and background scale together so they stay matched, and the listener is
            // attached to the whole set rather than to either animator.
            playTogether(singleSaberShowAnimator, singleSaberBgShowAnimator)
            addListener(SingleSaberShowListener(this@LightSaberDetailActivity))
        }
    }

    // 收起动画组合 单剑
    val singleHideSet by lazy {
        AnimatorSet().apply {
            playTogether(singleSaberHideAnimator, singleSaberBgHideAnimator)
            addListener(SingleSaberHideListener(this@LightSaberDetailActivity))
        }
    }

    // 展开动画组合 双剑
    val doubleShowSet by lazy {
        AnimatorSet().apply {
            playTogether(doubleSaberShowAnimator, doubleSaberBgShowAnimator)
            addListener(DoubleSaberShowListener(this@LightSaberDetailActivity))
        }
    }

    // 收起动画组合 双剑
    val doubleHideSet by lazy {
        AnimatorSet().apply {
            playTogether(doubleSaberHideAnimator, doubleSaberBgHideAnimator)
            addListener(DoubleSaberHideListener(this@LightSaberDetailActivity))
        }
    }
    // endregion

    // 音效
    val soundPool: SoundPool by lazy { SoundPool.Builder().build() }

    /**
     * Wraps this activity and a LightSaberEnergyHandler. onClickView sends message 10001 to it
     * when the color space opens a collapsed blade, and onDestroy clears every pending message and
     * callback.
     */
    val handler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(this, LightSaberEnergyHandler(this))
    }

    /**
     * Plays the one-shot swing clip only while the holder reports an active blade.
     * playSoundIfEnabled also checks the sound button.
     */
    override fun onShake() {
        if (viewHolder?.isActive() == true) {
            saberWaveSoundId.playSoundIfEnabled(this)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    // region 重写生命周期方法
    override fun getClickViews(): Array<View> {
        // Every view listed here has a matching branch in onClickView below.
        return arrayOf(
            binding.btnBack,
            binding.btnGoneOperation,
            binding.btnLightSaberOperationSound,
            binding.btnLightSaberOperationFlash,
            binding.btnLightSaberOperationVibrate,
            binding.viewShowColorSpace,
        )
    }

    override fun initListener() {
        // use closes each asset descriptor after SoundPool.load reads it. load returns an id at
        // once but decoding finishes asynchronously, so playing the id too early may be silent.
        assets?.openFd("light_saber/sound/saber_wave.mp3").use {
            saberWaveSoundId = soundPool.load(it, 1)
        }
        assets.openFd("light_saber/sound/charging_successfully.mp3").use {
            chargingSoundId = soundPool.load(it, 1)
        }
        binding.viewActive.setOnTouchListener(LightSaberTouchListener(this))
        binding.colorSeekBar.setOnColorChangeListener(ColorChangeListener(this))
        binding.aniOpen.addAnimatorListener(
            LightSaberAnimationListener(
                this,
            )
        )
        // When a lamp exists, the flash button just reflects the stored flash setting.
        if (flashLamp != null) {
            binding.btnLightSaberOperationFlash.isSelected =
                LightSaberSettings.lightSaberOperationIsOpenFlash.value
        } else {
            // Without a lamp, permission is requested here only if the caller passed false for the
            // extra, the device has a camera flash, and CAMERA is not yet granted. An absent extra
            // defaults to true, so no request is made.
            if (intent.getBooleanExtra("HAD_REQUEST_FLASH_PERMISSION", true).not() &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                if (!CameraPermissionRequest.isGranted(this, Manifest.permission.CAMERA)) {
                    val action = FlashStateObserver(this)
                    CameraPermissionRequest(this).apply {
                        addPermission(Manifest.permission.CAMERA)
                        request(PermissionResultCallback(4, this@LightSaberDetailActivity, action, false))
                    }
                }
            }
        }
    }

    override fun initView() {
        // A new detector replaces any previous shared instance. onResume registers this activity
        // with it, and onDestroy unregisters it from the SensorManager.
        ShakeDetector.instance = ShakeDetector()
        adBannerHelper.load()
        if (lightSaber.isDouble) {
            binding.groupSingleSaber.visibility = View.GONE
            binding.groupDoubleSaber.visibility = View.VISIBLE
            binding.ivDoubleSaberHandle.setImageResource(lightSaber.handleImageRes)
        } else {
            binding.groupSingleSaber.visibility = View.VISIBLE
            binding.groupDoubleSaber.visibility = View.GONE
            binding.ivSingleSaberHandle.setImageResource(lightSaber.handleImageRes)
        }
        // Types 0, 1 and 2 map to their own holders. Any other value, including negatives, falls
        // back to LightSaberFourViewHolder.
        viewHolder = when (lightSaber.type) {
            0 -> LightSaberOneViewHolder(binding)
            1 -> LightSaberTwoViewHolder(binding)
            2 -> LightSaberThreeViewHolder(binding)
            else -> LightSaberFourViewHolder(binding)
        }
        viewHolder?.bind()

        // The hide-controls button starts selected, so setViewGone(true) makes the operation group
        // visible. The sound and vibrate buttons take their stored settings.
        binding.btnGoneOperation.isSelected = true
        setViewGone(binding.btnGoneOperation.isSelected)
        binding.btnLightSaberOperationSound.isSelected =
            LightSaberSettings.lightSaberOperationIsOpenSound.value
        binding.btnLightSaberOperationVibrate.isSelected =
            LightSaberSettings.lightSaberOperationIsOpenVibrate.value
        // The maximum matches energy's initial 120, so the bar starts full.
        binding.energyValue.max = 120
        binding.energyValue.progress = energy
    }

    override fun createViewBinding(): ActivityLightSaberDetailBinding {
        return ActivityLightSaberDetailBinding.inflate(layoutInflater)
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        binding.apply {
            when (view) {
                btnBack -> finish()
                btnGoneOperation -> {
                    // Flips and stores the selection, then applies it: a selected button shows the
                    // operation group, as setViewGone defines.
                    btnGoneOperation.isSelected = !btnGoneOperation.isSelected
                    LightSaberSettings.lightSaberIsGoneOperation.value = btnGoneOperation.isSelected
                    setViewGone(btnGoneOperation.isSelected)
                    if (btnGoneOperation.isSelected) logLightSaberEvent("view_on")
                    else logLightSaberEvent("view_off")
                }

                viewShowColorSpace -> {
                    // Checked before the animation guard, so with no energy the dialog appears
                    // even while an animation runs.
                    if (energy <= 0) {
                        noEnergyTipDialog.show()
                        return
                    }
                    // Taps are ignored while the open animation or the fade is running, so show
                    // and hide sets never start on top of each other.
                    if (aniOpen.isAnimating || colorSeekBarFadeAnimator.isRunning) return
                    when (colorSeekBar.visibility) {
                        View.VISIBLE -> {
                            closeColorSeekBar()
                        }

                        else -> {
                            if (colorSeekBar.visibility != View.VISIBLE) {
                                // The blade show set and message run only when the holder reports
                                // an inactive saber. The open animation plays forward at speed 3
                                // either way, and closeColorSeekBar plays it back at -3.
                                if (viewHolder?.isActive() == false) {
                                    // 切换动画
                                    if (lightSaber.isDouble) {
                                        doubleShowSet.start()
                                    } else {
                                        singleShowSet.start()
                                    }
                                    handler.sendEmptyMessage(10001)
                                }
                                aniOpen.setSpeed(3f)
                                aniOpen.playAnimation()
                            }
                        }
                    }
                    // Logged after both opening and closing, but not when the energy or animation
                    // check rejected the tap.
                    logLightSaberEvent("color")
                }

                btnLightSaberOperationSound -> {
                    btnLightSaberOperationSound.isSelected = !btnLightSaberOperationSound.isSelected
                    LightSaberSettings.lightSaberOperationIsOpenSound.value =
                        btnLightSaberOperationSound.isSelected
                    // Sound starts only when it is not already playing and the blade is active.
                    // Turning it off pauses the current loop through resetTip, which also clears
                    // soundPlaying.
                    if (btnLightSaberOperationSound.isSelected) {
                        if (viewHolder != null) {
                            if (!soundPlaying && viewHolder?.isActive() == true) { // 未播放才播放
                                useSoundPlay()
                            }
                        }
                        logLightSaberEvent("sound_on")
                    } else {
                        if (viewHolder != null) {
                            if (soundPlaying && viewHolder?.isActive() == true) { // 需要停掉才停掉
                                resetTip()
                            }
                        }
                        logLightSaberEvent("sound_off")
                    }
                }

                btnLightSaberOperationFlash -> {
                    // With a lamp, the button flips and the setting is stored. Without one, the
                    // button is left unchanged and CAMERA is requested, with a FlashToggleListener
                    // over the binding handed to the callback.
                    if (flashLamp != null) {
                        btnLightSaberOperationFlash.isSelected =
                            !btnLightSaberOperationFlash.isSelected
                        LightSaberSettings.lightSaberOperationIsOpenFlash.value =
                            btnLightSaberOperationFlash.isSelected
                        if (btnLightSaberOperationFlash.isSelected) logLightSaberEvent("flash_on")
                        else logLightSaberEvent("flash_off")
                    } else {
                        val action = FlashToggleListener(binding)
                        CameraPermissionRequest(this@LightSaberDetailActivity).apply {
                            addPermission(Manifest.permission.CAMERA)
                            request(PermissionResultCallback(4, this@LightSaberDetailActivity, action, true))
                        }
                    }
                }

                btnLightSaberOperationVibrate -> {
                    btnLightSaberOperationVibrate.isSelected =
                        !btnLightSaberOperationVibrate.isSelected
                    LightSaberSettings.lightSaberOperationIsOpenVibrate.value =
                        btnLightSaberOperationVibrate.isSelected
                    // Same pattern as sound: start only when not vibrating and the blade is
                    // active, and stop only when vibrating and active. The setting is stored in
                    // every case.
                    if (btnLightSaberOperationVibrate.isSelected) {
                        if (viewHolder != null) {
                            if (!vibrating && viewHolder?.isActive() == true) { // 未在振动才振动
                                vibrate()
                            }
                        }
                        logLightSaberEvent("vibration_on")
                    } else {
                        if (viewHolder != null) {
                            if (vibrating && viewHolder?.isActive() == true) { // 在振动才关闭
                                stopVibration()
                            }
                        }
                        logLightSaberEvent("vibration_off")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Effects stop first, then views, ads, handler, stored color, sounds and animators are
        // released. The shake detector is unregistered after super.
        stopVibration()
        // The stop coroutine runs in a fresh IO scope rather than lifecycleScope, so the
        // activity's destruction does not cancel it.
        CoroutineScope(Dispatchers.IO).launch(
            Dispatchers.IO,
            CoroutineStart.DEFAULT,
            @Suppress("UNCHECKED_CAST")
            (LightSaberStopCoroutine(
                this@LightSaberDetailActivity,
                null,
            ) as suspend CoroutineScope.() -> Unit)
        )

        SoundManager.SoundEffect.pause(freeStreamId)
        SoundManager.SoundEffect.stop(freeStreamId)
        SoundManager.SoundEffect.pause(closeStreamId)
        SoundManager.SoundEffect.stop(closeStreamId)

        flashLamp?.cancelFlash()
        binding.apply {
            ivSingleSaberBg.clearColorFilter()
            aniOpen.clearAnimation()
            aniHandClick.clearAnimation()
        }
        viewHolder = null
        adBannerHelper.destroy()
        // Drops queued messages so none are delivered after the views are torn down.
        handler.removeCallbacksAndMessages(null)
        // The seek bar's current percentage is handed to LightSaberConfig together with the
        // selected saber.
        LightSaberConfig.saveSaberSetting(lightSaber, binding.colorSeekBar.positionPercentage)
        noEnergyTipDialog.dismiss()
        // Sounds are unloaded before the pool is released. onShake cannot reach the released pool
        // because onPause has already removed this listener.
        soundPool.unload(saberWaveSoundId)
        soundPool.unload(chargingSoundId)
        soundPool.release()
        if (colorChangeCount > 1) {
            logLightSaberEvent("color_change")
        }
        doubleShowSet.cancel()
        singleShowSet.cancel()
        singleHideSet.cancel()
        doubleHideSet.cancel()
        colorSeekBarFadeAnimator.cancel()
        scaleXAnimator?.cancel()
        scaleXAnimator = null
        scaleYAnimator?.cancel()
        scaleYAnimator = null
        tipAnimatorSet?.cancel()
        tipAnimatorSet = null
        super.onDestroy()
        // Uses the application context from SharedPrefsUtils rather than this activity to look up
        // the SensorManager.
        ShakeDetector.instance?.let { shakeDetector ->
            (SharedPrefsUtils.appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
                ?.unregisterListener(shakeDetector)
        }
    }

    override fun onFirstWindowFocus() {
        // Restores the color position per saber type, with a type-specific default when nothing is
        // stored, e.g. type 1 gives 71.38. Types outside 0..3 use 0.
        val fl = when (lightSaber.type) {
            0 -> SharedPrefsUtils.get(
                SharedPrefsUtils.appContext,
                "LIGHT_SABER_ONE",
                100f
            )

            1 -> SharedPrefsUtils.get(
                SharedPrefsUtils.appContext,
                "LIGHT_SABER_TWO",
                71.38f
            )

            2 -> SharedPrefsUtils.get(
                SharedPrefsUtils.appContext,
                "LIGHT_SABER_THREE",
                14.31f
            )

            3 -> SharedPrefsUtils.get(
                SharedPrefsUtils.appContext,
                "LIGHT_SABER_FOUR",
                42.87f
            )

            else -> 0F
        }
        binding.colorSeekBar.setPositionPercentageColor(fl)
        // Starts the hand hint animation once the window first has focus, alongside the tip pulse
        // below.
        binding.aniHandClick.playAnimation()

        // 提示动画
        scaleXAnimator =
            ObjectAnimator.ofFloat(binding.llTip, "scaleX", 0.9F, 1F)
        scaleYAnimator =
            ObjectAnimator.ofFloat(binding.llTip, "scaleY", 0.9F, 1F)

        // 设置动画重复模式为无限重复
        scaleXAnimator?.repeatCount = ObjectAnimator.INFINITE
        scaleXAnimator?.repeatMode = ObjectAnimator.REVERSE
        scaleYAnimator?.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator?.repeatMode = ObjectAnimator.REVERSE

        // 将水平和垂直动画包装到同一个 Set 中
        tipAnimatorSet = AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 1000
        }
        tipAnimatorSet?.start()
    }

    override fun onResume() {
        super.onResume()
        // Retries lamp creation once camera permission is granted, e.g. after the user accepted
        // the request from initListener or the flash button.
        if (flashLamp == null) {
            if (CameraPermissionRequest.isGranted(this, Manifest.permission.CAMERA)) {
                try {
                    flashLamp = FlashLamp.FlashLampM(this)
                } catch (_: Exception) {
                }
            }
        }
        adBannerHelper.resume()
        // 每次恢复为隐藏状态
        if (lightSaber.isDouble) {
            // Blades collapse to scale 0 on every resume, so the show sets grow them again from 0.
            binding.ivDoubleSaber.scaleY = 0f
            binding.ivDoubleSaberBg.scaleY = 0f
        } else {
            // 恢复单剑动画
            binding.ivSingleSaber.scaleY = 0f
            binding.ivSingleSaberBg.scaleY = 0f
        }
        // Paired with the removal in onPause.
        ShakeDetector.instance?.listeners?.add(this)
    }

    fun useTogetherOperate() {
        // isFirstResume is only cleared here, so the per-type event is logged once per activity
        // instance, not once per resume.
        if (isFirstResume) {
            when (lightSaber.type) {
                0 -> logLightSaberEvent("a")
                1 -> logLightSaberEvent("b")
                2 -> logLightSaberEvent("c")
                3 -> logLightSaberEvent("d")
            }
            isFirstResume = false
        }
        // Activation hides the tip and stops its infinite pulse.
        if (binding.groupTip.visibility == View.VISIBLE) {
            tipAnimatorSet?.cancel()
            binding.groupTip.visibility = View.GONE
        }
        viewHolder?.open()
        // The opening effect plays only when the sound button is selected. useSoundPlay and
        // vibrate then each check their own button again.
        lifecycleScope.launch {
            if (binding.btnLightSaberOperationSound.isSelected) {
                freeStreamId =
                    SoundManager.SoundEffect.SaberFreed.play(0)
            }
        }
        useSoundPlay()
        vibrate()
    }

    fun closeTogetherOperate() {
        // Mirrors useTogetherOperate: plays the close effect if sound is on, then stops vibration,
        // pauses the loop and cancels the flash.
        viewHolder?.close()
        lifecycleScope.launch {
            if (binding.btnLightSaberOperationSound.isSelected) {
                closeStreamId =
                    SoundManager.SoundEffect.SaberClose.play(0)
            }
        }
        stopVibration()
        resetTip()
        flashLamp?.cancelFlash()
    }

    override fun onStop() {
        super.onStop()
        // If the color bar is open and idle, the open animation is played backwards. All effects
        // then stop as in closeTogetherOperate, but without the close sound.
        if (binding.colorSeekBar.isVisible && !binding.aniOpen.isAnimating) {
            binding.aniOpen.setSpeed(-3f)
            binding.aniOpen.playAnimation()
        }
        viewHolder?.close()
        stopVibration()
        resetTip()
        flashLamp?.cancelFlash()
    }

    override fun onPause() {
        super.onPause()
        adBannerHelper.pause()
        ShakeDetector.instance?.listeners?.remove(this)
    }
    // endregion

    // region 具体操作方法
    // 用于关闭颜色选择
    fun closeColorSeekBar() {
        // The matching show set is cancelled before the hide set starts, because both animate the
        // same views' scaleY.
        if (binding.colorSeekBar.visibility == View.VISIBLE && !binding.aniOpen.isAnimating) {
            // 切换动画
            if (lightSaber.isDouble) {
                doubleShowSet.cancel()
                doubleHideSet.start()
            } else {
                singleShowSet.cancel()
                singleHideSet.start()
            }
            binding.aniOpen.setSpeed(-3f)
            binding.aniOpen.playAnimation()
        }
    }

    fun setViewGone(gone: Boolean) {
        // true makes the operation group visible and restores a bar hidden by the previous false
        // call. false hides both with INVISIBLE, which keeps their layout space.
        if (gone) {
            binding.groupNeedGone.visibility = View.VISIBLE
            if (colorSeekBarHidden) {
                colorSeekBarHidden = false
                binding.colorSeekBar.visibility = View.VISIBLE
            }
        } else {
            if (binding.colorSeekBar.visibility == View.VISIBLE) {
                colorSeekBarHidden = true
                binding.colorSeekBar.visibility = View.INVISIBLE
            }
            binding.groupNeedGone.visibility = View.INVISIBLE
        }
    }

    fun resetTip() {
        // Every type branch pauses the same stream id. The id is kept so useSoundPlay can stop it
        // before starting a new loop.
        soundPlaying = false
        when (lightSaber.type) {
            0 -> SoundManager.SoundEffect.pause(resetTipId)
            1 -> SoundManager.SoundEffect.pause(resetTipId)
            2, 3 -> SoundManager.SoundEffect.pause(resetTipId)
            else -> SoundManager.SoundEffect.pause(resetTipId)
        }
    }

    @SuppressLint("MissingPermission")
    fun vibrate() {
        // Gated on the vibrate button. vibrating is set before the vibrator null check, so it
        // reads true even when no vibrator exists.
        if (!binding.btnLightSaberOperationVibrate.isSelected) {
            return
        }
        vibrating = true
        val vibrator = vibrator ?: return
        // Any exception thrown by the system vibrate call is swallowed.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(vibrationEffect)
            else vibrator.vibrate(longArrayOf(10L, 2000L), 0)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopVibration() {
        // The flag is cleared first, so it is false even when there is no vibrator or cancel
        // throws.
        vibrating = false
        vibrator?.let {
            runCatching {
                it.cancel()
            }
        }
    }

    fun useSoundPlay() {
        // Gated on the sound button. soundPlaying is set on the caller's thread before the
        // coroutine runs.
        if (!binding.btnLightSaberOperationSound.isSelected) {
            return
        }
        soundPlaying = true
        // Runs on the IO dispatcher, so resetTipId is written off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            when (lightSaber.type) {
                0 -> {
                    if (resetTipId != 0) {
                        SoundManager.SoundEffect.stop(resetTipId)
                    }
                    resetTipId = SoundManager.SoundEffect.SaberOne.play(
                        -1
                    )
                }

                1 -> {
                    if (resetTipId != 0) {
                        SoundManager.SoundEffect.stop(resetTipId)
                    }
                    resetTipId = SoundManager.SoundEffect.SaberTwo.play(
                        -1
                    )
                }

                // Types 2 and 3 share the SaberThree loop, and unknown types use SaberOne like
                // type 0.
                2, 3 -> {
                    if (resetTipId != 0) {
                        SoundManager.SoundEffect.stop(resetTipId)
                    }
                    resetTipId = SoundManager.SoundEffect.SaberThree.play(
                        -1
                    )
                }

                else -> {
                    if (resetTipId != 0) {
                        SoundManager.SoundEffect.stop(resetTipId)
                    }
                    resetTipId = SoundManager.SoundEffect.SaberOne.play(
                        -1
                    )
                }
            }
        }
    }

    // 数据和event_action埋点
    fun logLightSaberEvent(action: String) {
        // Every UI action goes under the single lightsaber_click event, with the action passed as
        // the second argument.
        Analytics.logEvent("lightsaber_click", action)
    }
    // endregion

    companion object {
        /**
         * The receiver is a SoundPool sound id. It plays once (loop 0) at full volume on both
         * channels, priority 1 and normal rate, and does nothing when the sound button is off.
         */
        fun Int.playSoundIfEnabled(activity: LightSaberDetailActivity) {
            if (activity.binding.btnLightSaberOperationSound.isSelected) {
                activity.soundPool.play(this, 1F, 1F, 1, 0, 1F)
            }
        }
    }
}
