/*
 * Runs a taser prank screen. Pressing the switch sets switchActive, sends message 10001 to a
 * SafeHandler and, while energy is above zero, shows the lightning and flash views, launches the
 * shock sound and starts vibration; releasing undoes each effect. The four option buttons flip
 * isSelected, save it to AppPreferences.TaserSettings and log a taser_click event. The sound and
 * vibrate options also start or stop their effect while the switch is held. switchActive,
 * soundTipShown, tipCount and vibrating are shared by the touch listener, the option clicks and
 * onDestroy.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.BannerAdController
import analytics.Analytics
import app.media.PermissionResultCallback
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityShockTaserDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.ShockTaserNoEnergyTipDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.utils.FlashLamp
import kotlinx.coroutines.launch
import app.permissions.CameraPermissionRequest
import app.altetia.ShockFlashToggleHandler
import app.altetia.ShockSoundPlayCoroutine

class ShockTaserDetailActivity : BaseActivity<ActivityShockTaserDetailBinding>() {

    var switchPressed = false
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; the sound and vibrate option clicks
     * check it so their effect changes only while the switch is held.
     */
    var switchActive = false
    /**
     * tipCount holds the stream id of the looping Shock sound, which pause and stop receive
     * later. soundTipShown is true while that looped play is considered running.
     */
    var tipCount = 0
    var soundTipShown = false

    /**
     * Created on first .value access and bound to binding.bannerAd, so binding must already exist;
     * initListener loads it, and onPause, onResume and onDestroy drive its lifecycle.
     */
    val adHelper: Lazy<BannerAdController> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(binding.bannerAd, this, "Adaptive_Taser", "99prank_taser")
    }

    /**
     * Animates clShockTaser from 1 to 1.15 on both axes in 500 ms; scaleDownAnimator is the exact
     * reverse, and each begins from its fixed start value, so starting one snaps the view to that
     * scale first.
     */
    val scaleUpAnimator: Lazy<AnimatorSet> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.clShockTaser, "scaleX", 1f, 1.15f),
                ObjectAnimator.ofFloat(binding.clShockTaser, "scaleY", 1f, 1.15f)
            )
            duration = 500
        }
    }

    val scaleDownAnimator: Lazy<AnimatorSet> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.clShockTaser, "scaleX", 1.15f, 1f),
                ObjectAnimator.ofFloat(binding.clShockTaser, "scaleY", 1.15f, 1f)
            )
            duration = 500
        }
    }

    /**
     * The safe cast gives null when the service is unavailable, and every later use goes through
     * ?., so vibration is then silently skipped.
     */
    val vibrator: Lazy<Vibrator?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    /**
     * ShockTaserHelperFactory builds the PatternVibration whose patternEffect startVibration plays
     * on API 26 and later.
     */
    val vibrationPattern: Lazy<AppPreferences.VibrationSettings.PatternVibration> =
        lazy(LazyThreadSafetyMode.PUBLICATION, ShockTaserHelperFactory)

    /**
     * Set true by startVibration only when the vibrate option is selected, and false by
     * stopVibration; the vibrate click checks it so it does not start a second vibration.
     */
    var vibrating: Boolean = false

    /**
     * Starts at 60, the same value initView sets as energyValue.max, so the bar begins full.
     */
    var energy: Int = 60

    val energyIntervalMillis = 100L

    val noEnergyDialog by lazy {
        ShockTaserNoEnergyTipDialog(this, ShockTaserChargeAdAction(this))
    }

    /**
     * The callback receives message 10001 sent on each press; onDestroy removes every pending
     * callback and message by passing a null token.
     */
    val handler: Lazy<SafeHandler> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(this, ShockTaserHandlerCallback(this))
    }

    /**
     * Construction errors become null. A null lamp makes the flash option go through a camera
     * permission request, and onResume tries again once permission is granted.
     */
    var flashLamp: FlashLamp.FlashLampM? = try {
        FlashLamp.FlashLampM(this)
    } catch (e: Exception) {
        null
    }

    override fun getClickViews(): Array<out android.view.View> =
        arrayOf(
            binding.btnBack,
            binding.btnGoneOperation,
            binding.btnShockTaserOperationSound,
            binding.btnShockTaserOperationFlash,
            binding.btnShockTaserOperationVibrate
        )

    override fun onClickView(view: android.view.View) {
        super.onClickView(view)
        when (view) {
            binding.btnBack -> finish()
            binding.btnGoneOperation -> {
                // apply flips isSelected and returns the same button, so openGone.isSelected is
                // already the new state.
                val openGone = binding.btnGoneOperation.apply { isSelected = !isSelected }

                AppPreferences.TaserSettings.shockTaserIsGoneOperation.value =
                    openGone.isSelected
                // INVISIBLE rather than GONE keeps the group's layout space, so the other views do
                // not move when it hides.
                if (openGone.isSelected) {
                    binding.groupNeedGone.visibility = android.view.View.VISIBLE

                } else {
                    binding.groupNeedGone.visibility = android.view.View.INVISIBLE


                }
                // Turning the option off scales up and turning it on scales down. initView
                // likewise scales up at start only when it is off.
                if (!openGone.isSelected) {
                    Analytics.logEvent("taser_click", "view_off")
                    scaleUpAnimator.value.start()
                } else {
                    Analytics.logEvent("taser_click", "view_on")
                    scaleDownAnimator.value.start()
                }
            }

            binding.btnShockTaserOperationSound -> {
                val open = binding.btnShockTaserOperationSound.apply { isSelected = !isSelected }
                AppPreferences.TaserSettings.shockTaserOperationIsOpenSound.value =
                    open.isSelected
                if (open.isSelected) {
                    Analytics.logEvent("taser_click", "sound_on")
                    // Starts sound only when no looped play is marked running and the switch is
                    // held. Launching on lifecycleScope ties the coroutine to the activity
                    // lifecycle.
                    if (soundTipShown.not() && switchActive) {
                        lifecycleScope.launch {
                            ShockSoundPlayCoroutine(this@ShockTaserDetailActivity)()
                        }
                    }
                } else {
                    // Clears soundTipShown before pausing the stream in tipCount, so turning the
                    // option back on while held can start sound again.
                    if (soundTipShown && switchActive) {
                        soundTipShown = false

                        SoundManager.SoundEffect.pause(tipCount)
                    }
                    Analytics.logEvent("taser_click", "sound_off")
                }

            }

            binding.btnShockTaserOperationFlash -> {

                // Without a lamp, the button and preference change only inside the callback, and
                // only when the result is exactly true; false or null leaves them untouched.
                if (flashLamp == null) {
                    val onPermissionResult: (Boolean?) -> Unit = {
                        if (it == true) {
                            val open =
                                binding.btnShockTaserOperationFlash.apply { isSelected = !isSelected }
                            AppPreferences.TaserSettings.shockTaserOperationIsOpenFlash.value =
                                open.isSelected
                            if (open.isSelected) {
                                Analytics.logEvent("taser_click", "flash_on")
                            } else {
                                Analytics.logEvent("taser_click", "flash_off")
                            }
                        }
                    }
                    val permissionRequest = CameraPermissionRequest(this)
                    permissionRequest.addPermission(Manifest.permission.CAMERA)
                    permissionRequest.request(
                        PermissionResultCallback(3, this, onPermissionResult, true)
                    )
                } else {
                    val open =
                        binding.btnShockTaserOperationFlash.apply { isSelected = !isSelected }
                    AppPreferences.TaserSettings.shockTaserOperationIsOpenFlash.value =
                        open.isSelected
                    if (open.isSelected) {
                        Analytics.logEvent("taser_click", "flash_on")
                    } else {
                        Analytics.logEvent("taser_click", "flash_off")
                    }
                }
            }

            binding.btnShockTaserOperationVibrate -> {
                val open = binding.btnShockTaserOperationVibrate.apply { isSelected = !isSelected }
                AppPreferences.TaserSettings.shockTaserOperationIsOpenVibrate.value =
                    open.isSelected
                if (open.isSelected) {
                    Analytics.logEvent("taser_click", "vibration_on")
                    // Vibration starts mid-press only if it is not already running and the switch
                    // is held; startVibration rechecks that the option is selected.
                    if (vibrating.not() && switchActive) {
                        startVibration()
                    }
                } else {
                    if (vibrating && switchActive) {
                        stopVibration()
                    }
                    Analytics.logEvent("taser_click", "vibration_off")
                }
            }
        }

    }

    /**
     * Each .value here creates its lazy if it was never used, so the animators, ad controller and
     * handler are built just to be released. Vibration stops, then the tipCount stream is paused
     * and stopped, before super.onDestroy.
     */
    override fun onDestroy() {
        scaleUpAnimator.value.cancel()
        scaleDownAnimator.value.cancel()
        adHelper.value.destroy()
        handler.value.removeCallbacksAndMessages(null)
        binding.aniLightning.apply {
            visibility = android.view.View.GONE
            cancelAnimation()
        }
        binding.aniFlash.apply {
            visibility = android.view.View.GONE
            cancelAnimation()
        }
        binding.clShockTaser.clearAnimation()
        stopVibration()
        SoundManager.SoundEffect.pause(tipCount)
        soundTipShown = false
        SoundManager.SoundEffect.stop(tipCount)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adHelper.value.pause()
    }

    override fun onResume() {
        super.onResume()
        // Builds the lamp again when permission has since been granted; a failed build leaves it
        // null for the next resume.
        if (flashLamp == null) {
            // 有相机权限
            if (CameraPermissionRequest.isGranted(this, Manifest.permission.CAMERA)) {
                flashLamp = try {
                    FlashLamp.FlashLampM(this)
                } catch (e: Exception) {
                    null
                }
            }
        }
        adHelper.value.resume()

    }

    override fun initListener() {
        adHelper.value.load()
        binding.ivShockTaserSwitch.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.ivShockTaserSwitch.isPressed = true

                    switchActive = true
                    // Sent on every press, even at zero energy; only the effects below depend on
                    // energy.
                    handler.value.sendEmptyMessage(10001)
                    // With energy at 0 the switch still counts as active, but no animation, sound
                    // or vibration starts.
                    if (energy > 0) {
                        binding.aniLightning.apply {
                            visibility = android.view.View.VISIBLE
                            playAnimation()
                        }
                        binding.aniFlash.apply {
                            visibility = android.view.View.VISIBLE
                            playAnimation()
                        }
                        lifecycleScope.launch {
                            ShockSoundPlayCoroutine(this@ShockTaserDetailActivity)()
                        }
                        startVibration()
                    }

                }

                // UP and CANCEL are handled alike, so a gesture taken over by a parent view still
                // stops every effect.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.ivShockTaserSwitch.isPressed = false
                    if (switchActive) {
                        switchActive = false
                    }
                    binding.aniLightning.apply {
                        visibility = android.view.View.GONE
                        cancelAnimation()
                    }
                    binding.aniFlash.apply {
                        visibility = android.view.View.GONE
                        cancelAnimation()
                    }
                    stopVibration()

                    // Pauses whatever stream id tipCount holds, even if no sound started on this
                    // press.
                    SoundManager.SoundEffect.pause(tipCount)
                    soundTipShown = false
                }

                else -> {
                    // DOWN returns true, which makes this view the touch target so the later UP or
                    // CANCEL reaches it; other actions such as MOVE report not consumed.
                    return@setOnTouchListener false
                }
            }
            return@setOnTouchListener true
        }
    }

    override fun initView() {
        binding.btnGoneOperation.isSelected =
            AppPreferences.TaserSettings.shockTaserIsGoneOperation.value
        if (binding.btnGoneOperation.isSelected) {
            binding.groupNeedGone.visibility = android.view.View.VISIBLE
        } else {
            binding.groupNeedGone.visibility = android.view.View.INVISIBLE
        }

        // Posting defers the start until the view has been laid out, and it scales up only when
        // the option is off, as in onClickView.
        binding.clShockTaser.post {
            if (!binding.btnGoneOperation.isSelected) {
                scaleUpAnimator.value.start()
            }
        }

        binding.btnShockTaserOperationSound.isSelected =
            AppPreferences.TaserSettings.shockTaserOperationIsOpenSound.value
        binding.btnShockTaserOperationVibrate.isSelected =
            AppPreferences.TaserSettings.shockTaserOperationIsOpenVibrate.value
        // A max of 60 matches energy's start value, so the bar opens full, e.g. progress 60 of 60.
        binding.energyValue.max = 60
        binding.energyValue.progress = energy

        // Without a lamp the flash button stays unselected, whatever the saved preference says.
        if (flashLamp != null) {
            binding.btnShockTaserOperationFlash.isSelected =
                AppPreferences.TaserSettings.shockTaserOperationIsOpenFlash.value
        } else {
            // The extra defaults to true, so this asks only when the caller explicitly passed
            // false and the device reports a camera flash.
            if (intent.getBooleanExtra("HAD_REQUEST_FLASH_PERMISSION", true)
                    .not() && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                // Ask for the camera permission so the flash can be used
                if (CameraPermissionRequest.isGranted(this, Manifest.permission.CAMERA).not()) {
                    val onPermissionResult = ShockFlashToggleHandler(this)
                    val permissionRequest = CameraPermissionRequest(this)
                    permissionRequest.addPermission(Manifest.permission.CAMERA)
                    permissionRequest.request(
                        PermissionResultCallback(3, this, onPermissionResult, false)
                    )
                }

            }
        }
    }

    override fun createViewBinding() = ActivityShockTaserDetailBinding.inflate(layoutInflater)

    fun startVibration() {
        // Does nothing unless the vibrate option is selected. Exceptions from the vibrate call are
        // swallowed by runCatching, while vibrating stays true.
        if (binding.btnShockTaserOperationVibrate.isSelected) {
            vibrating = true
            vibrator.value?.runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(vibrationPattern.value.patternEffect)
                } else {
                    // Before API 26 this pattern waits 10 ms, vibrates 2000 ms, and repeats from
                    // index 0 until cancel is called.
                    vibrate(longArrayOf(10, 2000), 0)
                }
            }
        }
    }

    fun stopVibration() {
        // Clears the flag before cancelling, so it is false even when there is no vibrator;
        // onDestroy and ACTION_UP call this whether or not vibration started.
        vibrating = false
        vibrator.value?.runCatching {
            vibrator.value?.cancel()
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

}
