package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import b6.WhipSoundInfo
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityWhipBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentWhipDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.WhipActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l6.SpaceTouchListener
import l6.WhipCallback
import app.game.SoundManager
import z5.AppSettings

class WhipDetailFragment : BaseFragment(), SoundManager.SoundListener {
    override fun getClickableViews(): Array<View> {
        return (n() as FragmentWhipDetailBinding).run {
            arrayOf(
                btnBack,
                btnWhipOperationSetting,
                btnGoneOperation,
                btnWhipOperationShake,
                btnWhipOperationVibrate,
                aniWhip
            )
        }
    }

    private var lastPlayTime: Long = 0
    private var pendingJob: Job? = null
    private var isStopped: Boolean = false
    private val vibrateDelayMs = 300L
    private lateinit var currentWhipSoundInfo: WhipSoundInfo
    private lateinit var currentCrySoundInfo: WhipSoundInfo
    private var isReadyToStart = true

    private var isAnimationEnabled = true

    override fun onSetupFinished() {

    }

    private var needsRestart = true

    override fun setupViews() {

        needsRestart = true

        currentWhipSoundInfo =
            (j() as WhipActivity).findSoundByPath(AppPreferences.WhipSettings.whipCurrentWhipSound.getValue())
        currentCrySoundInfo =
            (j() as WhipActivity).findSoundByPath(AppPreferences.WhipSettings.whipCurrentCrySound.getValue())

        (n() as FragmentWhipDetailBinding).also {
            it.aniWhip.addAnimatorListener(object : Animator.AnimatorListener {


                override fun onAnimationStart(animator: Animator) {
                    // onAnimationStart can fire again while a pass is running; the flag makes
                    // speed, vibration and whip sound start only once per pass until end or cancel
                    // resets it.
                    if (isReadyToStart) {
                        isReadyToStart = false
                        // 修改贞速
                        val f =
                            (n() as FragmentWhipDetailBinding).aniWhip.duration.toFloat() / currentWhipSoundInfo.duration
                        it.aniWhip.speed = f

                        vibrateIfEnabled()
                        playWhipSoundIfEnabled()
                    }

                }

                override fun onAnimationEnd(animator: Animator) {
                    isReadyToStart = true
                    // Rewinds to the first frame so the next tap starts from the beginning rather
                    // than the last frame.
                    it.aniWhip.progress = 0f
                    playCrySoundIfEnabled(this@WhipDetailFragment)

                }

                override fun onAnimationCancel(animator: Animator) {
                    isReadyToStart = true
                    playCrySoundIfEnabled(this@WhipDetailFragment)
                    it.aniWhip.progress = 0f
                }

                // Each repeat counts as a fresh strike: vibrate, play the cry sound directly
                // without the callback, then play the whip sound.
                override fun onAnimationRepeat(animator: Animator) {
                    vibrateIfEnabled()
                    if (AppPreferences.WhipSettings.whipOperationIsOpenCrySound.getValue()) {
                        (j() as WhipActivity).playSound(currentCrySoundInfo)
                    }
                    playWhipSoundIfEnabled()
                }
            })
        }

        (n() as FragmentWhipDetailBinding).viewWhipTouchSpace.setOnTouchListener(
            SpaceTouchListener(
                whip = this
            )
        )
    }

    override fun createBinding(): ViewBinding {
        return FragmentWhipDetailBinding.inflate(layoutInflater)
    }

    override fun onClickView(view: View) {
        if (view == (n() as FragmentWhipDetailBinding).btnBack) {
            j().finish()
        } else if (view == (n() as FragmentWhipDetailBinding).btnWhipOperationSetting) { // 设置音频
            AppSettings.logEvent("whip_click", "sound_set")
            ((j() as WhipActivity).u() as ActivityWhipBinding).run {
                // Page 1 of the activity pager is the sound settings page; switching without
                // smooth scroll.
                this.viewPager.setCurrentItem(1, false)
            }
        } else if (view == (n() as FragmentWhipDetailBinding).btnGoneOperation) { // 隐身
            (n() as FragmentWhipDetailBinding).btnGoneOperation.also {
                it.isSelected = !it.isSelected
                // Persisted immediately so onResume restores the same state.
                AppPreferences.WhipSettings.whipOperationIsGone.setValue(it.isSelected)

                (n() as FragmentWhipDetailBinding).groupNeedGone.visibility =
                    if (it.isSelected) View.VISIBLE else View.INVISIBLE

                if (it.isSelected) {
                    AppSettings.logEvent("whip_click", "view_on")
                } else {
                    AppSettings.logEvent("whip_click", "view_off")
                }
            }
        } else if (view == (n() as FragmentWhipDetailBinding).btnWhipOperationShake) { // 摇一摇操作
            (n() as FragmentWhipDetailBinding).btnWhipOperationShake.also {
                it.isSelected = !it.isSelected

                AppPreferences.WhipSettings.whipOperationIsOpenShake.setValue(it.isSelected)
                if (it.isSelected) {
                    AppSettings.logEvent("whip_click", "shake_on")
                } else {
                    AppSettings.logEvent("whip_click", "shake_off")
                }
            }
        } else if (view == (n() as FragmentWhipDetailBinding).btnWhipOperationVibrate) { // 音效震动切换
            (n() as FragmentWhipDetailBinding).btnWhipOperationVibrate.also {
                it.isSelected = !it.isSelected

                AppPreferences.WhipSettings.whipOperationIsOpenSound.setValue(it.isSelected)


                if (it.isSelected) {
                    AppSettings.logEvent("whip_click", "vibration_on")
                } else {
                    AppSettings.logEvent("whip_click", "vibration_off")
                }
            }
        }
    }

    override fun onShakeDetected() {
        // Shakes are ignored unless the shake option is switched on.
        if (AppPreferences.WhipSettings.whipOperationIsOpenShake.getValue()) {
            stopWhipAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with addListener in onResume so shake events reach this fragment only while it is
        // in the foreground.
        SoundManager.instance?.removeListener(this)
    }

    override fun onResume() {
        super.onResume()


        (n() as FragmentWhipDetailBinding).also {
            it.btnGoneOperation.isSelected = AppPreferences.WhipSettings.whipOperationIsGone.getValue()
            it.groupNeedGone.visibility =
                if (it.btnGoneOperation.isSelected) View.VISIBLE else View.INVISIBLE

            // 摇一摇操作
            it.btnWhipOperationShake.isSelected = AppPreferences.WhipSettings.whipOperationIsOpenShake.getValue()
            // 震动控制
            it.btnWhipOperationVibrate.isSelected = AppPreferences.WhipSettings.whipOperationIsOpenSound.getValue()
        }

        // Reloaded on every resume so sounds chosen on the settings page take effect on return.
        currentWhipSoundInfo =
            (j() as WhipActivity).findSoundByPath(AppPreferences.WhipSettings.whipCurrentWhipSound.getValue())
        currentCrySoundInfo =
            (j() as WhipActivity).findSoundByPath(AppPreferences.WhipSettings.whipCurrentCrySound.getValue())



        SoundManager.instance?.addListener(this)

        // Tells SoundManager which sound length governs timing: the cry sound when enabled,
        // otherwise the whip sound.
        if (AppPreferences.WhipSettings.whipOperationIsOpenCrySound.getValue()) {
            SoundManager.setCurrentDuration(currentCrySoundInfo.duration)
        } else {
            SoundManager.setCurrentDuration(currentWhipSoundInfo.duration)
        }


    }


    private fun playWhipSoundIfEnabled() {
        // Whip sound playback is gated by the flash preference, not a sound preference.
        if (!AppPreferences.WhipSettings.whipOperationIsOpenFlash.getValue()) return
        // 播放
        (j() as WhipActivity).playSound(currentWhipSoundInfo)
    }

    private fun playCrySoundIfEnabled(fragment: WhipDetailFragment) {
        if (!AppPreferences.WhipSettings.whipOperationIsOpenCrySound.getValue()) return

        // Blocks stopWhipAnimation from restarting the animation while the cry plays; it is set
        // back to true only outside this class, presumably through the WhipCallback passed below.
        isAnimationEnabled = false

        (fragment.j() as WhipActivity).playSound(
            fragment.currentCrySoundInfo,
            WhipCallback(fragment),
            WhipActivity.initialPosition
        )
    }


    /**
     * Resolved once on first use; yields null where no Vibrator service is available, which
     * disables vibration.
     */
    private val vibratorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        j().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }


    /**
     * The configuration object is created on first vibration and reused afterwards.
     */
    private val vibrationDurationLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION, VibrationConfigProvider)

    // 延迟半个鞭声时长后在主线程震动
    private fun vibrateIfEnabled() {
        // The vibrate button state decides vibration, although its toggle stores the value under
        // the sound preference key.
        if ((n() as FragmentWhipDetailBinding).btnWhipOperationVibrate?.isSelected != true) return
        val vibrator = vibratorLazy.value ?: return

        // Exceptions thrown while launching the coroutine are swallowed, so vibration failures
        // never break the animation flow.
        runCatching {

            // 使用 lifecycleScope 来启动协程
            lifecycleScope.launch(Dispatchers.Default) {
                // Waits half the whip sound, so the buzz lands mid-stroke; a 600 ms sound vibrates
                // after 300 ms.
                delay(currentWhipSoundInfo.duration / 2L) // 在协程中调用 suspend 函数
                // Vibrator is called on the main thread after the off-main-thread delay.
                withContext(Dispatchers.Main) {
                    // 检查 API Level
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            (vibrationDurationLazy.value as AppPreferences.VibrationSettings.OneShotVibration).oneShotEffect
                        )
                    } else {
                        vibrator.vibrate(40)
                    }
                }
            }
        }


    }

    /**
     * Cancels any pending job and ends looping so the current pass is the last; if idle, plays a
     * single pass unless a cry sound is still pending.
     */
    private fun stopWhipAnimation() {
        pendingJob?.cancel()
        pendingJob = null
        isStopped = true
        (n() as FragmentWhipDetailBinding).aniWhip.run {
            // Zero repeats turns a looping animation into one final pass.
            this.repeatCount = 0

            if (!this.isAnimating && isAnimationEnabled) {
                playAnimation()

            }

        }

    }


    companion object {
        const val INITIAL_STATE = 0


        private object VibrationConfigProvider : () -> Any {
            override fun invoke(): AppPreferences.VibrationSettings.OneShotVibration {
                return AppPreferences.VibrationSettings.OneShotVibration() // 创建配置实例
            }
        }
    }
}
