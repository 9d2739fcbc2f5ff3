/*
 * Runs a hair clipper prank. Tapping the clipper toggles a running state, kept as the selected
 * flag of ivLanveTraBtnOff, and fades the lit clipper parts in or out. While the clipper runs,
 * proximity readings start, resume or pause a looping shaving sound, and vibration follows both
 * that flag and the vibration preference. The camera button asks for CAMERA permission and then
 * shows a preview behind the clipper; the camera is released in onPause and reopened in onResume
 * if one was held. A hair-loss dialog and a once-per-process tutorial dialog are built lazily on
 * first show.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import analytics.Analytics
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.PixelFormat
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.altetia.LanveTraAnimListener
import app.altetia.LanveTraEndListener
import app.altetia.LanveTraSurfaceCallback
import app.media.PermissionResultCallback
import app.permissions.CameraPermissionRequest
import app.ui.SharedPrefsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLanveTraBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.HaircutTutorialViewPagerAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.DotLayoutPageCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayHaircutPopDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.SimulatedHairLossDialog
import app.device.DisplayUtils
import extensions.hideNavigationBar
import extensions.setViewInvisible
import extensions.setViewVisible
import kotlinx.coroutines.launch

class LanveTraActivity : BaseActivity<ActivityLanveTraBinding>() {
    /**
     * The dialog opens on page 1 with the yellow button selected when isShowYellowHair is set, and
     * otherwise on page 0 with the black button selected. Clipping is turned off so the popup
     * window may extend past the screen edges.
     */
    val hairLossDialog by lazy {
        SimulatedHairLossDialog(this).apply {
            popupWindow.isClippingEnabled = false
            binding.simulatedHairLossViewPager.adapter = HaircutTutorialViewPagerAdapter(
                this@LanveTraActivity,
                arrayListOf(
                    HaircutTutorialViewPagerAdapter.LayoutHaircutTutorialBlackHairFragment(),
                    HaircutTutorialViewPagerAdapter.LayoutHaircutTutorialYellowHairFragment(),
                )
            )
            binding.simulatedHairLossViewPager.registerOnPageChangeCallback(
                SimulatedHairLossDialog.PageListener(this)
            )
            if (AppPreferences.HairSettings.isShowYellowHair.value) {
                binding.btnSelectBlackHair.isSelected = false
                binding.btnSelectYellowHair.isSelected = true
                binding.simulatedHairLossViewPager.currentItem = 1
            } else {
                binding.btnSelectBlackHair.isSelected = true
                binding.btnSelectYellowHair.isSelected = false
                binding.simulatedHairLossViewPager.currentItem = 0
            }
        }
    }
    /**
     * The two-page tutorial (pages 1 and 3, the tabs its top bar has), shown once per run unless
     * its never-show box was ticked.
     */
    val tutorialDialog by lazy {
        HowToPlayHaircutPopDialog(this).apply {
            binding.haircutTutorialViewPager.adapter = HaircutTutorialViewPagerAdapter(
                this@LanveTraActivity,
                arrayListOf(
                    HaircutTutorialViewPagerAdapter.LayoutHaircutTutorial1Fragment(),
                    HaircutTutorialViewPagerAdapter.LayoutHaircutTutorial3Fragment(),
                )
            )
            binding.haircutTutorialViewPager.registerOnPageChangeCallback(DotLayoutPageCallback(this))
        }
    }
    /**
     * Enlarges the clipper to 110% in 200 ms when the button group is hidden, and reverse() plays
     * it back to 100% when the group returns. scaleYAnimator is always driven in step with it.
     */
    val scaleXAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.clHairCut, "scaleX", 1f, 1.1f
        ).apply {
            duration = 200
        }
    }
    val scaleYAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.clHairCut,
            "scaleY", 1f, 1.1f
        ).apply {
            duration = 200
        }
    }
    /**
     * The lazy initializer is the factory function object, so one PatternVibration is built on
     * first use. Only the API 26 and above path reads it.
     */
    val vibrationPattern by lazy(LazyThreadSafetyMode.PUBLICATION, LanveTraToolFactory.INSTANCE)
    /**
     * The as? casts yield null when a service is missing. Every use below goes through ?., so a
     * missing sensor or vibrator only skips that feature.
     */
    val sensorManager by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getSystemService(SENSOR_SERVICE) as? SensorManager
    }
    val proximitySensor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }
    val vibrator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getSystemService(VIBRATOR_SERVICE) as? Vibrator
    }
    /**
     * Swings the middle part 5 px each way in 150 ms cycles, repeating until cancelled.
     */
    val middleShakeAnimator: ObjectAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivLanveTraMiddle, "translationX", 5f, -5f, 5f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 150
        }
    }
    val btnOnFadeInAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivLanveTraBtnOn, "alpha", 0f, 1f
        )
    }
    val btnOnFadeOutAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivLanveTraBtnOn, "alpha", 1f, 0f
        )
    }
    val topOnFadeInAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivLanveTraTopOn, "alpha", 0f, 1f
        )
    }
    val topOnFadeOutAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivLanveTraTopOn, "alpha", 1f, 0f
        )
    }
    /**
     * Fades the flash in, holds it, and fades it out within each 800 ms cycle, repeating until
     * cancelled.
     */
    val flashBlinkAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.ivFlash, "alpha", 0f, 1f, 1f, 0f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 800
        }
    }
    /**
     * The set's 1000 ms duration replaces the durations of both fade animators, so the button and
     * the top glow reach full alpha together.
     */
    val onFadeInSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimatorSet().apply {
            duration = 1000
            playTogether(btnOnFadeInAnimator, topOnFadeInAnimator)
            addListener(LanveTraEndListener(this@LanveTraActivity))
        }
    }
    val onFadeOutSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AnimatorSet().apply {
            duration = 1000
            playTogether(btnOnFadeOutAnimator, topOnFadeOutAnimator)
            addListener(LanveTraAnimListener(this@LanveTraActivity))
        }
    }

    /**
     * Null whenever no camera is held: before the first successful open, after onPause releases
     * it, and after a failed reopen.
     */
    var camera: Camera? = null

    /**
     * Set only when onPause actually released a camera, so onResume reopens one only for a screen
     * that had it. It is cleared before the reopen is tried.
     */
    private var cameraReleasedOnPause = false

    /**
     * Stream ids returned by SoundManager. clickTipIndexB holds the looping shaving stream and
     * stays 0 until that stream is first started; sensorChange uses this to choose between play
     * and resume.
     */
    var clickTipIndexA = 0
    var clickTipIndexB = 0
    var sensorListener: SensorEventListener? = null

    override fun createViewBinding(): ActivityLanveTraBinding {
        return ActivityLanveTraBinding.inflate(layoutInflater)
    }

    override fun getClickViews(): Array<out View?> {
        return arrayOf(
            binding.btnClose,
            binding.btnVibrate,
            binding.btnHairTrick,
            binding.viewHairOn,
            binding.clRoot,
            binding.btnGoneOperation,
            binding.btnCamera,
        )
    }

    /**
     * Turns the preview upright for portrait and takes the first preview size.
     */
    private fun setUpPreview(cam: Camera) {
        // Rotates the preview by 90 degrees so the frames appear upright in portrait.
        cam.setDisplayOrientation(90)
        val parameters = cam.parameters
        // The first entry of supportedPreviewSizes is taken as is, and the list
        // order depends on the device. An empty list throws here, and the callers'
        // catch handles it.
        val firstSize = parameters.supportedPreviewSizes[0]
        parameters.setPreviewSize(firstSize.width, firstSize.height)
        cam.parameters = parameters
    }

    /**
     * Opens and sets up the camera on the first call that succeeds, and later calls only flip the
     * preview between visible and invisible. The selected state of btnCamera records whether the
     * preview is shown, and the logged event reflects that state after the call.
     */
    fun toggleCamera() {
        run cameraSetup@{
            if (camera == null) {
                try {
                    // Camera.open() returns null on a device without a back-facing camera. In that
                    // case the preview setup is skipped and only the visibility toggle below runs.
                    camera = Camera.open()
                    camera?.let { cam -> setUpPreview(cam) }
                    binding.surface.holder.setFixedSize(
                        Resources.getSystem().displayMetrics.widthPixels,
                        DisplayUtils.getScreenHeight()
                    )
                    binding.surface.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
                    binding.surface.holder.setFormat(PixelFormat.TRANSPARENT)
                    // The surface callback is added only on this first-open path, so repeated
                    // toggles add no further callbacks to the holder.
                    binding.surface.holder.addCallback(LanveTraSurfaceCallback(this))
                } catch (e: Exception) {
                    // A failed camera setup leaves the button state unchanged but still logs it
                    binding.surface.setViewInvisible()
                    return@cameraSetup
                }
                if (!binding.btnCamera.isSelected) {
                    binding.surface.setViewVisible()
                } else {
                    binding.surface.setViewInvisible()
                }
                binding.btnCamera.isSelected = !binding.btnCamera.isSelected
            } else {
                if (!binding.btnCamera.isSelected) {
                    binding.surface.setViewVisible()
                } else {
                    binding.surface.setViewInvisible()
                }
                binding.btnCamera.isSelected = !binding.btnCamera.isSelected
            }
        }
        val cameraEvent = if (binding.btnCamera.isSelected) {
            "camera_on"
        } else {
            "camera_off"
        }
        Analytics.logEvent("clipper_use", cameraEvent)
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        if (view == binding.btnClose) {
            finish()
        } else if (view == binding.btnVibrate) {
            // Flips the stored preference and mirrors it on the button. Vibration starts only if
            // it is now on and the clipper is running; otherwise any vibration is cancelled.
            AppPreferences.VibrationSettings.vibrate.value = !AppPreferences.VibrationSettings.isVibrateEnabled()
            binding.btnVibrate.isSelected = AppPreferences.VibrationSettings.isVibrateEnabled()
            Analytics.logEvent(
                "clipper_use",
                if (AppPreferences.VibrationSettings.isVibrateEnabled()) "vibration_on" else "vibration_off",
            )
            if (binding.btnVibrate.isSelected && binding.ivLanveTraBtnOff.isSelected) {
                vibrate()
            } else {
                stopVibration()
            }
        } else if (view == binding.btnHairTrick) {
            hairLossDialog.show()
        } else if (view == binding.viewHairOn) {
            // A selected ivLanveTraBtnOff means the clipper is running. Vibration and the
            // proximity sensor both check this flag.
            binding.ivLanveTraBtnOff.isSelected = !binding.ivLanveTraBtnOff.isSelected
            val eventName = if (binding.ivLanveTraBtnOff.isSelected) "on" else "off"
            Analytics.logEvent("clipper_use", eventName)
            // The opposite set is cancelled first, so a fade-in and a fade-out never animate the
            // same views' alpha at once, for example when the clipper is tapped twice within one
            // second.
            val instance = if (binding.ivLanveTraBtnOff.isSelected) {
                onFadeOutSet.cancel()
                onFadeInSet
            } else {
                onFadeInSet.cancel()
                onFadeOutSet
            }
            instance.start()
        } else if (view == binding.btnGoneOperation) {
            val scaleX = this.scaleXAnimator
            // If the group is visible, enlarge the clipper and hide the controls; if it is hidden,
            // shrink the clipper back and show them. btnGoneOperation is selected while the
            // controls are shown.
            if (binding.btnGroup.visibility == View.VISIBLE) {
                scaleYAnimator.start()
                scaleX.start()
                binding.btnGroup.visibility = View.INVISIBLE
            } else {
                scaleYAnimator.reverse()
                scaleX.reverse()
                binding.btnGroup.visibility = View.VISIBLE
            }
            binding.btnGoneOperation.isSelected = !binding.btnGoneOperation.isSelected
        } else if (view == binding.clRoot) {
            // Tapping the background only brings the controls back; it never hides them.
            if (binding.btnGroup.visibility != View.VISIBLE) {
                scaleYAnimator.reverse()
                scaleXAnimator.reverse()
                binding.btnGroup.visibility = View.VISIBLE
                binding.btnGoneOperation.isSelected = true
            }
        } else if (view == binding.btnCamera) {
            // Without permission, the tap logs camera_none and asks for it. The camera is toggled
            // only when the result is exactly true, so a denied or null result leaves it
            // untouched.
            if (!CameraPermissionRequest.isGranted(
                    SharedPrefsUtils.appContext,
                    Manifest.permission.CAMERA,
                )
            ) {
                Analytics.logEvent("clipper_use", "camera_none")
                CameraPermissionRequest(this).apply {
                    addPermission(Manifest.permission.CAMERA)
                }.request(PermissionResultCallback(5, this, { granted: Boolean? ->
                    if (granted == true) {
                        toggleCamera()
                    }
                }, true))
            } else {
                toggleCamera()
            }
        }
    }

    override fun initView() {
        // DATA caches the retrieved image data on disk before decoding, and dontAnimate shows each
        // image without a transition.
        val cacheStrategy = DiskCacheStrategy.DATA
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_bottom)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivLanveTraBottom)
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_middle)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivLanveTraMiddle)
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_top_off)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivLanveTraTopOff)
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_top_off)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivLanveTraTopOff)
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_top_on)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivLanveTraTopOn)
        Glide.with(this)
            .load(R.drawable.pic_hair_clipper_flash)
            .diskCacheStrategy(cacheStrategy)
            .dontAnimate()
            .into(binding.ivFlash)
        binding.btnVibrate.isSelected = AppPreferences.VibrationSettings.isVibrateEnabled()
        DisplayUtils.enterImmersiveMode(this)
        // Matches the visible button group at start, and onClickView keeps this flag tied to that
        // visibility.
        binding.btnGoneOperation.isSelected = true
        // The flag is set before the dialog shows, so a later start of this screen in this process
        // won't show the tutorial again. The neverShow preference suppresses it entirely.
        if (!AppPreferences.HaircutTutorialSettings.neverShowTutorialPopDialog.value && !AppPreferences.HaircutTutorialSettings.isTutorialPopDialogSkipped) {
            AppPreferences.HaircutTutorialSettings.isTutorialPopDialogSkipped = true
            binding.root.post { this.tutorialDialog.show() }
        }
    }

    fun stopVibration() {
        vibrator?.let {
            runCatching {
                it.cancel()
            }
        }
    }

    fun vibrate() {
        if (AppPreferences.VibrationSettings.isVibrateEnabled()) {
            vibrator?.apply {
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrate(vibrationPattern.patternEffect)
                    } else {
                        // Before API 26, the pattern is 10 ms off then 2000 ms on. Repeat index 0
                        // loops it from the start until cancel() is called through stopVibration.
                        vibrate(longArrayOf(10L, 2000L), 0)
                    }
                }
            }
        }
    }

    override fun initListener() {
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                // Readings are ignored while the clipper is off. Each accepted reading launches
                // its own coroutine on lifecycleScope, which runs on the main dispatcher.
                if (binding.ivLanveTraBtnOff.isSelected && event != null) {
                    lifecycleScope.launch { sensorChange(event, this@LanveTraActivity) }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        // The listener is unregistered only in onDestroy, not in onPause, so readings keep
        // arriving while the screen is paused.
        sensorManager?.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onResume() {
        super.onResume()
        DisplayUtils.enterImmersiveMode(this)
        // The flag is cleared before reopening, so a failed reopen is not retried on the next
        // resume; after a failure camera stays null and onPause won't set the flag again.
        if (cameraReleasedOnPause) {
            cameraReleasedOnPause = false
            reopenCamera()
        }
    }

    private fun reopenCamera() {
        try {
            camera = Camera.open()
            camera?.let { cam ->
                setUpPreview(cam)
                val holder = binding.surface.holder
                // setPreviewDisplay is called only when the surface is valid; otherwise the camera
                // is opened here without a display attached.
                if (holder.surface?.isValid == true) {
                    cam.setPreviewDisplay(holder)
                }
            }
        } catch (e: Exception) {
            // Any failure releases whatever was opened and leaves camera null.
            camera?.release()
            camera = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus restarts the preview when it is meant to be visible. A failure to start
        // it is ignored.
        if (hasFocus) {
            window.decorView.hideNavigationBar()
            if (binding.surface.isVisible) {
                try {
                    camera?.startPreview()
                } catch (e: Exception) {
                }
            }
        }
        DisplayUtils.enterImmersiveMode(this)
    }

    override fun onPause() {
        super.onPause()
        DisplayUtils.enterImmersiveMode(this)
        // The preview is stopped before release. The camera is freed on every pause so other apps
        // can open it, and the flag lets onResume reopen it.
        if (binding.surface.isVisible) {
            camera?.stopPreview()
        }
        if (camera != null) {
            camera?.release()
            camera = null
            cameraReleasedOnPause = true
        }
    }

    override fun onDestroy() {
        camera?.release()
        camera = null
        sensorManager?.unregisterListener(sensorListener)
        // Both stored streams are paused and then stopped; an index still at 0 refers to no stream
        // started here.
        SoundManager.SoundEffect.pause(clickTipIndexA)
        SoundManager.SoundEffect.stop(clickTipIndexA)
        SoundManager.SoundEffect.pause(clickTipIndexB)
        SoundManager.SoundEffect.stop(clickTipIndexB)
        scaleXAnimator.cancel()
        scaleYAnimator.cancel()
        flashBlinkAnimator.cancel()
        onFadeInSet.cancel()
        topOnFadeOutAnimator.cancel()
        middleShakeAnimator.cancel()
        stopVibration()
        super.onDestroy()
    }

    companion object {
        const val PLACEHOLDER_INDEX = 0
    }

    suspend fun sensorChange(event: SensorEvent, context: LanveTraActivity) {
        // The proximity value in values[0] is compared with the sensor's maximum range. Example:
        // with a maximum of 5.0, a reading of 0.0 counts as near and plays or resumes the shaving
        // loop, while a reading of 5.0 is not below the maximum and pauses the stream.
        val proximity = event.values[0]
        val sensor: Float? = context.proximitySensor?.maximumRange
        when {
            // With no proximity sensor, nothing happens.
            sensor == null -> false
            proximity < sensor -> {
                // A positive id means the loop was started before, so it is resumed rather than
                // started a second time. The first start stores the new id returned by
                // Shaving.play, which is called with -1.
                if (context.clickTipIndexB > 0) {
                    SoundManager.soundPool.resume(context.clickTipIndexB)
                } else {
                    context.clickTipIndexB =
                        SoundManager.SoundEffect.Shaving.play(
                            -1
                        )
                }
            }

            else -> SoundManager.SoundEffect.pause(
                context.clickTipIndexB)
        }
    }

    /**
     * A function object that returns a fresh PatternVibration on each invoke. The private
     * constructor leaves INSTANCE as the only instance, and it serves as the initializer of
     * vibrationPattern.
     */
    class LanveTraToolFactory private constructor() : () -> AppPreferences.VibrationSettings.PatternVibration {
        override fun invoke(): AppPreferences.VibrationSettings.PatternVibration {
            return AppPreferences.VibrationSettings.PatternVibration()
        }
        companion object {
            val INSTANCE = LanveTraToolFactory()
        }
    }
}

