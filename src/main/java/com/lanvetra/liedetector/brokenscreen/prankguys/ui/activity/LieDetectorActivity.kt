/*
 * Runs a prank lie detector screen: once countdownTask is posted on timerHandler it ticks once a
 * second, vibrates briefly, types four lines of text through typewriterTask on mainHandler, and
 * then shows a truth or lie result with sound, animation and vibration. The result is random
 * unless a volume key was pressed during the scan; volume up forces truth, volume down forces lie,
 * and the key press is swallowed. resetDetect stops a running scan and returns the screen to idle,
 * showing a cancelled message when no result was reached. Both handlers are created in initData,
 * and every post goes through a null-safe call, so nothing is scheduled before then. onPause and
 * onResume halt the countdown and restart it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.BannerAdController
import analytics.Analytics
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.altetia.AlteTiaAnimListener
import app.altetia.LieDetectorTouchListener
import app.altetia.LieFingerprintTouchListener
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLieDetectorBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ext.loadGif
import com.lanvetra.liedetector.brokenscreen.prankguys.ext.setSurfaceView
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayLieDialog
import guide.usage.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

@Suppress("DEPRECATION")
class LieDetectorActivity : BaseActivity<ActivityLieDetectorBinding>() {
    /**
     * Decides which result the final tick shows. A volume key sets it during a scan; otherwise the
     * final tick picks it at random. resetDetect clears it to false.
     */
    private var isTruth: Boolean = false
    private var mainHandler: SafeHandler? = null
    internal var timerHandler: SafeHandler? = null
    private var paused = false
    /**
     * onPause only halts the timers while this is true. The final tick and resetDetect clear it.
     */
    internal var questioning = false
    /**
     * Tells the final tick to keep the isTruth chosen by a volume key instead of drawing a random
     * one.
     */
    private var volumeKeyUsed = false
    /**
     * Starts at 6 because each tick decrements before it checks. The ticks then see 5, 4, 3, 2 and
     * 1, and the result shows on the tick that reaches 0.
     */
    internal var remainingCountdown = 6
    internal var tipCode = 0
    /**
     * This counter and liePlayCount limit each result sound to its first result in this activity
     * instance.
     */
    private var truthPlayCount = 0
    private var liePlayCount = 0
    private var audioManager: AudioManager? = null
    private var firstText = ""
    private var secondText = ""
    private var thirdText = ""
    private var fourText = ""
    /**
     * Publication mode may run the initializer more than once under concurrent first access, but
     * only one value is kept. A null value means there is no Vibrator service, and every vibrate
     * call is then skipped.
     */
    private val vibratorLazy: Lazy<Vibrator?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        getSystemService("vibrator") as? Vibrator
    }
    fun getVibrator(): Vibrator? {
        return vibratorLazy.value
    }
    /**
     * Characters the typewriter has still to write; the first tick of a scan sets it to the four
     * lines' whole length.
     */
    private var remainingChars: Int = 0
    /**
     * Removing its own pending post first ensures that at most one copy of the task is queued on
     * mainHandler.
     */
    private val typewriterTask: Runnable = object : Runnable {
        override fun run() {
            mainHandler?.removeCallbacks(this)
            if (remainingChars > 0) {
                // Types forward: the characters written so far fill the first line, then the
                // second, the third and the fourth.
                val written = firstText.length + secondText.length + thirdText.length + fourText.length - remainingChars + 1
                // Worked example with four lines of 10 characters each, so the total is 40:
                // remainingChars 40 gives written 1, which writes the first character of line one;
                // remainingChars 30 gives written 11, which writes the first character of line
                // two; remainingChars 1 gives written 40, which writes line four in full.
                when {
                    written > firstText.length + secondText.length + thirdText.length -> {
                        binding.tvLieTextFour.text = fourText.substring(0, written - firstText.length - secondText.length - thirdText.length)
                    }
                    written > firstText.length + secondText.length -> {
                        binding.tvLieTextThird.text = thirdText.substring(0, written - firstText.length - secondText.length)
                    }
                    written > firstText.length -> {
                        binding.tvLieTextSecond.text = secondText.substring(0, written - firstText.length)
                    }
                    else -> {
                        binding.tvLieTextFirst.text = firstText.substring(0, written)
                    }
                }
                // After the decrement the task posts itself again with a delay of 4000 ms divided
                // by the total length, so the whole text takes about four seconds; 40 characters
                // give 100 ms per character. At 0 the task stops reposting.
                remainingChars--
                mainHandler?.postDelayed(this, 4000L / (firstText.length + secondText.length + thirdText.length + fourText.length))
            }
        }
    }
    /**
     * Each run is one countdown tick on timerHandler. Ticks with a count above 0 vibrate and
     * reschedule themselves, and the tick that reaches 0 shows the result and does not reschedule.
     */
    internal val countdownTask: Runnable = object : Runnable {
        override fun run() {
            // Drops any duplicate pending tick, for example one left over after onResume posts the
            // task again.
            timerHandler?.removeCallbacks(this)
            if (--remainingCountdown > 0) {
                getVibrator()?.run {
                    // Any exception thrown by vibrate is swallowed, so a failed vibration does not
                    // stop the countdown.
                    runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrate(VibrationEffect.createOneShot(40L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrate(40L)
                        }
                    }
                }
                timerHandler?.postDelayed(this, 1000L)
                // Tick 5 clears the lines and starts the typewriter. Tick 1 has no case and only
                // vibrates and reschedules.
                when (remainingCountdown) {
                    5 -> {
                        binding.tvLieTextFirst.text = ""
                        binding.tvLieTextSecond.text = ""
                        binding.tvLieTextThird.text = ""
                        binding.tvLieTextFour.text = ""
                        // This is the reset that makes the typewriter's written count start at 1.
                        remainingChars = firstText.length + secondText.length + thirdText.length + fourText.length
                        mainHandler?.postDelayed(typewriterTask, 4000L / (firstText.length + secondText.length + thirdText.length + fourText.length))
                    }
                    // Ticks 4, 3 and 2 set the earlier lines to their full text, so they end up
                    // complete even if the typewriter falls behind or was removed during a pause.
                    4 -> {
                        binding.tvLieTextFirst.text = firstText
                    }
                    3 -> {
                        binding.tvLieTextFirst.text = firstText
                        binding.tvLieTextSecond.text = secondText
                    }
                    2 -> {
                        binding.tvLieTextFirst.text = firstText
                        binding.tvLieTextSecond.text = secondText
                        binding.tvLieTextThird.text = thirdText
                    }
                }
            } else {
                // Final tick: the scan views are hidden and the result views are shown.
                questioning = false
                binding.tvLieTextFirst.visibility = View.GONE
                binding.tvLieTextSecond.visibility = View.GONE
                binding.tvLieTextThird.visibility = View.GONE
                binding.tvLieTextFour.visibility = View.GONE
                if (!volumeKeyUsed) {
                    isTruth = Random().nextBoolean()
                }
                getVibrator()?.cancel()
                binding.lvLieFingerprintScan.visibility = View.GONE
                binding.ivFingerprint.visibility = View.VISIBLE
                binding.lvFingerprint.visibility = View.GONE
                binding.ivLieDecorate.visibility = View.VISIBLE
                binding.tvDetectionResult.visibility = View.VISIBLE
                binding.lvLieElectrocardiogram.visibility = View.GONE
                binding.lvLieTextShow.visibility = View.GONE
                binding.ivDecorateBottom.visibility = View.VISIBLE
                binding.ivDecorateTop.visibility = View.VISIBLE
                val result = if (isTruth) "detect_true" else "detect_lie"
                // The analytics event is sent only when addIfAbsent returns true for the key built
                // from the result.
                if (AppSettings.addIfAbsent("lie_use" + result)) {
                    Analytics.logEvent("lie_use", result)
                }
                // Any playing tip sound is paused and stopped before the result sound starts.
                if (tipCode != 0) {
                    SoundManager.SoundEffect.pause(tipCode)
                    SoundManager.SoundEffect.stop(tipCode)
                }
                if (isTruth) {
                    // The sound is created and started on the application IO scope. The count is
                    // raised only inside that coroutine, after start, so later truth results on
                    // this screen stay silent.
                    if (truthPlayCount == 0) {
                        PrankApplication.ioScope.launch {
                            android.media.MediaPlayer.create(
                                this@LieDetectorActivity,
                                R.raw.audio_true
                            )?.apply {
                                isLooping = false
                                start()
                            }
                            truthPlayCount++
                        }
                    }
                    binding.ivTruthLightBtn.isSelected = true
                    binding.ivLieLightBtn.isSelected = false
                    binding.ivLieDecorate.isSelected = true
                    binding.tvLieResult.visibility = View.GONE
                    binding.tvTrueResult.visibility = View.VISIBLE
                    binding.lvLieTruth.visibility = View.VISIBLE
                    binding.lvLieTruth.playAnimation()
                    binding.lvLieLie.visibility = View.GONE
                } else {
                    getVibrator()?.run {
                        runCatching {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Both patterns repeat from index 1, so the lie vibration keeps
                                // going until cancel is called in resetDetect or onDestroy.
                                vibrate(longArrayOf(50L, 200L), 1)
                            } else {
                                vibrate(longArrayOf(50L, 200L, 50L, 200L), 1)
                            }
                        }
                    }
                    if (liePlayCount == 0) {
                        PrankApplication.ioScope.launch {
                            android.media.MediaPlayer.create(
                                this@LieDetectorActivity,
                                R.raw.audio_wrong
                            )?.apply {
                                isLooping = false
                                start()
                            }
                            liePlayCount++
                        }
                    }
                    binding.ivTruthLightBtn.isSelected = false
                    binding.ivLieLightBtn.isSelected = true
                    binding.ivLieDecorate.isSelected = false
                    binding.tvLieResult.visibility = View.VISIBLE
                    binding.tvTrueResult.visibility = View.GONE
                    binding.lvLieTruth.visibility = View.GONE
                    binding.lvLieLie.visibility = View.VISIBLE
                    binding.lvLieLie.playAnimation()
                }
            }
        }
    }
    /**
     * The controller is lazy so that it is built only after binding exists. It is first used in
     * initView.
     */
    private val bannerAdLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(binding.bannerAd, this, "Adaptive_Lie", "99prank_lie")
    }
    override fun getClickViews(): Array<out View> {
        return arrayOf(binding.ivLieBack, binding.aniQues)
    }
    /**
     * The question button resets any running scan before the new-question screen is opened.
     */
    override fun onClickView(view: View) {
        super.onClickView(view)
        if (view == binding.ivLieBack) {
            finish()
        } else if (view == binding.aniQues) {
            resetDetect()
            startActivity(Intent(this, LieNewQuesActivity::class.java))
        }
    }

    /**
     * Puts everything back to the idle state: before opening the new-question screen, and when
     * the finger leaves the scanner before the result. The countdown is stopped first so that no
     * late tick shows a result.
     */
    fun resetDetect() {
        questioning = false
        binding.tvLieTextFirst.visibility = View.GONE
        binding.tvLieTextSecond.visibility = View.GONE
        binding.tvLieTextThird.visibility = View.GONE
        binding.tvLieTextFour.visibility = View.GONE
        timerHandler?.removeCallbacks(countdownTask)
        binding.lvLieFingerprintScan.visibility = View.GONE
        binding.ivFingerprint.visibility = View.VISIBLE
        binding.lvFingerprint.visibility = View.GONE
        // After a result remainingCountdown is 0, so the result views stay visible. Before a
        // result it is 1 to 6, so the cancelled message is shown and the tip sound is stopped;
        // that includes the idle value 6.
        if (remainingCountdown > 0) {
            if (tipCode != 0) {
                SoundManager.SoundEffect.pause(tipCode)
                SoundManager.SoundEffect.stop(tipCode)
            }
            binding.groupLie.visibility = View.VISIBLE
            binding.tvLieResult.visibility = View.GONE
            binding.tvTrueResult.visibility = View.GONE
            binding.tvPressFingerprint.text = getString(R.string.cancelled)
            binding.ivDecorateBottom.visibility = View.GONE
            binding.ivDecorateTop.visibility = View.GONE
        }
        getVibrator()?.cancel()
        binding.lvLieElectrocardiogram.visibility = View.GONE
        binding.lvLieTextShow.visibility = View.GONE
        // These values restore the start state, so the next scan runs its full countdown with a
        // fresh random result.
        remainingCountdown = 6
        isTruth = false
        volumeKeyUsed = false
    }
    /**
     * Cancelling the vibrator here stops a repeating lie vibration that would otherwise outlive
     * the screen.
     */
    override fun onDestroy() {
        getVibrator()?.cancel()
        bannerAdLazy.value.destroy()
        super.onDestroy()
    }
    // Volume up forces a truth result, volume down a lie result.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The audio service is looked up on the first key press and kept for later presses.
        if (audioManager == null) {
            audioManager = getSystemService("audio") as AudioManager
        }
        return when (keyCode) {
            // Key codes 24 and 25 are KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN, and stream 3 is
            // STREAM_MUSIC. ADJUST_SAME leaves the volume unchanged, and the flag removes the
            // sound and vibration that a volume change would trigger.
            24 -> {
                audioManager?.adjustStreamVolume(3, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                isTruth = true
                volumeKeyUsed = true
                // Returning true consumes the key press, so the system does not change the volume.
                true
            }
            25 -> {
                audioManager?.adjustStreamVolume(3, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                isTruth = false
                volumeKeyUsed = true
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
    /**
     * The matching key-up events for both volume keys are consumed too; every other key goes to
     * the base class.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == 24 || keyCode == 25) true else super.onKeyUp(keyCode, event)
    }
    /**
     * Sets up the idle layout, with the fingerprint animation shown and all result views hidden.
     * It also loads the banner and reads the four typewriter lines, which every countdown and
     * typewriter step measures.
     */
    override fun initView() {
        binding.viewFull.setSurfaceView()
        binding.aniQues.addAnimatorListener(AlteTiaAnimListener(this))
        binding.viewFull.setOnTouchListener(LieDetectorTouchListener(this))
        binding.groupLie.visibility = View.VISIBLE
        binding.tvPressFingerprint.text = getString(R.string.press_the_fingerprint_to_detect_lie)
        binding.ivFingerprint.visibility = View.INVISIBLE
        binding.lvLieFingerprintScan.visibility = View.GONE
        binding.lvFingerprint.visibility = View.VISIBLE
        binding.ivTruthLightBtn.isSelected = false
        binding.ivLieLightBtn.isSelected = false
        binding.lvLieTruth.visibility = View.GONE
        binding.lvLieLie.visibility = View.GONE
        binding.tvLieResult.visibility = View.GONE
        binding.tvTrueResult.visibility = View.GONE
        binding.tvDetectionResult.visibility = View.GONE
        bannerAdLazy.value.load()
        firstText = getString(R.string.first_text)
        secondText = getString(R.string.second_text)
        thirdText = getString(R.string.third_text)
        fourText = getString(R.string.four_text)
        R.drawable.pic_lie_bg.loadGif(binding.ivBg)
        R.drawable.pic_lie_decorate.loadGif(binding.ivLieDecorate)
    }
    /**
     * The timers are only halted once per pause, and only during a scan. The paused flag tells
     * onResume to restart the countdown.
     */
    override fun onPause() {
        super.onPause()
        bannerAdLazy.value.pause()
        if (!paused && questioning) {
            paused = true
            timerHandler?.removeCallbacks(countdownTask)
            mainHandler?.removeCallbacks(typewriterTask)
        }
    }
    override fun createViewBinding() = ActivityLieDetectorBinding.inflate(layoutInflater)
    /**
     * The stored how-to-play flag is read on the IO dispatcher and the UI is updated back on the
     * main thread.
     */
    override fun initData() {
        lifecycleScope.launch {
            val howToPlayShown = withContext(Dispatchers.IO) {
                readNeverShowAgainSuspend()
            }
            // When the dialog is skipped, the question animation plays once on first use and the
            // first-use flag is then cleared. When the dialog is shown, the animation plays from
            // the dialog's callback instead.
            if (!howToPlayShown) {
                HowToPlayLieDialog(this@LieDetectorActivity) { binding.aniQues.playAnimation() }.show()
            } else if (AppPreferences.LieSettings.isFirstUseLiePage.value) {
                binding.aniQues.playAnimation()
                AppPreferences.LieSettings.isFirstUseLiePage.value = false
            }
            // Null checks keep any existing handler, so its pending posts are not lost if this
            // code runs again.
            if (timerHandler == null) {
                timerHandler = SafeHandler(this@LieDetectorActivity)
            }
            if (mainHandler == null) {
                mainHandler = SafeHandler(this@LieDetectorActivity)
            }
            // The fingerprint touch listener is attached last, after both handlers exist.
            binding.viewFingerprint.setOnTouchListener(LieFingerprintTouchListener(this@LieDetectorActivity))
        }
    }
    /**
     * After a pause during a scan, the countdown resumes 400 ms later. The typewriter is not
     * reposted, and the countdown's own cases at ticks 4, 3 and 2 fill in the earlier lines.
     */
    override fun onResume() {
        super.onResume()
        bannerAdLazy.value.resume()
        if (paused) {
            timerHandler?.removeCallbacks(countdownTask)
            timerHandler?.postDelayed(countdownTask, 400L)
            mainHandler?.removeCallbacks(typewriterTask)
            paused = false
        }
    }
}
