/*
 * Drives the whip screen: a shake, when enabled, plays the whip animation once, and an animator
 * listener ties each run to sound and vibration. On start, the playback speed is scaled so the
 * animation lasts as long as the whip sound, the whip sound plays, and a vibration is scheduled
 * halfway through. On end or cancel, the cry sound plays and blocks replays while it sounds.
 * Toggle buttons save their state to AppPreferences, and onResume restores them, reloads both
 * sounds and registers for shakes, which onPause undoes.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import model.WhipSoundInfo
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
import app.game.ShakeDetector

class WhipDetailFragment : BaseFragment<WhipActivity, FragmentWhipDetailBinding>(), ShakeDetector.ShakeListener {
    override fun getClickViews(): Array<View> {
        return binding.run {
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
    /**
     * Set false by the first onAnimationStart of a run and back to true on end or cancel, so
     * speed, vibration and the whip sound are set up once per run.
     */
    private var isReadyToStart = true

    /**
     * Gate read by stopWhipAnimation before starting a run; playCrySoundIfEnabled clears it.
     */
    var isAnimationEnabled = true

    private var needsRestart = true

    override fun initViews() {

        needsRestart = true

        // Both sounds are lateinit and read by the animator listener, so they must be resolved
        // before the animation can first start.
        currentWhipSoundInfo =
            mActivity.findSoundByPath(AppPreferences.WhipSettings.whipCurrentWhipSound.value)
        currentCrySoundInfo =
            mActivity.findSoundByPath(AppPreferences.WhipSettings.whipCurrentCrySound.value)

        binding.also {
            it.aniWhip.addAnimatorListener(object : Animator.AnimatorListener {


                override fun onAnimationStart(animator: Animator) {
                    if (isReadyToStart) {
                        isReadyToStart = false
                        // 修改贞速
                        val f =
                            binding.aniWhip.duration.toFloat() / currentWhipSoundInfo.duration
                        it.aniWhip.speed = f

                        vibrateIfEnabled()
                        playWhipSoundIfEnabled()
                    }

                }

                override fun onAnimationEnd(animator: Animator) {
                    isReadyToStart = true
                    // Rewinding to the first frame leaves the whip at rest for the next run.
                    it.aniWhip.progress = 0f
                    playCrySoundIfEnabled(this@WhipDetailFragment)

                }

                override fun onAnimationCancel(animator: Animator) {
                    isReadyToStart = true
                    playCrySoundIfEnabled(this@WhipDetailFragment)
                    it.aniWhip.progress = 0f
                }

                // On repeats the cry plays directly, without WhipCallback, so isAnimationEnabled
                // is left unchanged; then the next whip sound follows.
                override fun onAnimationRepeat(animator: Animator) {
                    vibrateIfEnabled()
                    if (AppPreferences.WhipSettings.whipOperationIsOpenCrySound.value) {
                        mActivity.playSound(currentCrySoundInfo)
                    }
                    playWhipSoundIfEnabled()
                }
            })
        }

        // Touches on the touch area go to SpaceTouchListener, which receives this fragment as its
        // whip.
        binding.viewWhipTouchSpace.setOnTouchListener(
            SpaceTouchListener(
                whip = this
            )
        )
    }

    override fun createBinding(): FragmentWhipDetailBinding {
        return FragmentWhipDetailBinding.inflate(layoutInflater)
    }

    override fun onClickView(view: View) {
        if (view == binding.btnBack) {
            mActivity.finish()
        } else if (view == binding.btnWhipOperationSetting) { // 设置音频
            Analytics.logEvent("whip_click", "sound_set")
            mActivity.binding.run {
                // Switches the host's pager to page 1 without a scroll animation.
                this.viewPager.setCurrentItem(1, false)
            }
        } else if (view == binding.btnGoneOperation) { // 隐身
            binding.btnGoneOperation.also {
                it.isSelected = !it.isSelected
                AppPreferences.WhipSettings.whipOperationIsGone.value = it.isSelected

                // Selected shows groupNeedGone; unselected hides it but keeps its layout space,
                // since INVISIBLE is used rather than GONE.
                binding.groupNeedGone.visibility =
                    if (it.isSelected) View.VISIBLE else View.INVISIBLE

                if (it.isSelected) {
                    Analytics.logEvent("whip_click", "view_on")
                } else {
                    Analytics.logEvent("whip_click", "view_off")
                }
            }
        } else if (view == binding.btnWhipOperationShake) { // 摇一摇操作
            binding.btnWhipOperationShake.also {
                it.isSelected = !it.isSelected

                AppPreferences.WhipSettings.whipOperationIsOpenShake.value = it.isSelected
                if (it.isSelected) {
                    Analytics.logEvent("whip_click", "shake_on")
                } else {
                    Analytics.logEvent("whip_click", "shake_off")
                }
            }
        } else if (view == binding.btnWhipOperationVibrate) { // 音效震动切换
            binding.btnWhipOperationVibrate.also {
                it.isSelected = !it.isSelected

                // This button's state is stored under whipOperationIsOpenSound, while
                // vibrateIfEnabled reads the button's isSelected directly.
                AppPreferences.WhipSettings.whipOperationIsOpenSound.value = it.isSelected


                if (it.isSelected) {
                    Analytics.logEvent("whip_click", "vibration_on")
                } else {
                    Analytics.logEvent("whip_click", "vibration_off")
                }
            }
        }
    }

    override fun onShake() {
        if (AppPreferences.WhipSettings.whipOperationIsOpenShake.value) {
            // A shake triggers a run only while the shake toggle is on in preferences.
            stopWhipAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume, so a paused fragment gets no shakes and is registered
        // once per resume.
        ShakeDetector.instance?.listeners?.remove(this)
    }

    override fun onResume() {
        super.onResume()


        binding.also {
            it.btnGoneOperation.isSelected = AppPreferences.WhipSettings.whipOperationIsGone.value
            it.groupNeedGone.visibility =
                if (it.btnGoneOperation.isSelected) View.VISIBLE else View.INVISIBLE

            // 摇一摇操作
            it.btnWhipOperationShake.isSelected = AppPreferences.WhipSettings.whipOperationIsOpenShake.value
            // 震动控制
            it.btnWhipOperationVibrate.isSelected = AppPreferences.WhipSettings.whipOperationIsOpenSound.value
        }

        // Reloaded on every resume, so stored sound paths changed while the fragment was paused
        // take effect.
        currentWhipSoundInfo =
            mActivity.findSoundByPath(AppPreferences.WhipSettings.whipCurrentWhipSound.value)
        currentCrySoundInfo =
            mActivity.findSoundByPath(AppPreferences.WhipSettings.whipCurrentCrySound.value)



        ShakeDetector.instance?.listeners?.add(this)

        // Tells ShakeDetector which sound length governs timing: the cry sound when enabled,
        // otherwise the whip sound.
        if (AppPreferences.WhipSettings.whipOperationIsOpenCrySound.value) {
            // For example, with the cry on, a 2000 ms cry and a 500 ms whip give a 2000 ms
            // interval; with the cry off the interval is 500 ms.
            ShakeDetector.minIntervalMs = currentCrySoundInfo.duration
        } else {
            ShakeDetector.minIntervalMs = currentWhipSoundInfo.duration
        }


    }


    private fun playWhipSoundIfEnabled() {
        // Gated by the whipOperationIsOpenFlash preference, not by the vibrate toggle.
        if (!AppPreferences.WhipSettings.whipOperationIsOpenFlash.value) return
        // 播放
        mActivity.playSound(currentWhipSoundInfo)
    }

    private fun playCrySoundIfEnabled(fragment: WhipDetailFragment) {
        if (!AppPreferences.WhipSettings.whipOperationIsOpenCrySound.value) return

        // Blocks stopWhipAnimation from restarting the animation while the cry plays; WhipCallback
        // sets it back to true once half of the cry has played.
        isAnimationEnabled = false

        // WhipCallback receives the fragment so it can act on it once the cry is underway.
        fragment.mActivity.playSound(
            fragment.currentCrySoundInfo,
            WhipCallback(fragment)
        )
    }


    private val vibratorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION lets concurrent first reads each run the initializer but keeps a single
        // result; a service that is not a Vibrator yields null, and vibration is then skipped.
        mActivity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }


    /**
     * The provider is typed to return Any, so the value is cast to OneShotVibration where it is
     * used.
     */
    private val vibrationDurationLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION, VibrationConfigProvider)

    // 延迟半个鞭声时长后在主线程震动
    private fun vibrateIfEnabled() {
        // Uses the button's selected state, which onResume sets from whipOperationIsOpenSound.
        if (binding.btnWhipOperationVibrate?.isSelected != true) return
        val vibrator = vibratorLazy.value ?: return

        runCatching {

            // 使用 lifecycleScope 来启动协程
            lifecycleScope.launch(Dispatchers.Default) {
                // A 600 ms whip sound vibrates 300 ms in, which is midway through the
                // speed-matched swing.
                delay(currentWhipSoundInfo.duration / 2L) // 在协程中调用 suspend 函数
                withContext(Dispatchers.Main) {
                    // 检查 API Level
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            (vibrationDurationLazy.value as AppPreferences.VibrationSettings.OneShotVibration).oneShotEffect
                        )
                    } else {
                        // Before API 26, the duration-only call vibrates for 40 ms.
                        vibrator.vibrate(40)
                    }
                }
            }
        }


    }

    /**
     * Called on shake. repeatCount 0 limits a run to one pass, and a run already in progress or
     * blocked by the cry is not restarted.
     */
    fun stopWhipAnimation() {
        pendingJob?.cancel()
        pendingJob = null
        isStopped = true
        binding.aniWhip.run {
            this.repeatCount = 0

            if (!this.isAnimating && isAnimationEnabled) {
                playAnimation()

            }

        }

    }


    companion object {
        const val INITIAL_STATE = 0


        /**
         * Initializer for vibrationDurationLazy that builds a new OneShotVibration on first
         * access.
         */
        private object VibrationConfigProvider : () -> Any {
            override fun invoke(): AppPreferences.VibrationSettings.OneShotVibration {
                return AppPreferences.VibrationSettings.OneShotVibration() // 创建配置实例
            }
        }
    }
}
