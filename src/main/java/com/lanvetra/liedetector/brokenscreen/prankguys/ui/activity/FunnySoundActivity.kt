/*
 * Plays short prank sounds bundled as app assets, one at a time, with a volume seek bar, a loop
 * toggle and an optional delay before playback. The list adapter reports presses through
 * clickListener, onSoundClick and onSoundLongClick. A press starts a looping preview.
 * onSoundLongClick then either keeps it looping or stops it and starts a countdown on the handler;
 * timerRunnable ticks each second and plays the sound when the count reaches zero. The selected
 * row, countdown, delay, player and loudness effect are shared fields that these callbacks and the
 * lifecycle methods read and reset. The stream volume found at start is put back when the user
 * goes back or the screen is destroyed.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import analytics.Analytics
import ads.BannerAdController
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.basic.withoutbinding.SafeHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityFunnySoundBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.FunnySoundAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.SoundSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SoundItem
import guide.usage.AppSettings
import utils.VolumeUtils

class FunnySoundActivity : BaseActivity<ActivityFunnySoundBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in initView's coroutine; until then every volume helper returns early or reports 0.
     */
    var audioManager: AudioManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Rebuilt on every setLoudness call and dropped by releaseLoudness.
     */
    var loudnessEnhancer: LoudnessEnhancer? = null

    val adapter = FunnySoundAdapter()
    /**
     * Seconds left before delayed playback; timerRunnable decrements it once per tick.
     */
    var countdown = 0
    var handler: SafeHandler? = null
    /**
     * Set when a press starts a preview; onSoundLongClick acts only while it is true and clears
     * it, so it acts once per press.
     */
    var pendingPlay = false
    /**
     * Delay chosen in the popup: 0 means off, otherwise 15, 30, 45, 60 or 300.
     */
    var playAfterSeconds = 0
    /**
     * Set by onPause when a countdown is running, so onResume knows to restart the ticks.
     */
    var resumeTimer = false
    /**
     * Adapter index of the active row; -1 means no row is active.
     */
    var selectedPosition = -1
    var selectedSound: SoundItem? = null

    /**
     * Volume as a percent of the music stream's maximum; the seek bar can push it above 100, and
     * the excess drives the loudness boost.
     */
    var currentVolume = 0
    /**
     * Volume percent when the screen started; put back in onBackPressed and onDestroy if it
     * changed.
     */
    var savedVolume = 0
    /**
     * Session of the current player, taken in onPrepared; -1 means no session is known yet, and
     * loudness is applied only when it is not -1.
     */
    var audioSessionId = -1

    override fun createViewBinding() = ActivityFunnySoundBinding.inflate(layoutInflater)


    /**
     * Returns the three views whose clicks are handled in onClickView.
     */
    override fun getClickViews() = binding.run {
        arrayOf(
            ivSoundBack,
            ivPlayAfter,
            ivSoundLoop,
        )
    }

    override fun onClickView(view: View) {
        super.onClickView(view)

        when (view) {
            binding.ivSoundBack -> {
                finish()
            }

            binding.ivPlayAfter -> {
                // The popup drops down below this label, not below the icon that was tapped.
                val anchor = binding.tvPlayAfter

                val popupView =
                    LayoutInflater.from(this).inflate(R.layout.item_play_after, null, false)

                // The non-null assertions throw if item_play_after lacks any of these ids.
                val spaceOff = popupView.findViewById<View>(R.id.space_off)!!
                val space15s = popupView.findViewById<View>(R.id.space_15s)!!
                val space30s = popupView.findViewById<View>(R.id.space_30s)!!
                val space45s = popupView.findViewById<View>(R.id.space_45s)!!
                val space1m = popupView.findViewById<View>(R.id.space_1m)!!
                val space5m = popupView.findViewById<View>(R.id.space_5m)!!

                val ivOff = popupView.findViewById<View>(R.id.iv_off)!!
                val iv15s = popupView.findViewById<View>(R.id.iv_15s)!!
                val iv30s = popupView.findViewById<View>(R.id.iv_30s)!!
                val iv45s = popupView.findViewById<View>(R.id.iv_45s)!!
                val iv1m = popupView.findViewById<View>(R.id.iv_1m)!!
                val iv5m = popupView.findViewById<View>(R.id.iv_5m)!!

                // Stays null if the popup is dismissed without a choice, such as a tap outside it;
                // playAfterSeconds then keeps its old value.
                var selectedSeconds: Int? = null

                // The last argument makes the popup focusable, so a touch outside closes it and
                // triggers the dismiss listener.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isTouchable = true
                    // Returning false lets touches reach the popup's own views normally.
                    setTouchInterceptor { _, _ -> false }
                    setOnDismissListener {
                        // Apply the delay picked in the popup once it closes
                        selectedSeconds?.let {
                            playAfterSeconds = it
                            updateOffText()
                        }
                    }
                }

                // Offset by 10 px on each axis from the anchor's bottom-left corner.
                popupWindow.showAsDropDown(anchor, 10, 10)
                // The check marks show the current delay; a value outside the six options leaves
                // them all hidden.
                ivOff.visibility = if (playAfterSeconds == 0) View.VISIBLE else View.GONE
                iv15s.visibility = if (playAfterSeconds == 15) View.VISIBLE else View.GONE
                iv30s.visibility = if (playAfterSeconds == 30) View.VISIBLE else View.GONE
                iv45s.visibility = if (playAfterSeconds == 45) View.VISIBLE else View.GONE
                iv1m.visibility = if (playAfterSeconds == 60) View.VISIBLE else View.GONE
                iv5m.visibility = if (playAfterSeconds == 300) View.VISIBLE else View.GONE

                // Records the choice before dismissing, because the dismiss listener reads
                // selectedSeconds and would otherwise see the old null.
                fun selectPlayAfter(seconds: Int) {
                    ivOff.visibility = if (seconds == 0) View.VISIBLE else View.GONE
                    iv15s.visibility = if (seconds == 15) View.VISIBLE else View.GONE
                    iv30s.visibility = if (seconds == 30) View.VISIBLE else View.GONE
                    iv45s.visibility = if (seconds == 45) View.VISIBLE else View.GONE
                    iv1m.visibility = if (seconds == 60) View.VISIBLE else View.GONE
                    iv5m.visibility = if (seconds == 300) View.VISIBLE else View.GONE
                    selectedSeconds = seconds
                    popupWindow.dismiss()
                }

                spaceOff.setOnClickListener { selectPlayAfter(0) }
                space15s.setOnClickListener { selectPlayAfter(15) }
                space30s.setOnClickListener { selectPlayAfter(30) }
                space45s.setOnClickListener { selectPlayAfter(45) }
                space1m.setOnClickListener { selectPlayAfter(60) }
                space5m.setOnClickListener { selectPlayAfter(300) }


            }

            binding.ivSoundLoop -> {
                // The loop toggle is handed to LoopToggleCoroutine, called with the launched
                // coroutine's scope.
                lifecycleScope.launch {
                    LoopToggleCoroutine(binding, this@FunnySoundActivity)(this)
                }
            }
        }
    }

    /**
     * Same cleanup as onDestroy: the loudness effect is dropped and the stream goes back to its
     * starting level only if the user changed it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        releaseLoudness()
        if (currentVolume != savedVolume) {
            restoreSystemVolume(savedVolume)
        }
    }

    /**
     * Rounds up, undoing the rounding down in currentVolumePercent: a 15-step stream at index 5
     * reads as 33%, and (15*33+99)/100 gives 5 again. This recovers the index for streams with at
     * most 100 steps.
     */
    private fun restoreSystemVolume(percent: Int) {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: return
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC, (maxVolume * percent + 99) / 100, 128
        )
    }

    override fun onDestroy() {
        // Reading bannerAd here creates the controller if it was never used; the binding still
        // exists at this point.
        bannerAd.destroy()
        super.onDestroy()
        releaseLoudness()
        if (currentVolume != savedVolume) {
            restoreSystemVolume(savedVolume)
        }
    }

    /**
     * Volume keys also move the seek bar to match. Volume keys are consumed here; other keys go
     * to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Moves one stream step, then reads the percent back so the seek bar shows the
                // real level. The loudness boost is not changed here.
                stepVolume(true)
                currentVolume = currentVolumePercent()
                binding.sbSound.setProgress(currentVolume.toFloat())
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                stepVolume(false)
                currentVolume = currentVolumePercent()
                binding.sbSound.setProgress(currentVolume.toFloat())
                // Returning true consumes the key, so the system's own volume handling does not
                // run as well.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        bannerAd.pause()

        // Playback always stops when the screen is hidden, and any pending tick is removed.
        stopPlayer()
        handler?.removeCallbacks(timerRunnable)

        // A running countdown keeps its remaining seconds so it can resume. Otherwise the active
        // row goes back to "reset" and its pending press is dropped.
        if (countdown > 0 && playAfterSeconds != 0) {
            resumeTimer = true
        } else {
            if (selectedPosition != -1) {
                updateItemState(selectedPosition, 0, "reset", false)
                adapter.notifyItemPayload(selectedPosition, "reset")
                selectedPosition = -1
                pendingPlay = false

                if (audioSessionId != -1) {
                    releaseLoudness()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bannerAd.resume()

        // The first tick after resuming comes a full second later, so the pause costs no counted
        // second.
        if (resumeTimer && countdown > 0 && playAfterSeconds != 0) {
            handler?.removeCallbacks(timerRunnable)
            handler?.postDelayed(timerRunnable, 1000L)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Created only once, so removeCallbacks and postDelayed always target the handler that
        // posted timerRunnable.
        if (handler == null)
            handler = SafeHandler(this)

        binding.rvSoundList.adapter = adapter

        // Thirty-one entries, each an asset path opened with assets.openFd. That call works only
        // for assets stored uncompressed; a failure is caught in playSound and nothing plays.
        adapter.setDataList(
            arrayListOf(
                SoundItem(R.string.fart_1, R.drawable.pic_fart1, "sound/sound shop/sound_fart2.mp3"),
                SoundItem(R.string.fart_2, R.drawable.pic_fart2, "sound/sound shop/sound_fart1.mp3"),
                SoundItem(R.string.air_horn_1, R.drawable.pic_air_horn_1, "sound/sound shop/sound_air_horn1.mp3"),
                SoundItem(R.string.air_horn_2, R.drawable.pic_air_horn_2, "sound/sound shop/sound_air_horn2.mp3"),
                SoundItem(R.string.ghost, R.drawable.pic_ghost, "sound/sound shop/sound_ghost.mp3"),
                SoundItem(R.string.glass_broken, R.drawable.pic_glass_broken, "sound/sound shop/sound_glass_broken.mp3"),
                SoundItem(R.string.police, R.drawable.pic_police, "sound/sound shop/sound_police.mp3"),
                SoundItem(R.string.bomb, R.drawable.pic_bomb, "sound/sound shop/sound_bomb.mp3"),
                SoundItem(R.string.burp, R.drawable.pic_burp, "sound/sound shop/sound_burp.mp3"),
                SoundItem(R.string.car_alarm, R.drawable.pic_car_alam, "sound/sound shop/sound_car_alarm.mp3"),
                SoundItem(R.string.car_horn, R.drawable.pic_car_horn, "sound/sound shop/sound_car_horn.mp3"),
                SoundItem(R.string.door_bell, R.drawable.pic_door_bell, "sound/sound shop/sound_door_bell.mp3"),
                SoundItem(R.string.knocking, R.drawable.pic_knocking, "sound/sound shop/sound_knocking.mp3"),
                SoundItem(R.string.party_horn, R.drawable.pic_party_horn, "sound/sound shop/sound_party_horn.mp3"),
                SoundItem(R.string.breaking, R.drawable.pic_breaking, "sound/sound shop/sound_breaking.MP3"),
                SoundItem(R.string.sneeze, R.drawable.pic_sneeze, "sound/sound shop/sound_sneeze.MP3"),
                SoundItem(R.string.cough, R.drawable.pic_cough, "sound/sound shop/sound_cough.MP3"),
                SoundItem(R.string.mouse, R.drawable.pic_mouse, "sound/sound shop/sound_mouse.mp3"),
                SoundItem(R.string.dog, R.drawable.pic_dog, "sound/sound shop/sound_dog.mp3"),
                SoundItem(R.string.cat, R.drawable.pic_cat, "sound/sound shop/sound_cat.mp3"),
                SoundItem(R.string.car_start, R.drawable.pic_car_start, "sound/sound shop/sound_car_start.MP3"),
                SoundItem(R.string.hair_dryer, R.drawable.pic_hair_dryer, "sound/sound shop/sound_hair_dryer.wav"),
                SoundItem(R.string.scissors, R.drawable.pic_scissors, "sound/sound shop/sound_scissors.MP3"),
                SoundItem(R.string.clap, R.drawable.pic_clap, "sound/sound shop/sound_clap.mp3"),
                SoundItem(R.string.laugh, R.drawable.pic_laugh, "sound/sound shop/sound_laugh.MP3"),
                SoundItem(R.string.chainsaw, R.drawable.pic_chainsaw, "sound/sound shop/sound_chainsaw.MP3"),
                SoundItem(R.string.alien, R.drawable.pic_alien, "sound/sound shop/sound_alien.MP3"),
                SoundItem(R.string.blow_nose, R.drawable.pic_blow_nose, "sound/sound shop/sound_blow_nose.MP3"),
                SoundItem(R.string.toilet, R.drawable.pic_toilet, "sound/sound shop/sound_toilet.MP3"),
                SoundItem(R.string.snore, R.drawable.pic_snore, "sound/sound shop/sound_snore.MP3"),
                SoundItem(R.string.mosquito, R.drawable.pic_mosquito, "sound/sound shop/sound_mosquito.MP3")
            )
        )

        // Logs a per-sound label; several labels are shorter than the resource name, such as
        // "air_1", "glass", "car", "knock" and "party". A nameRes not listed logs nothing.
        adapter.clickListener = { soundItem, viewHolder ->
            when (soundItem.nameRes) {
                R.string.fart_1 -> Analytics.logEvent(
                    "sound_use",
                    "fart_1"
                )

                R.string.fart_2 -> Analytics.logEvent(
                    "sound_use",
                    "fart_2"
                )

                R.string.air_horn_1 -> Analytics.logEvent(
                    "sound_use",
                    "air_1"
                )

                R.string.air_horn_2 -> Analytics.logEvent(
                    "sound_use",
                    "air_2"
                )

                R.string.ghost -> Analytics.logEvent(
                    "sound_use",
                    "ghost"
                )

                R.string.glass_broken -> Analytics.logEvent(
                    "sound_use",
                    "glass"
                )

                R.string.police -> Analytics.logEvent(
                    "sound_use",
                    "police"
                )

                R.string.bomb -> Analytics.logEvent(
                    "sound_use",
                    "bomb"
                )

                R.string.burp -> Analytics.logEvent(
                    "sound_use",
                    "burp"
                )

                R.string.car_alarm -> Analytics.logEvent(
                    "sound_use",
                    "car"
                )

                R.string.car_horn -> Analytics.logEvent(
                    "sound_use",
                    "car_horn"
                )

                R.string.door_bell -> Analytics.logEvent(
                    "sound_use",
                    "door_bell"
                )

                R.string.knocking -> Analytics.logEvent(
                    "sound_use",
                    "knock"
                )

                R.string.party_horn -> Analytics.logEvent(
                    "sound_use",
                    "party"
                )

                R.string.breaking -> Analytics.logEvent(
                    "sound_use",
                    "breaking"
                )

                R.string.sneeze -> Analytics.logEvent(
                    "sound_use",
                    "sneeze"
                )

                R.string.cough -> Analytics.logEvent(
                    "sound_use",
                    "cough"
                )

                R.string.mouse -> Analytics.logEvent(
                    "sound_use",
                    "mouse"
                )

                R.string.dog -> Analytics.logEvent(
                    "sound_use",
                    "dog"
                )

                R.string.cat -> Analytics.logEvent(
                    "sound_use",
                    "cat"
                )

                R.string.car_start -> Analytics.logEvent(
                    "sound_use",
                    "car_start"
                )

                R.string.hair_dryer -> Analytics.logEvent(
                    "sound_use",
                    "hair_dryer"
                )

                R.string.scissors -> Analytics.logEvent(
                    "sound_use",
                    "scissors"
                )

                R.string.clap -> Analytics.logEvent(
                    "sound_use",
                    "clap"
                )

                R.string.laugh -> Analytics.logEvent(
                    "sound_use",
                    "laugh"
                )

                R.string.chainsaw -> Analytics.logEvent(
                    "sound_use",
                    "chainsaw"
                )

                R.string.alien -> Analytics.logEvent(
                    "sound_use",
                    "alien"
                )

                R.string.blow_nose -> Analytics.logEvent(
                    "sound_use",
                    "blow_nose"
                )

                R.string.toilet -> Analytics.logEvent(
                    "sound_use",
                    "toilet"
                )

                R.string.snore -> Analytics.logEvent(
                    "sound_use",
                    "snore"
                )

                R.string.mosquito -> Analytics.logEvent(
                    "sound_use",
                    "mosquito"
                )
            }

            if (currentVolume != AppSettings.volume) {
                // Logged only when the volume differs from the stored one, so repeated plays at
                // one level log once. A level above 100 counts as "volume_booster".
                AppSettings.volume = currentVolume
                Analytics.logEvent(
                    "sound_use",
                    if (currentVolume <= 100) "volume_normal" else "volume_booster"
                )
            }

            selectedSound = soundItem

            if (selectedPosition > -1) {
                // Whatever row was active goes back to "reset" before the new tap is handled.
                updateItemState(
                    selectedPosition,
                    0,
                    "reset",
                    false
                )
                adapter.notifyItemPayload(selectedPosition, "reset")
            }

            if (selectedPosition != viewHolder.adapterPosition && adapter.getItem(viewHolder.adapterPosition)?.status == "reset") {
                // Reached only when the tapped row is not the active one and is in "reset" state.
                // The work is handed to FunnySoundPlayCoroutine.
                lifecycleScope.launch {
                    FunnySoundPlayCoroutine(this@FunnySoundActivity, viewHolder, soundItem)()
                }
            } else {
                // Tapping the active row again, or a row not in "reset", stops everything:
                // loudness, player, selection and any countdown.
                if (audioSessionId != -1) {
                    releaseLoudness()
                }

                stopPlayer()
                selectedSound = null
                selectedPosition = -1
                handler?.removeCallbacks(timerRunnable)
            }
        }

        // Press on a row: the previous row and its countdown are cleared first. The pressed row
        // then gets a looping preview unless it is counting down.
        adapter.onSoundClick = { position, soundItem, viewHolder ->
            if (selectedPosition != -1) {
                updateItemState(
                    selectedPosition,
                    0,
                    "reset",
                    false
                )
                adapter.notifyItemPayload(selectedPosition, "reset")
                handler?.removeCallbacks(timerRunnable)
            }

            selectedPosition = position

            if (position != -1) {
                val item = adapter.getItem(position)

                // A row in "play after" is skipped, so pressing a counting-down row does not
                // restart it.
                if (item?.status == null || item.status != "play after") {
                    pendingPlay = true
                    selectedSound = soundItem

                    // selectedPosition was just set to position, so this branch runs only when the
                    // passed position and the holder's current position differ.
                    if (selectedPosition > -1 && selectedPosition != viewHolder.adapterPosition) {
                        updateItemState(
                            selectedPosition,
                            0,
                            "reset",
                            false
                        )
                        adapter.notifyItemPayload(selectedPosition, "reset")
                    }

                    selectedPosition = viewHolder.adapterPosition
                    // Required before playSound, which builds a player only when mediaPlayer is
                    // null; without it the old sound would keep playing.
                    stopPlayer()

                    // The preview always loops, whatever the loop toggle shows.
                    soundItem?.path?.let {
                        playSound(
                            context = this,
                            musicName = it,
                            loop = true,
                            doOnPrepared = { player -> onPrepared(player) },
                            doOnCompletion = { onCompleted() }
                        )
                    }

                    // playSound prepares synchronously, so the player can start at once. If the
                    // asset failed to open, mediaPlayer is null and nothing happens.
                    startPlayer()
                }
            }
        }

        // Finishes a press started in onSoundClick. With loop on, the row is marked "loop" and the
        // preview keeps playing. With loop off, the preview stops; a delay such as 15 puts the row
        // in "play after" with 15 and posts the first tick after 1 s. A delay of 0 just resets the
        // row.
        adapter.onSoundLongClick = {
            if (pendingPlay) {
                pendingPlay = false
                val loop = binding.ivSoundLoop.isSelected

                if (!loop) {
                    stopPlayer()
                    countdown = playAfterSeconds

                    if (countdown > 0) {
                        updateItemState(
                            selectedPosition,
                            countdown,
                            "play after",
                            false
                        )
                        adapter.notifyItemPayload(selectedPosition, "play after")
                        handler?.removeCallbacks(timerRunnable)
                        handler?.postDelayed(timerRunnable, 1000L)
                    } else {
                        updateItemState(
                            selectedPosition,
                            0,
                            "reset",
                            false
                        )
                        adapter.notifyItemPayload(selectedPosition, "reset")
                        selectedPosition = -1
                        selectedSound = null
                    }
                } else {
                    updateItemState(
                        selectedPosition,
                        0,
                        "loop",
                        true
                    )
                    adapter.notifyItemPayload(selectedPosition, "loop")
                }
            }
        }

        // Returns 0 if audioManager has not been set yet by initView's coroutine.
        currentVolume = currentVolumePercent()
        savedVolume = currentVolume
        binding.sbSound.setProgress(savedVolume.toFloat())
        binding.sbSound.mProgressListener = (
            SoundSeekBar.ProgressListeners(
                { progress ->
                    currentVolume = VolumeUtils.progressToPercent(progress)
                    // Sets the stream to the seek bar's level. The part above 100 becomes the
                    // boost: at 150%, gainPercent is 50.
                    setSystemVolume(currentVolume)

                    if (audioSessionId != -1) {
                        val gainPercent = (currentVolume - 100).takeIf { it > 0 } ?: 0
                        setLoudness(audioSessionId, gainPercent)
                    }
                },
                {
                    // Second listener: records the level for analytics only while a sound is
                    // playing, under the same change-only rule as in clickListener.
                    if (mediaPlayer?.isPlaying == true) {
                        if (currentVolume != AppSettings.volume) {
                            AppSettings.volume = currentVolume
                            Analytics.logEvent(
                                "sound_use",
                                if (currentVolume <= 100) "volume_normal" else "volume_booster"
                            )
                        }
                    }
                }
            )
        )
    }

    override fun initView() {
        lifecycleScope.launch {
            // Runs on the main thread through lifecycleScope, so the view and binding calls below
            // are safe to make here.
            Glide.with(this@FunnySoundActivity)
                .load(R.drawable.pic_sound_top_bg)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(binding.ivSoundTopBg)

            if (audioManager == null)
                audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

            bannerAd.load()

            binding.tvFunnySound.apply {
                // Vertical gradient across one text height, blending two colors on the title's
                // paint; invalidate redraws it.
                val shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    textSize,
                    intArrayOf(
                        Color.parseColor("#FBFF46"),
                        Color.parseColor("#FFC01E")
                    ),
                    floatArrayOf(0F, 1F),
                    Shader.TileMode.CLAMP
                )

                paint.shader = shader
                invalidate()
            }

            // Suspends while LoopStateDefaultCoroutine runs on the IO dispatcher, so the lines
            // after it run only once the loop state is known.
            binding.ivSoundLoop.isSelected =
                withContext(Dispatchers.IO, LoopStateDefaultCoroutine())

            // The delay always starts as off here, matching updateOffText's output for 0.
            binding.apply {
                ivPlayAfter.isSelected = false
                tvOff.text = resources.getString(R.string.off)

                playAfterSeconds = 0
            }
        }
    }

    /**
     * Created on first use, which must come after the binding exists, because the ad container is
     * taken from it.
     */
    val bannerAd by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            container = binding.bannerAd,
            activity = this,
            analyticsScreen = "Adaptive_Sound",
            placementKey = "99prank_sound",
        )
    }

    /**
     * Rounds down: index 7 of 15 gives 700/15 = 46.
     */
    fun currentVolumePercent(): Int {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: return 0
        return audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume
    }

    /**
     * Opens the asset and builds a prepared player. It does nothing if a player already exists, so
     * callers call stopPlayer first. Only the openFd failure is caught; errors from setDataSource
     * or prepare reach the caller. The descriptor is closed when use returns.
     */
    fun playSound(
        context: Context,
        musicName: String,
        loop: Boolean,
        doOnPrepared: (MediaPlayer) -> Unit,
        doOnCompletion: () -> Unit
    ) {
        var afd: AssetFileDescriptor? = null
        try {
            afd = context.assets.openFd(musicName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        afd?.use {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    isLooping = loop
                    prepare()
                    // prepare() has already returned before the prepared listener is set.
                    seekTo(0)
                    setOnPreparedListener { player -> doOnPrepared(player) }
                    setOnCompletionListener { doOnCompletion() }
                }
            }
        }
    }

    fun releaseLoudness() {
        loudnessEnhancer?.release()
        loudnessEnhancer = null
    }

    /**
     * Always releases first, so a new LoudnessEnhancer is built on every call. If creation fails,
     * the failure is swallowed and the apply block does nothing. The gain maps 1% to 80 millibels:
     * 50% gives 4000 mB.
     */
    fun setLoudness(sessionId: Int, volumePercent: Int) {
        releaseLoudness()

        if (loudnessEnhancer == null) {
            runCatching {
                loudnessEnhancer = LoudnessEnhancer(sessionId)
            }
        }

        runCatching {
            loudnessEnhancer?.apply {
                if (!enabled) {
                    setEnabled(true)
                }

                setTargetGain(volumePercent * 8000 / 100)
            }
        }
    }

    /**
     * Also marks the play-after icon when a delay is set; timerRunnable reads that mark to decide
     * whether to keep counting. Any value other than the five listed shows the "off" string.
     */
    fun updateOffText() {
        binding.ivPlayAfter.isSelected = playAfterSeconds != 0
        when (playAfterSeconds) {
            15 -> binding.tvOff.text = "15s"
            30 -> binding.tvOff.text = "30s"
            45 -> binding.tvOff.text = "45s"
            60 -> binding.tvOff.text = "1m"
            300 -> binding.tvOff.text = "5m"
            else -> binding.tvOff.text = resources.getString(R.string.off)
        }
    }

    /**
     * Rounds down: a 15-step stream at 46% gives 690/100 = 6.
     */
    fun setSystemVolume(percent: Int) {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: return
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC, (maxVolume * percent) / 100, 128
        )
    }

    /**
     * Works in stream steps, not percent; the local currentVolume hides the percent field of the
     * same name. The target is kept between 0 and the maximum.
     */
    fun stepVolume(up: Boolean) {
        val manager = audioManager ?: return

        val currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        val step = if (up) 1 else -1
        val targetVolume = (currentVolume + step).coerceIn(0, maxVolume)

        manager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            targetVolume,
            128
        )
    }

    /**
     * Does nothing when there is no player or it is already playing.
     */
    fun startPlayer() {
        if (mediaPlayer?.isPlaying == false)
            mediaPlayer?.start()
    }

    /**
     * Always releases and clears the player, even a paused one, so the next playSound builds a new
     * one.
     */
    fun stopPlayer() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Applies the current boost to the new session: at 130%, the gain is 30; at or below 100, it
     * is 0.
     */
    fun onPrepared(player: MediaPlayer) {
        audioSessionId = player.audioSessionId

        val gainPercent = (currentVolume - 100).coerceAtLeast(0)
        setLoudness(audioSessionId, gainPercent)
    }

    /**
     * A looping player does not report completion, so only one-shot playback resets its row here.
     */
    fun onCompleted() {
        updateItemState(selectedPosition, 0, "reset", false)
        adapter.notifyItemPayload(selectedPosition, "reset")
        selectedPosition = -1
        selectedSound = null
    }

    /**
     * One countdown tick per second. If the delay was turned off meanwhile (the icon is no longer
     * marked), it stops and resets the row. Otherwise it shows the remaining count or, at zero,
     * plays the sound. A count of 15 plays after 15 ticks.
     */
    val timerRunnable = object : Runnable {
        override fun run() {
            handler?.removeCallbacks(this)
            countdown--

            if (!binding.ivPlayAfter.isSelected) {
                countdown = 0
                playAfterSeconds = 0
                updateOffText()
                updateItemState(selectedPosition, 0, "reset", false)
                adapter.notifyItemPayload(selectedPosition, "reset")
                selectedPosition = -1
                selectedSound = null
                return
            }

            if (countdown > 0) {
                updateItemState(selectedPosition, countdown, "play after", true)
                adapter.notifyItemPayload(selectedPosition, "play after")
                handler?.postDelayed(this, 1000L)
            } else {
                // At zero: the delay UI goes back to off, the row is marked "loop" or "play" by
                // the toggle, and the stored sound plays with that loop setting.
                val isLoop = binding.ivSoundLoop.isSelected
                binding.ivPlayAfter.isSelected = false
                binding.tvOff.text = resources.getString(R.string.off)
                binding.tvOff.isSelected = false

                countdown = 0
                playAfterSeconds = 0

                updateItemState(
                    selectedPosition,
                    0,
                    if (isLoop) "loop" else "play",
                    true
                )
                adapter.notifyItemPayload(
                    selectedPosition,
                    if (isLoop) "loop" else "play"
                )

                selectedSound?.path?.let {
                    playSound(
                        context = this@FunnySoundActivity,
                        musicName = it,
                        loop = isLoop,
                        doOnPrepared = { player -> onPrepared(player) },
                        doOnCompletion = { onCompleted() }
                    )
                }

                startPlayer()
            }
        }
    }

    /**
     * Changes the adapter's item in place and does nothing if getItem returns null. Callers follow
     * it with notifyItemPayload so the row redraws.
     */
    fun updateItemState(index: Int, playAfter: Int, status: String, isActive: Boolean) {
        adapter.getItem(index)?.apply {
            this.isActive = isActive
            this.status = status
            this.playAfter = playAfter
        }
    }
}
