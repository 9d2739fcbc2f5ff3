/*
 * Shows a live camera preview under a broken-screen overlay whose style comes from the drawable id
 * in the start intent; tapping the overlay plays a gunshot sound or runs an explosion animation.
 * The camera sits in a replaceable lazy holder, so it is opened on first use and can be opened
 * again later. onPause releases it and installs a fresh holder, and onResume then reopens it and
 * restarts the preview. The sound ids are written by the helper classes and read in onDestroy,
 * which stops both sounds and releases the camera.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityCameraBrokenBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ViewStubExplosionBrokenScreenBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import kotlinx.coroutines.launch
import model.BrokenScreen

class CameraBrokenActivity : BaseActivity<ActivityCameraBrokenBinding>() {
    companion object {
        /**
         * Sound id held until a sound is played, so onDestroy can pass it to stop even if the user
         * never tapped.
         */
        const val INITIAL_VALUE = 0

        /**
         * Opens the camera prank in the style of that style picture (shot or explosion).
         */
        fun start(activity: Activity, styleResId: Int) {
            activity.startActivity(
                Intent(activity, CameraBrokenActivity::class.java)
                    .putExtra("IntentKeyBrokenStyleResourcesId", styleResId)
            )
        }
    }

    override fun createViewBinding() = ActivityCameraBrokenBinding.inflate(layoutInflater)

    /**
     * Opens the default camera and turns its preview 90 degrees for a portrait screen; any failure
     * gives null, which is why every caller goes through ?. and simply shows no preview.
     */
    private fun openCamera(): Camera? =
        try {
            Camera.open().apply {
                setDisplayOrientation(90)
            }
        } catch (e: Throwable) {
            null
        }

    /**
     * A var so onPause can swap in a new lazy; in PUBLICATION mode concurrent first reads may each
     * call openCamera, but only the first result is kept.
     */
    private var cameraHolder = lazy(LazyThreadSafetyMode.PUBLICATION, ::openCamera)

    /**
     * Set only when an opened camera was really released, so the first onResume after creation
     * does nothing and the preview from initView is left alone.
     */
    private var cameraReleasedOnPause = false

    /**
     * Frees the camera for other apps while the screen is away; onResume opens it again.
     */
    override fun onPause() {
        super.onPause()
        if (cameraHolder.isInitialized()) {
            cameraHolder.value?.release()
            // Without the new holder, the next read would return the released camera instead of
            // calling openCamera again.
            cameraHolder = lazy(LazyThreadSafetyMode.PUBLICATION, ::openCamera)
            cameraReleasedOnPause = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (cameraReleasedOnPause) {
            cameraReleasedOnPause = false
            try {
                cameraHolder.value?.run {
                    // If the surface still exists it is attached at once; otherwise surfaceCreated
                    // reads this same new camera from the holder and attaches it later.
                    if (binding.surfaceView.holder.surface?.isValid == true) setPreviewDisplay(binding.surfaceView.holder)
                    startPreview()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var gunshotSoundId = INITIAL_VALUE

    var bombSoundId = INITIAL_VALUE

    override fun onDestroy() {
        SoundManager.SoundEffect.stop(bombSoundId)
        SoundManager.SoundEffect.stop(gunshotSoundId)

        // isInitialized checks the current holder, so a camera released in onPause and not
        // reopened is not released a second time, and none is opened just to be closed.
        if (cameraHolder.isInitialized()) {
            cameraHolder.value?.stopPreview()
            cameraHolder.value?.release()
        }
        super.onDestroy()
    }

    override fun initView() {
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Posting waits until the view is attached before the navigation bars are hidden.
        binding.navigationBottom.post {
            WindowCompat.getInsetsController(window, window.decorView)
                .hide(WindowInsetsCompat.Type.navigationBars())
        }
        // This first read of the holder opens the camera; the preview display is attached later in
        // surfaceCreated.
        cameraHolder.value?.startPreview()

        binding.surfaceView.holder.addCallback(
            object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        // The lazy returns the camera already opened in initView, or the one
                        // reopened after a pause.
                        cameraHolder.value?.setPreviewDisplay(holder)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int,
                ) {
                    /**
                     * 预览器尺寸改变时
                     */
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    /**
                     * 销毁时
                     */
                }
            }
        )
    }

    /**
     * Style picked from the drawable id passed in the intent, or null for an unknown id.
     */
    private val backgroundStyle: BrokenScreen?
        get() = when (intent.getIntExtra("IntentKeyBrokenStyleResourcesId", -1)) {
            R.drawable.pic_broken_screen_style_explosion ->
                BrokenScreen.ExplosionScreen(R.drawable.pic_broken_screen_style_explosion)

            R.drawable.pic_broken_screen_style_shot ->
                BrokenScreen.ShotScreen(R.drawable.pic_broken_screen_style_shot)

            else -> null
        }

    override fun initData() {
        lifecycleScope.launch {
            // The getter builds a new style object on each read, so the branches match by type and
            // not by identity.
            when (backgroundStyle) {
                is BrokenScreen.ShotScreen -> {
                    // The sound is loaded before the stub is shown, so the first tap can play it.
                    SoundManager.loadSound(SoundManager.SoundEffect.Gunshots, this@CameraBrokenActivity)
                    val viewShotBrokenScreen =
                        binding.viewStubShotBrokenScreen.inflate()
                    viewShotBrokenScreen.setOnClickListener {
                        lifecycleScope.launch {
                            GunshotsVolumeLoader(this@CameraBrokenActivity).load()
                        }
                    }
                }

                is BrokenScreen.ExplosionScreen -> {
                    SoundManager.loadSound(SoundManager.SoundEffect.BombSound, this@CameraBrokenActivity)
                    val view = binding.viewStubExplosionBrokenScreen.inflate()
                    val viewBinding = ViewStubExplosionBrokenScreenBinding.bind(view)
                    // The lambda's view is the tapped root; the animator clears this listener, so
                    // the explosion runs only once.
                    viewBinding.root.setOnClickListener { view ->
                        lifecycleScope.launch {
                            ExplosionAnimator(
                                view = view,
                                activity = this@CameraBrokenActivity,
                                binding = viewBinding
                            ).animate()
                        }
                    }
                }

                // A missing id (default -1) or an unknown id closes the screen.
                null -> {
                    onBackPressed()
                }

                else -> Unit
            }
        }
    }
}
