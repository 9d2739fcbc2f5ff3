package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.BannerAdController
import analytics.EventLogger
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLieDetectorBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.prefs.FIRST_USE_LIE_PAGE
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.prefs.HOW_TO_PLAY_LIE_SHOWN
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.HowToPlayLieDialog
import ext.loadGif
import ext.setSurfaceView
import f6.x_2
import f6.y_2
import f6.z
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings
import java.util.Random

@Suppress("DEPRECATION")
class LieDetectorActivity : BaseActivity<ActivityLieDetectorBinding>() {
    private var isTruth: Boolean = false
    private var mainHandler: SafeHandler? = null
    private var timerHandler: SafeHandler? = null
    private var paused = false
    private var questioning = false
    private var volumeKeyUsed = false
    private var remainingCountdown = 6
    private var tipCode = 0
    private var truthPlayCount = 0
    private var liePlayCount = 0
    private var audioManager: AudioManager? = null
    private var firstText = ""
    private var secondText = ""
    private var thirdText = ""
    private var fourText = ""
    private val vibratorLazy: Lazy<Vibrator?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        getSystemService("vibrator") as? Vibrator
    }
    fun getVibrator(): Vibrator? {
        return vibratorLazy.value
    }
    private val typewriterTask: Runnable = object : Runnable {
        // Set once when the activity is built, while all four texts are still "", so this starts
        // at 0 and the typewriter writes nothing unless it is reset elsewhere.
        private var remainingChars: Int = firstText.length + secondText.length + thirdText.length + fourText.length
        override fun run() {
            mainHandler?.removeCallbacks(this)
            if (remainingChars > 0) {
                when {
                    // Counts down from the end, so the fourth line is reduced first. With lengths
                    // 10,10,10,10 and remainingChars 35, the fourth line shows its first 25 chars,
                    // which can fail once remainingChars passes twice a line's length.
                    remainingChars > fourText.length -> {
                        vb.tvLieTextFour.text = fourText.substring(0, remainingChars - fourText.length)
                    }
                    remainingChars > thirdText.length -> {
                        vb.tvLieTextThird.text = thirdText.substring(0, remainingChars - thirdText.length)
                    }
                    remainingChars > secondText.length -> {
                        vb.tvLieTextSecond.text = secondText.substring(0, remainingChars - secondText.length)
                    }
                    else -> {
                        vb.tvLieTextFirst.text = firstText.substring(0, remainingChars)
                    }
                }
                remainingChars--
                mainHandler?.postDelayed(this, 4000L / (firstText.length + secondText.length + thirdText.length + fourText.length))
            }
        }
    }
    private val countdownTask: Runnable = object : Runnable {
        override fun run() {
            timerHandler?.removeCallbacks(this)
            // remainingCountdown starts at 6, so the ticks run at 5,4,3,2,1 and the result shows
            // when it reaches 0, about five seconds after the first post.
            if (--remainingCountdown > 0) {
                getVibrator()?.run {
                    runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrate(VibrationEffect.createOneShot(40L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrate(40L)
                        }
                    }
                }
                // Reposted before the view updates, so the next tick is queued even if a branch
                // below throws.
                timerHandler?.postDelayed(this, 1000L)
                when (remainingCountdown) {
                    5 -> {
                        vb.tvLieTextFirst.text = ""
                        vb.tvLieTextSecond.text = ""
                        vb.tvLieTextThird.text = ""
                        vb.tvLieTextFour.text = ""
                        // Starts the typewriter on the first tick, using the same per-character
                        // delay as the task itself.
                        mainHandler?.postDelayed(typewriterTask, 4000L / (firstText.length + secondText.length + thirdText.length + fourText.length))
                    }
                    4 -> {
                        vb.tvLieTextFirst.text = firstText
                    }
                    3 -> {
                        vb.tvLieTextFirst.text = firstText
                        vb.tvLieTextSecond.text = secondText
                    }
                    2 -> {
                        vb.tvLieTextFirst.text = firstText
                        vb.tvLieTextSecond.text = secondText
                        vb.tvLieTextThird.text = thirdText
                    }
                }
            } else {
                questioning = false
                vb.tvLieTextFirst.visibility = View.GONE
                vb.tvLieTextSecond.visibility = View.GONE
                vb.tvLieTextThird.visibility = View.GONE
                vb.tvLieTextFour.visibility = View.GONE
                // A volume key press during the countdown fixes the result, and only then is the
                // random pick skipped.
                if (!volumeKeyUsed) {
                    isTruth = Random().nextBoolean()
                }
                getVibrator()?.cancel()
                vb.lvLieFingerprintScan.visibility = View.GONE
                vb.ivFingerprint.visibility = View.VISIBLE
                vb.lvFingerprint.visibility = View.GONE
                vb.ivLieDecorate.visibility = View.VISIBLE
                vb.tvDetectionResult.visibility = View.VISIBLE
                vb.lvLieElectrocardiogram.visibility = View.GONE
                vb.lvLieTextShow.visibility = View.GONE
                vb.ivDecorateBottom.visibility = View.VISIBLE
                vb.ivDecorateTop.visibility = View.VISIBLE
                val result = if (isTruth) "detect_true" else "detect_lie"
                // Name and value are joined to form the key, e.g. "lie_usedetect_lie", so each
                // outcome is gated on its own.
                if (AppSettings.shouldLogEvent("lie_use" + result)) {
                    EventLogger.logEvent("lie_use", result)
                }
                // 0 means no tip sound is playing, so there is nothing to stop.
                if (tipCode != 0) {
                    SoundManager.Sound.ClickTip.pause2(tipCode)
                    SoundManager.Sound.ClickTip.stop2(tipCode)
                }
                if (isTruth) {
                    // The counter goes up inside the launched block, after the player is created.
                    // Two fast results could both see 0.
                    if (truthPlayCount == 0) {
                        PrankApplication.ioScope.launch {
                            // The sound names are swapped compared to the branch: the truth result
                            // plays audio_wrong, and the lie result below plays audio_true.
                            android.media.MediaPlayer.create(
                                this@LieDetectorActivity,
                                R.raw.audio_wrong
                            )?.apply {
                                isLooping = false
                                start()
                            }
                            truthPlayCount++
                        }
                    }
                    vb.ivTruthLightBtn.isSelected = true
                    vb.ivLieLightBtn.isSelected = false
                    vb.ivLieDecorate.isSelected = true
                    vb.tvLieResult.visibility = View.GONE
                    vb.tvTrueResult.visibility = View.VISIBLE
                    vb.lvLieTruth.visibility = View.VISIBLE
                    vb.lvLieTruth.c()
                    vb.lvLieLie.visibility = View.GONE
                } else {
                    getVibrator()?.run {
                        runCatching {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Repeat index 1 loops the 200 ms step until cancel() runs on the
                                // next result, on cancel, or on destroy.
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
                                R.raw.audio_true
                            )?.apply {
                                isLooping = false
                                start()
                            }
                            liePlayCount++
                        }
                    }
                    vb.ivTruthLightBtn.isSelected = false
                    vb.ivLieLightBtn.isSelected = true
                    vb.ivLieDecorate.isSelected = false
                    vb.tvLieResult.visibility = View.VISIBLE
                    vb.tvTrueResult.visibility = View.GONE
                    vb.lvLieTruth.visibility = View.GONE
                    vb.lvLieLie.visibility = View.VISIBLE
                    vb.lvLieLie.c()
                }
            }
        }
    }
    private val bannerAdLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Built on first use, and it needs vb, so it must not be touched before the binding is
        // inflated.
        BannerAdController(vb.bannerAd, this, "Adaptive_Lie", "99prank_lie")
    }
    override fun getClickViews(): Array<out View> {
        return arrayOf(vb.ivLieBack, vb.aniQues)
    }
    override fun onClickView(view: View) {
        super.onClickView(view)
        if (view == vb.ivLieBack) {
            finish()
        } else if (view == vb.aniQues) {
            // Puts everything back to the idle state before opening the new-question screen. The
            // countdown is stopped first so that no late tick shows a result.
            questioning = false
            vb.tvLieTextFirst.visibility = View.GONE
            vb.tvLieTextSecond.visibility = View.GONE
            vb.tvLieTextThird.visibility = View.GONE
            vb.tvLieTextFour.visibility = View.GONE
            timerHandler?.removeCallbacks(countdownTask)
            vb.lvLieFingerprintScan.visibility = View.GONE
            vb.ivFingerprint.visibility = View.VISIBLE
            vb.lvFingerprint.visibility = View.GONE
            // Above 0 means a scan was still in progress, so the screen shows "cancelled" rather
            // than a result.
            if (remainingCountdown > 0) {
                if (tipCode != 0) {
                    SoundManager.Sound.ClickTip.pause2(tipCode)
                    SoundManager.Sound.ClickTip.stop2(tipCode)
                }
                vb.groupLie.visibility = View.VISIBLE
                vb.tvLieResult.visibility = View.GONE
                vb.tvTrueResult.visibility = View.GONE
                vb.tvPressFingerprint.text = getString(R.string.cancelled)
                vb.ivDecorateBottom.visibility = View.GONE
                vb.ivDecorateTop.visibility = View.GONE
            }
            getVibrator()?.cancel()
            vb.lvLieElectrocardiogram.visibility = View.GONE
            vb.lvLieTextShow.visibility = View.GONE
            // Set back to 6 to match the starting value, so the next scan runs five ticks again.
            remainingCountdown = 6
            isTruth = false
            volumeKeyUsed = false
            startActivity(Intent(this, LieNewQuesActivity::class.java))
        }
    }
    override fun onDestroy() {
        getVibrator()?.cancel()
        // Touching the lazy here creates the controller if it was never used, and then destroys
        // it.
        bannerAdLazy.value.destroy()
        super.onDestroy()
    }
    // Volume up forces a truth result, volume down a lie result.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The service is looked up on the first key press and reused after that.
        if (audioManager == null) {
            audioManager = getSystemService("audio") as AudioManager
        }
        return when (keyCode) {
            // 24 is volume up and 25 is volume down. The stream volume is kept the same, and no
            // sound or vibration plays, so the override stays hidden.
            24 -> {
                audioManager?.adjustStreamVolume(3, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                isTruth = true
                volumeKeyUsed = true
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
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Up events for the volume keys are consumed too, to match onKeyDown.
        return if (keyCode == 24 || keyCode == 25) true else super.onKeyUp(keyCode, event)
    }
    override fun initView() {
        vb.viewFull.setSurfaceView()
        vb.aniQues.g.c.addListener(z(this))
        vb.viewFull.setOnTouchListener(x_2(this))
        vb.groupLie.visibility = View.VISIBLE
        vb.tvPressFingerprint.text = getString(R.string.press_the_fingerprint_to_detect_lie)
        vb.ivFingerprint.visibility = View.INVISIBLE
        vb.lvLieFingerprintScan.visibility = View.GONE
        vb.lvFingerprint.visibility = View.VISIBLE
        vb.ivTruthLightBtn.isSelected = false
        vb.ivLieLightBtn.isSelected = false
        vb.lvLieTruth.visibility = View.GONE
        vb.lvLieLie.visibility = View.GONE
        vb.tvLieResult.visibility = View.GONE
        vb.tvTrueResult.visibility = View.GONE
        vb.tvDetectionResult.visibility = View.GONE
        bannerAdLazy.value.load()
        // These texts are read here and used as divisors later. The countdown and typewriter need
        // them to be non-empty.
        firstText = getString(R.string.first_text)
        secondText = getString(R.string.second_text)
        thirdText = getString(R.string.third_text)
        fourText = getString(R.string.four_text)
        R.drawable.pic_lie_bg.loadGif(vb.ivBg)
        R.drawable.pic_lie_decorate.loadGif(vb.ivLieDecorate)
    }
    override fun onPause() {
        super.onPause()
        bannerAdLazy.value.pause()
        // Only a scan in progress is frozen, and the paused flag keeps a second onPause from
        // running this twice.
        if (!paused && questioning) {
            paused = true
            timerHandler?.removeCallbacks(countdownTask)
            mainHandler?.removeCallbacks(typewriterTask)
        }
    }
    override fun inflateBinding() = ActivityLieDetectorBinding.inflate(layoutInflater)
    override fun initData() {
        lifecycleScope.launch {
            // Only the first read goes to IO. The FIRST_USE read and write below run on the main
            // thread.
            val howToPlayShown = withContext(Dispatchers.IO) {
                HOW_TO_PLAY_LIE_SHOWN.value.getValue()
            }
            if (!howToPlayShown) {
                HowToPlayLieDialog(this@LieDetectorActivity) { vb.aniQues.c() }.showDialog()
            } else if (FIRST_USE_LIE_PAGE.value.getValue()) {
                vb.aniQues.c()
                FIRST_USE_LIE_PAGE.value.setValue(false)
            }
            // The handlers are made here, after the async pref read, so events that arrive earlier
            // find them null and do nothing.
            if (timerHandler == null) {
                timerHandler = SafeHandler(this@LieDetectorActivity)
            }
            if (mainHandler == null) {
                mainHandler = SafeHandler(this@LieDetectorActivity)
            }
            // The fingerprint touch is wired up last, once both handlers exist.
            vb.viewFingerprint.setOnTouchListener(y_2(this@LieDetectorActivity, 0))
        }
    }
    override fun onResume() {
        super.onResume()
        bannerAdLazy.value.resume()
        if (paused) {
            // The countdown resumes 400 ms later. The typewriter is cleared and only starts again
            // if a later tick at 5 posts it.
            timerHandler?.removeCallbacks(countdownTask)
            timerHandler?.postDelayed(countdownTask, 400L)
            mainHandler?.removeCallbacks(typewriterTask)
            paused = false
        }
    }
}
