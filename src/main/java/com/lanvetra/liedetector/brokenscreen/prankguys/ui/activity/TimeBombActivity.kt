/*
 * Runs a countdown prank bomb screen in which the user sets a time, starts it and watches an
 * explosion when it runs out. The bomb kind comes from the launching intent and picks the artwork,
 * sounds, explosion video or flash animation and the time format. Starting disables the time
 * buttons, records the start time and posts a delayed tick message to a handler that counts down.
 * Each explosion uses one of two rounds, and the round is used up when the flash animation or the
 * explosion video ends. With no rounds left a reload dialog refills them, and onDestroy stops
 * ticks and releases the players and sounds that initView loaded.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.BannerAdController
import analytics.Analytics
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Vibrator
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityTimeBombBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.BombReloadDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.BombSettingDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.utils.FlashLamp
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.altetia.BombAnimListener
import app.altetia.timeBombVibrate
import app.game.SingleSoundSoundPool
import app.game.SingleSoundSoundPool.Sound as BombEffect
import app.game.TimeBombPlayer
import app.ui.SharedPrefsUtils
import app.ui.SwitchMessageHandler
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs

class TimeBombActivity : BaseActivity<ActivityTimeBombBinding>() {

    /**
     * Bomb kind read from the "bomb_position" extra in initView; 2 is C4, 4 and 5 use the
     * explosion video, and 0 or unknown values fall back to the conventional effect.
     */
    var bombType = 0

    private var mediaPlayer: MediaPlayer? = null

    private var surface: Surface? = null

    private var currentEffect: BombEffect? = null

    private val bannerAdHelper: BannerAdController by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            container = binding.bannerAd,
            activity = this,
            analyticsScreen = "Adaptive_TimeBomb",
            placementKey = "99prank_bomb"
        )
    }

    /**
     * True from a start press until the round is used up or stop is pressed; while true the start
     * press does nothing.
     */
    var running = false

    /**
     * Cleared when the explosion starts, on stop and in onDestroy.
     */
    var countingDown = false

    /**
     * Explosions left before the reload dialog must refill them; shown as "n/2" in tvNum.
     */
    private var remainingRounds = 2
    var startCount = 0

    /**
     * Time left in milliseconds, changed by the minute and second buttons and by reset; a start
     * press with 0 explodes at once.
     */
    var remainingMillis = 5000L

    /**
     * Wall-clock time of the latest start press.
     */
    var startTimeMillis = 0L

    val vibratorHolder by lazy(LazyThreadSafetyMode.NONE) {
        this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    /**
     * The handler's message id; stop and onDestroy remove pending ticks by this id, and start
     * posts the first one after tickDelayMillis.
     */
    val tickMessage = 888
    val tickDelayMillis = 10L

    val stateHolder = lazy(TimeBombHelperFactory)

    private var reloadDialog: BombReloadDialog? = null

    private companion object {
        private const val DEFAULT_POSITION = 0

        // Keeps the time between 0 and just under 100 minutes; a larger result leaves the time unchanged.
        fun adjustTime(activity: TimeBombActivity, current: Long, delta: Long): Long {
            // Example: at 99:30 (5,970,000 ms) adding a minute gives 6,030,000, which is not under
            // 6,000,000, so 5,970,000 is kept; at 30 s subtracting a minute gives -30,000, clamped
            // to 0.
            val result = current + delta
            return when {
                result <= 0L -> 0L
                result < 100L * 60L * 1000L -> result
                else -> current
            }
        }

        /**
         * Redraws the time label from remainingMillis after a button has changed it.
         */
        private fun refreshDisplay(activity: TimeBombActivity) {
            activity.postTimeText(activity.remainingMillis)
        }
    }

    /**
     * Each flag starts true and is cleared when its analytics event is sent, so each event goes
     * out once per screen instance.
     */
    private var addMinuteLogged = true
    private var minusMinuteLogged = true
    private var addSecondLogged = true
    private var minusSecondLogged = true
    private var refreshLogged = true
    private var stopLogged = true
    private var startLogged = true
    private var useLogged = true

    /**
     * Kept so onDestroy can cancel a flash animation that is still running.
     */
    var animatorSet: AnimatorSet? = null

    private var initialized = false

    private val handlerHolder by lazy {
        // Ticks go to SwitchMessageHandler, which counts down from remainingMillis by the wall
        // clock and plays the byoyomi sounds near the end.
        Handler(mainLooper, SwitchMessageHandler(this, 1))
    }

    var restartPending = false

    /**
     * Null when the lamp helper throws while being built, so later flash calls are skipped.
     */
    private val flashLampHolder: FlashLamp? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            FlashLamp.FlashLampM(this)
        } catch (ignored: Exception) {
            null
        }
    }

    private val timeBuilderHolder by lazy(TimeBombBuilderFactory)

    /**
     * Writes into the shared builder; formatTime clears the builder before each format, or the
     * text would pile up.
     */
    private val formatterHolder by lazy { Formatter(timeBuilderHolder, Locale.getDefault()) }

    val handler: Handler
        get() = handlerHolder

    override fun createViewBinding(): ActivityTimeBombBinding {
        return ActivityTimeBombBinding.inflate(layoutInflater)
    }

    /**
     * These views get click handling routed to onClickView.
     */
    override fun getClickViews(): Array<out View?> {
            return arrayOf(
                binding.ivBack,
                binding.ivLeftM,
                binding.ivLeftS,
                binding.ivRightM,
                binding.ivRightS,
                binding.ivReset,
                binding.ivStop,
                binding.ivStartBomb,
                binding.ivBombSetting,
                binding.tvOne,
                binding.tvTwo,
                binding.tvThree,
                binding.tvFour,
                binding.tvFive,
                binding.tvSix,
                binding.tvSeven,
                binding.tvEight,
                binding.tvNine
            )
    }

    /**
     * Negative input shows as zero. Minutes wrap at 100. Example: 65,432 ms gives 65 s, so 1 min 5
     * s, and 100 × 432 / 1000 = 43 cs, giving "01:05:43", or "01:05" for C4.
     */
    private fun formatTime(millis: Long): String {
        val safeMillis = if (millis < 0L) 0L else millis
        val value = if (safeMillis == Long.MIN_VALUE + 1) 0L else safeMillis
        val sign = if (value < 0L) "-" else ""
        val totalMillis = abs(value)
        val seconds = totalMillis / 1000L
        val secondsRemainder = seconds % 60L
        val minutes = (seconds / 60L) % 100L
        val centiseconds = 100L * (totalMillis % 1000L) / 1000L

        return if (bombType == 2) {
            // Clears the reused builder so toString returns only this result.
            timeBuilderHolder.setLength(0)
            formatterHolder.format("%s%02d:%02d", sign, minutes, secondsRemainder).toString()
        } else {
            timeBuilderHolder.setLength(0)
            formatterHolder.format("%s%02d:%02d:%02d", sign, minutes, secondsRemainder, centiseconds).toString()
        }
    }

    /**
     * Stop, back and settings stay enabled, so a running countdown can still be stopped.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.ivStartBomb.isEnabled = enabled

        binding.ivReset.isEnabled = enabled

        binding.ivLeftS.isEnabled = enabled
        binding.ivLeftM.isEnabled = enabled
        binding.ivRightS.isEnabled = enabled
        binding.ivRightM.isEnabled = enabled
    }

    /**
     * Posting to the label runs the update on the UI thread, so the tick handler and coroutines
     * can call this. C4 writes to its own label and the others to tvTime.
     */
    fun postTimeText(millis: Long) {
        if (bombType == 2) {
            binding.tvBombTime.post { binding.tvBombTime.text = formatTime(millis) }
        } else {
            binding.tvTime.post { binding.tvTime.text = formatTime(millis) }
        }
    }

    /**
     * Each call builds a new dialog; dismissing it refills the rounds to 2.
     */
    private fun showReloadDialog() {
        reloadDialog = BombReloadDialog(this)
        reloadDialog?.dismissCallback = {
            remainingRounds = 2
            binding.tvNum.text = "${remainingRounds}/2"
        }
        reloadDialog?.show()
    }

    /**
     * With offset 0 the overlay fades in over 0–250 ms, stays, then fades out over 1417–2417 ms.
     * The end of the fade-out uses up the round. When start is false the set is only built and
     * stored.
     */
    private fun playFlashEffect(offset: Long, start: Boolean) {
        val fadeIn = ObjectAnimator.ofFloat(binding.vvEffect, "alpha", 0.0f, 1.0f)
        fadeIn.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.startDelay = offset
        fadeIn.duration = 250L
        val fadeOut = ObjectAnimator.ofFloat(binding.vvEffect, "alpha", 1.0f, 0.0f)
        fadeOut.interpolator = AccelerateDecelerateInterpolator()
        fadeOut.startDelay = offset + 1417L
        fadeOut.duration = 1000L
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                consumeRound()
            }
        })

        val set = AnimatorSet()
        set.play(fadeIn).with(fadeOut)
        // Shows the screen effect image while the flash plays when the effect setting is on.
        set.addListener(BombAnimListener(this))
        if (start) {
            set.start()
        }
        animatorSet = set
    }

    /**
     * Entry point when the time is up. With no rounds left it shows the reload dialog and nothing
     * explodes.
     */
    fun onTimeExpired() {
        if (remainingRounds < 1) {
            showReloadDialog()
            return
        }

        // Sends one use event per screen, naming bomb kinds 1–6; other kinds send nothing but
        // still clear the flag.
        if (useLogged) {
            when (bombType) {
                1 -> Analytics.logEvent("time_bomb_use", "Skibidi")
                2 -> Analytics.logEvent("time_bomb_use", "C4")
                3 -> Analytics.logEvent("time_bomb_use", "Frostbite")
                4 -> Analytics.logEvent("time_bomb_use", "Gas")
                5 -> Analytics.logEvent("time_bomb_use", "Nuclear")
                6 -> Analytics.logEvent("time_bomb_use", "Tomahawk")
            }
            useLogged = false
        }

        lifecycleScope.launch {
            runBoomSequence()
        }
    }

    /**
     * Ends a round. Example: 2/2 becomes 1/2 after the first explosion and 0/2 after the second,
     * which opens the reload dialog. It also clears running and re-enables the buttons.
     */
    private fun consumeRound() {
        remainingRounds--
        binding.tvNum.text = "${remainingRounds}/2"
        running = false
        setButtonsEnabled(true)
        postTimeText(remainingMillis)

        if (remainingRounds <= 0) {
            showReloadDialog()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Pauses all active streams of the shared sound pool before leaving, so explosion or
        // byoyomi sounds do not continue.
        SingleSoundSoundPool.soundPool.autoPause()

        super.onBackPressed()
    }

    override fun onClickView(view: View) {
        super.onClickView(view)
        if (view == binding.ivBack) {
            onBackPressed()
        } else if (view == binding.tvOne || view == binding.tvTwo || view == binding.tvThree || view == binding.tvFour || view == binding.tvFive || view == binding.tvSix || view == binding.tvSeven || view == binding.tvEight || view == binding.tvNine) {
            lifecycleScope.launch {
                TimeBombDelayCoroutine()
            }
        } else if (view == binding.ivLeftM) {
            // Each time button plays the click sound, changes the time through adjustTime and
            // redraws it. Buttons are disabled while running, so these run only when stopped.
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                remainingMillis = adjustTime(this@TimeBombActivity, remainingMillis, -60000L)
                refreshDisplay(this@TimeBombActivity)
                if (minusMinuteLogged) {
                    minusMinuteLogged = false
                    Analytics.logEvent("time_bomb_click", "minus_1m")
                }
            }
        } else if (view == binding.ivLeftS) {
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                remainingMillis = adjustTime(this@TimeBombActivity, remainingMillis, -1000L)
                refreshDisplay(this@TimeBombActivity)
                if (minusSecondLogged) {
                    minusSecondLogged = false
                    Analytics.logEvent("time_bomb_click", "minus_1s")
                }
            }
        } else if (view == binding.ivRightM) {
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                remainingMillis = adjustTime(this@TimeBombActivity, remainingMillis, 60000L)
                refreshDisplay(this@TimeBombActivity)
                if (addMinuteLogged) {
                    addMinuteLogged = false
                    Analytics.logEvent("time_bomb_click", "add_1m")
                }
            }
        } else if (view == binding.ivRightS) {
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                remainingMillis = adjustTime(this@TimeBombActivity, remainingMillis, 1000L)
                refreshDisplay(this@TimeBombActivity)
                if (addSecondLogged) {
                    addSecondLogged = false
                    Analytics.logEvent("time_bomb_click", "add_1s")
                }
            }
        } else if (view == binding.ivReset) {
            // Sets the time to zero; a later start press then explodes at once.
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                remainingMillis = 0L
                postTimeText(0L)
                if (refreshLogged) {
                    refreshLogged = false
                    Analytics.logEvent("time_bomb_click", "refresh")
                }
            }
        } else if (view == binding.ivStop) {
            // Stopping removes the pending tick, so the countdown stops, then unlocks the buttons
            // and shows the stored time. It does nothing to state when not running.
            lifecycleScope.launch {
                BombEffect.BombVirtualBtn.play(0)
                if (running) {
                    handler.removeMessages(tickMessage)
                    restartPending = false
                    countingDown = false
                    running = false
                    setButtonsEnabled(true)
                    postTimeText(remainingMillis)
                }
                if (stopLogged) {
                    stopLogged = false
                    Analytics.logEvent("time_bomb_click", "stop")
                }
            }
        } else if (view == binding.ivStartBomb) {
            // Logged on the first press, even when the press then does nothing.
            if (startLogged) {
                startLogged = false
                Analytics.logEvent("time_bomb_click", "start")
            }
            if (!running) {
                // With no rounds left the press only opens the reload dialog.
                if (remainingRounds > 0) {
                    lifecycleScope.launch {
                        BombEffect.BombVirtualBtn.play(0)
                        startTimeMillis = System.currentTimeMillis()
                        startCount = 0
                        running = true
                        setButtonsEnabled(false)

                        // A zero time skips the countdown and goes straight to the explosion.
                        if (remainingMillis <= 0L) {
                            onTimeExpired()
                        } else {
                            handler.sendEmptyMessageDelayed(tickMessage, tickDelayMillis)
                        }
                    }
                } else {
                    showReloadDialog()
                }
            }
        } else if (view == binding.ivBombSetting) {
            Analytics.logEvent("time_bomb_click", "settings")
            BombSettingDialog(this).show()
        }
    }

    private suspend fun runBoomSequence() {
        // Runs the sound, video or flash animation at once, then optionally pulses the flash
        // lamp.
        countingDown = false

        currentEffect?.play(0)

        // The visuals run in their own coroutine, so the flash-lamp and vibration steps below do
        // not wait for them. mediaPlayer exists only for non-video kinds whose surface was ready
        // in initView.
        lifecycleScope.launch {
            mediaPlayer?.start()
            // Gas and nuclear show their explosion video, whose end uses up the round, followed by
            // the looping screen effect when "effect after explosion" is on; the others play the
            // flash animation, which does.
            if (bombType == 4 || bombType == 5) {
                binding.playerView.visibility = View.VISIBLE
                val withEffect = withContext(Dispatchers.IO) { SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_effect", true) }
                TimeBombPlayer.getInstance(this@TimeBombActivity).setPaused(withEffect)
            } else {
                playFlashEffect(0L, true)
            }
        }

        // The setting is read off the main thread. The lamp is used only on devices with a camera
        // flash, and its errors are printed but not passed on.
        val flashEnabled = withContext(Dispatchers.IO) {
            BombSettingDialog.isFlashEnabled()
        }
        if (flashEnabled) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                try {
                    flashLampHolder?.startFlash()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        timeBombVibrate(this)
    }

    override fun onDestroy() {
        bannerAdHelper.destroy()
        running = false
        countingDown = false
        // Removing pending ticks first stops the countdown from touching views after the screen is
        // gone.
        handler.removeMessages(tickMessage)
        animatorSet?.cancel()
        mediaPlayer?.release()
        // The shared video player was made on this screen, so it is released with it.
        TimeBombPlayer.instance?.takeIf { it.context === this }?.let { player ->
            player.exoPlayer?.release()
            TimeBombPlayer.instance = null
        }
        currentEffect?.unload()

        BombEffect.BombVirtualBtn.unload()

        // Unloads follow the same bomb-kind branches as the loads in initView, so each loaded
        // sound is unloaded.
        when (bombType) {
            2 -> BombEffect.BombBtnC4.unload()
            6 -> BombEffect.BombFly.unload()
            5 -> BombEffect.BombNuclearByoyomi.unload()
        }

        if (bombType != 5) {
            BombEffect.BombByoyomi.unload()
            BombEffect.BombFastByoyomi.unload()
        }
        // Vibrator cancel is tried only when the VIBRATE permission is granted, and any failure in
        // it is swallowed.
        val app = PrankApplication.appContext
        val perm = Manifest.permission.VIBRATE
        var granted = false
        if (app != null) {
            if (app.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED) {
                granted = true
            }
        }
        if (granted) {
            vibratorHolder?.let { vibrator ->
                runCatching {
                    vibrator.cancel()
                }
            }
        }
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

    /**
     * Loads the banner, reads the bomb kind, shows the matching artwork and starting time, then
     * loads the sounds and the explosion media in a coroutine.
     */
    override fun initView() {
        bannerAdHelper.load()

        bombType = intent.getIntExtra("bomb_position", DEFAULT_POSITION)

        postTimeText(remainingMillis)

        // C4 hides the usual timer label and image, and postTimeText writes to tvBombTime instead.
        val isC4 = (bombType == 2)

        binding.ivTime.visibility = if (isC4) View.GONE else View.VISIBLE
        binding.tvTime.visibility = if (isC4) View.GONE else View.VISIBLE

        binding.ivBomb1.visibility = if (bombType == 1) View.VISIBLE else View.GONE
        binding.groupBomb2.visibility = if (bombType == 2) View.VISIBLE else View.GONE
        binding.ivBomb3.visibility = if (bombType == 3) View.VISIBLE else View.GONE
        binding.ivBomb4.visibility = if (bombType == 4) View.VISIBLE else View.GONE
        binding.ivBomb5.visibility = if (bombType == 5) View.VISIBLE else View.GONE
        binding.ivBomb6.visibility = if (bombType == 6) View.VISIBLE else View.GONE

        lifecycleScope.launch {
            // Kinds 0, 2 and 6 share the first explosion sound. Kinds 2 and 6 also load their own
            // extra sound, and nuclear uses its own byoyomi in place of the two shared ones.
            currentEffect = when (bombType) {
                4 -> BombEffect.BoomGas
                3 -> BombEffect.BoomFrostbite
                5 -> BombEffect.BoomNuclear
                1 -> BombEffect.BombSkibidi
                else -> BombEffect.BoomFirst
            }
            currentEffect?.load()

            BombEffect.BombVirtualBtn.load()

            when (bombType) {
                6 -> BombEffect.BombFly.load()
                5 -> BombEffect.BombNuclearByoyomi.load()
                2 -> BombEffect.BombBtnC4.load()
            }

            if (bombType != 5) {
                BombEffect.BombByoyomi.load()
                BombEffect.BombFastByoyomi.load()
            }

            // Kinds 4 and 5 pair a video with a screen-effect video, while the others pair an
            // explosion clip with a screen image.
            val resId = when (bombType) {
                4 -> R.raw.bomb_effect_gas
                3 -> R.raw.bomb_effect_frostbite
                5 -> R.raw.bomb_effect_nuclear
                1 -> R.raw.bomb_effect_skibidi
                else -> R.raw.conventional_explosion
            }

            val screenRes = when (bombType) {
                4 -> R.raw.bomb_screen_effect_gas
                3 -> R.drawable.bg_frostbite_screen
                5 -> R.raw.bomb_screen_effect_nuclear
                1 -> R.drawable.bg_skibidi_screen
                else -> R.drawable.bg_broken_screen
            }

            val currentBinding = binding
            // The video kinds hand the player view and media to the shared player, whose finish
            // callback uses up the round; tapping the view hides it.
            if (bombType == 4 || bombType == 5) {
                TimeBombPlayer.getInstance(this@TimeBombActivity).playerView = currentBinding.playerView
                TimeBombPlayer.getInstance(this@TimeBombActivity).listener = {
                    consumeRound()
                }
                TimeBombPlayer.getInstance(this@TimeBombActivity).playVideo(resId, screenRes)
                currentBinding.playerView.setOnClickListener {
                    currentBinding.playerView.visibility = View.GONE
                }
            } else if (currentBinding.vvEffect.surfaceTexture != null) {
                surface = Surface(currentBinding.vvEffect.surfaceTexture)

                // MediaPlayer.create returns null on failure, which leaves mediaPlayer null and
                // its start call skipped.
                mediaPlayer = MediaPlayer.create(PrankApplication.appContext, resId)
                val player = mediaPlayer
                if (player != null) {
                    player.setSurface(surface)

                    player.setOnPreparedListener {
                        initialized = true
                    }
                    // When the clip ends the screen image is shown; tapping it hides it again.
                    player.setOnCompletionListener {
                        currentBinding.ivEffect.visibility = View.VISIBLE
                    }
                }

                currentBinding.ivEffect.setImageResource(screenRes)
                currentBinding.ivEffect.setOnClickListener {
                    currentBinding.ivEffect.visibility = View.GONE
                }
            }
        }
    }

}
