/*
 * Runs the whip screen: initView loads two cry sounds and six whip sounds from assets into two
 * one-stream SoundPools and records each sound's pool id and measured duration in soundList. Pages
 * reached through the ViewPager can use findSoundByPath, findSoundByType and playSound, which work
 * only after initView has filled soundList and the id fields. onDestroy unregisters the shared
 * ShakeDetector from the sensor service, unloads every id and releases both pools. The banner ad
 * is paused, resumed and destroyed with the activity.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.content.Context
import android.hardware.SensorManager
import android.media.SoundPool
import androidx.lifecycle.lifecycleScope
import ads.BannerAdController
import app.altetia.PlayCrySoundCoroutine
import app.game.ShakeDetector
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityWhipBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.WhipVpAdapter
import kotlinx.coroutines.launch
import model.WhipSoundInfo

class WhipActivity : BaseActivity<ActivityWhipBinding>() {

    /**
     * Routes by type, so whip sounds go to whipSoundPool and cries go to crySoundPool. The play
     * arguments are full left and right volume, priority 1, no loop (0) and normal rate (1f). Each
     * pool holds one stream, so at most one whip and one cry sound at the same time.
     */
    fun playSound(soundInfo: WhipSoundInfo) {
        when (soundInfo.type) {
            WhipSoundInfo.Type.Whip -> {
                whipSoundPool.play(
                    soundInfo.soundId, 1f, 1f, 1, 0, 1f
                )
            }

            WhipSoundInfo.Type.Cry -> {
                crySoundPool.play(
                    soundInfo.soundId, 1f, 1f, 1, 0, 1f
                )
            }
        }
    }

    /**
     * Plays the sound, then calls onFinish once half of it has played.
     */
    fun playSound(soundInfo: WhipSoundInfo, onFinish: () -> Unit) {
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed;
        // PlayCrySoundCoroutine, given this activity, does the playing and timing.
        lifecycleScope.launch { PlayCrySoundCoroutine(soundInfo, onFinish, this@WhipActivity)() }
    }

    /**
     * Built on first use in initView; the size of its fragments list sets the offscreen page limit
     * there.
     */
    private val pagerAdapter: WhipVpAdapter by lazy(LazyThreadSafetyMode.PUBLICATION) { WhipVpAdapter(this) }

    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BannerAdController(
            binding.bannerAd, this, "Adaptive_Whip", "99prank_whip"
        )
    }

    /**
     * Filled by initView in this order: the man's cry, the woman's cry, then whip 01 to 06. Index
     * 0, the man's cry, is the fallback of both find methods.
     */
    private val soundList = ArrayList<WhipSoundInfo>()

    /**
     * SoundPool ids returned by load. They stay 0 until initView runs, and onDestroy unloads each
     * one from the pool it was loaded into.
     */
    private var cryManSoundId = 0
    private var cryWomanSoundId = 0
    private var whip01SoundId = 0
    private var whip02SoundId = 0
    private var whip03SoundId = 0
    private var whip04SoundId = 0
    private var whip05SoundId = 0
    private var whip06SoundId = 0

    val whipSoundPool by lazy(WhipSoundPoolFactory)
    /**
     * A one-stream pool for whip sounds. Because it is separate from the cry pool, a whip and a
     * cry can sound together.
     */
    private object WhipSoundPoolFactory :
        () -> SoundPool {
        override fun invoke(): SoundPool {
            return SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(AudioAttributes.Builder().apply {
                    // The music stream, matching STREAM_MUSIC used when measuring durations.
                    setLegacyStreamType(AudioManager.STREAM_MUSIC)
                }.build()).build()
        }
    }

    val crySoundPool by lazy(CrySoundPoolFactory)
    /**
     * Same settings as the whip pool; it holds the two cry sounds.
     */
    private object CrySoundPoolFactory :
        () -> SoundPool {
        override fun invoke(): SoundPool {
            return SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(AudioAttributes.Builder().apply {
                    setLegacyStreamType(AudioManager.STREAM_MUSIC)
                }.build()).build()
        }
    }

    override fun createViewBinding(): ActivityWhipBinding {
        return ActivityWhipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The shake detector of this screen: WhipDetailFragment listens to it while shown.
        ShakeDetector.instance = ShakeDetector()
        // load returns an id at once while the sound finishes decoding asynchronously; use closes
        // the asset descriptor after load returns.
        assets.openFd("whip/sound/cry/cry_man.mp3").use { fd ->
            cryManSoundId = crySoundPool.load(fd, 1)
        }
        // getSoundDuration opens the same asset a second time to measure its length in
        // milliseconds.
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.WhipCryMan,
                duration = getSoundDuration("whip/sound/cry/cry_man.mp3"),
                soundId = cryManSoundId,
                type = WhipSoundInfo.Type.Cry
            )
        )

        assets.openFd("whip/sound/cry/cry_woman.mp3").use { fd ->
            cryWomanSoundId = crySoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.WhipCryWoman,
                duration = getSoundDuration("whip/sound/cry/cry_woman.mp3"),
                soundId = cryWomanSoundId,
                type = WhipSoundInfo.Type.Cry
            )
        )

        assets.openFd("whip/sound/whip/whip_01.mp3").use { fd ->
            whip01SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip01,
                duration = getSoundDuration("whip/sound/whip/whip_01.mp3"),
                soundId = whip01SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        assets.openFd("whip/sound/whip/whip_02.mp3").use { fd ->
            whip02SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip02,
                duration = getSoundDuration("whip/sound/whip/whip_02.mp3"),
                soundId = whip02SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        assets.openFd("whip/sound/whip/whip_03.mp3").use { fd ->
            whip03SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip03,
                duration = getSoundDuration("whip/sound/whip/whip_03.mp3"),
                soundId = whip03SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        assets.openFd("whip/sound/whip/whip_04.mp3").use { fd ->
            whip04SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip04,
                duration = getSoundDuration("whip/sound/whip/whip_04.mp3"),
                soundId = whip04SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        assets.openFd("whip/sound/whip/whip_05.mp3").use { fd ->
            whip05SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip05,
                duration = getSoundDuration("whip/sound/whip/whip_05.mp3"),
                soundId = whip05SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        assets.openFd("whip/sound/whip/whip_06.mp3").use { fd ->
            whip06SoundId = whipSoundPool.load(fd, 1)
        }
        soundList.add(
            WhipSoundInfo(
                SoundManager.SoundEffect.Whip06,
                duration = getSoundDuration("whip/sound/whip/whip_06.mp3"),
                soundId = whip06SoundId,
                type = WhipSoundInfo.Type.Whip
            )
        )

        // Swiping is turned off, so the user cannot drag between pages; onBackPressed moves from
        // page 1 to page 0 in code.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.adapter = pagerAdapter
        // One less than the fragment count, so every page stays alive off screen. For example,
        // with three fragments the limit is 2, and page 2 is still kept while page 0 shows.
        binding.viewPager.offscreenPageLimit = pagerAdapter.fragments.size - 1

        bannerAdHelper.load()
    }

    /**
     * Prepares a throwaway MediaPlayer on the asset just to read its duration in ms. Any exception
     * is printed and the default 1000 is returned, so a file that fails to prepare reports one
     * second. finally releases the player on both paths.
     */
    private fun getSoundDuration(path: String): Int {
        val mp = MediaPlayer()
        var duration = 1000

        try {
            assets.openFd(path).use { fd ->
                mp.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mp.prepare() // Chỉ cần prepare để lấy duration, không cần start
            }

            duration = mp.duration
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mp.release()
        }

        return duration
    }

    /**
     * Linear scan that returns the first entry whose sound path equals path. An unknown path gives
     * soundList[0], the man's cry, and an empty list before initView throws
     * IndexOutOfBoundsException.
     */
    fun findSoundByPath(path: String): WhipSoundInfo {
        soundList.forEach {
            if (path == it.sound.path) {
                return it
            }
        }
        return soundList[0]
    }

    /**
     * Same scan keyed on the SoundEffect value, with the same fallback to the man's cry.
     */
    fun findSoundByType(sound: SoundManager.SoundEffect): WhipSoundInfo {
        soundList.forEach {
            if (sound == it.sound) {
                return it
            }
        }
        return soundList[0]
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // On page 1, back returns to page 0 without animation instead of leaving. Page 0 and every
        // other page fall through to the default back handling.
        when (binding.viewPager.currentItem) {
            0 -> {
                super.onBackPressed()
            }
            1 -> {
                binding.viewPager.setCurrentItem(0, false)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        bannerAdHelper.destroy()
        // The detector assigned in initView is unregistered from the sensor manager here; the
        // instance property itself is left set.
        ShakeDetector.instance?.let { shakeDetector ->
            (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(shakeDetector)
        }
        // Ids are unloaded before their pools are released. Any exception from these calls is
        // caught and dropped, so super.onDestroy still runs.
        try {
            crySoundPool.unload(cryManSoundId)
            crySoundPool.unload(cryWomanSoundId)
            whipSoundPool.unload(whip01SoundId)
            whipSoundPool.unload(whip02SoundId)
            whipSoundPool.unload(whip03SoundId)
            whipSoundPool.unload(whip04SoundId)
            whipSoundPool.unload(whip05SoundId)
            whipSoundPool.unload(whip06SoundId)
            whipSoundPool.release()
            crySoundPool.release()
        } catch (e: Exception) {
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
}
