/*
 * Plays bundled asset sounds through one shared SoundPool. Each SoundEffect entry loads its asset
 * on an IO thread and remembers the returned sample id. play loads on demand, then waits on a
 * per-sample CompletableDeferred that the pool's load-complete listener fulfils, so playback
 * starts only after loading finishes. unload frees the sample, drops its deferred and resets the
 * id, so the next use reads the asset again. Streams returned by play are controlled with the
 * companion's pause and stop.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.LifecycleOwner
import app.ui.SharedPrefsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object SoundManager {

    /**
     * Built on first use with at most 4 simultaneous streams on the music stream type.
     */
    val soundPool: SoundPool by lazy(SoundPoolFactory)

    /**
     * Unload actions emit this object as their success value.
     */
    val lock = Object()

    /**
     * SoundPool loads asynchronously; each sample's deferred completes with its load status.
     */
    private val loadStates = ConcurrentHashMap<Int, CompletableDeferred<Int>>()

    private fun loadState(sampleId: Int): CompletableDeferred<Int> =
        loadStates.getOrPut(sampleId) { CompletableDeferred() }

    /**
     * Loads now, then ties the sound to the activity lifecycle through SoundDestroyObserver; a null
     * activity only loads.
     */
    suspend fun loadSound(sound: SoundEffect, activity: LifecycleOwner?) {
        // Suspends only until the pool returns a sample id, not until loading completes; play does
        // that wait.
        sound.load()

        activity?.lifecycle?.addObserver(SoundDestroyObserver(sound))
    }

    private object SoundPoolFactory : () -> SoundPool {
        override fun invoke(): SoundPool {
            return SoundPool.Builder().setMaxStreams(4).setAudioAttributes(AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build())
                .build()
                .apply { setOnLoadCompleteListener { _, sampleId, status -> loadState(sampleId).complete(status) } }
        }
    }

    /**
     * Entries are singletons, so each soundId is shared by every caller in the process.
     */
    enum class SoundEffect(
        val path: String
        ) {
        ClickTip("sound/click tip.mp3"),

        BombSound("sound/broken screen/bomb sound.mp3"),
        BrokenGlass("sound/broken screen/broken glass.mp3"),
        Gunshots("sound/broken screen/gunshots.mp3"),

        ReadyToShave("sound/shave/ready to shave.mp3"),
        Shaving("sound/shave/shaving.mp3"),

        PolygraphResultsLie("sound/lie_detector/polygraph_results_lie.mp3"),
        PolygraphResultsTruth("sound/lie_detector/polygraph_results_truth.mp3"),
        Polygraph("sound/lie_detector/polygraph.mp3"),

        Shock("sound/shock_taser/shock.mp3"),

        ChangingSuccessfully("light_saber/sound/charging_successfully.mp3"),
        SaberClose("light_saber/sound/saber_close.mp3"),
        SaberFreed("light_saber/sound/saber_freed.mp3"),
        SaberOne("light_saber/sound/saber_one_sound.MP3"),
        SaberTwo("light_saber/sound/saber_two_sound.MP3"),
        SaberThree("light_saber/sound/saber_three_sound.MP3"),
        SaberWave("light_saber/sound/saber_wave.mp3"),

        WhipCryMan("whip/sound/cry/cry_man.mp3"),
        WhipCryWoman("whip/sound/cry/cry_woman.mp3"),
        Whip01("whip/sound/whip/whip_01.mp3"),
        Whip02("whip/sound/whip/whip_02.mp3"),
        Whip03("whip/sound/whip/whip_03.mp3"),
        Whip04("whip/sound/whip/whip_04.mp3"),
        Whip05("whip/sound/whip/whip_05.mp3"),
        Whip06("whip/sound/whip/whip_06.mp3")
        ;

        // A value <= 0 means the sound is not loaded into the pool yet
        private var soundId = -1

        suspend fun load(): Int {
            return withContext(Dispatchers.IO) {
                // Any non-positive id leaves the entry counted as unloaded, so the next call opens
                // the asset again. use closes the descriptor after the pool call returns.
                if (this@SoundEffect.soundId <= 0) {
                    this@SoundEffect.soundId = SharedPrefsUtils.appContext.assets.openFd(this@SoundEffect.path).use { assetFileDescriptor ->
                        soundPool.load(assetFileDescriptor, 1)
                    }
                }

                soundId
            }
        }

        /**
         * loop is passed straight to SoundPool: 0 plays once, -1 repeats until stopped, n repeats
         * n more times. Returns the stream id that pause and stop take.
         */
        suspend fun play(loop: Int): Int {
            val id = withContext(Dispatchers.IO) {
                // An already loaded sample skips reopening the asset.
                if (this@SoundEffect.soundId <= 0) {
                    this@SoundEffect.load()
                }

                this@SoundEffect.soundId
            }
            // A sample played before its load completes is silent.
            if (id > 0) loadState(id).await()

            // With a non-positive id the await is skipped and the id goes straight to
            // SoundPool.play. Example: play(-1) on a loaded sample returns a stream id that loops
            // at full volume on both channels and at normal rate until stop(streamId).
            return soundPool.play(id, 1.0f, 1.0f, 1, loop, 1.0f)
        }

        companion object {

            @JvmStatic
            fun pause(streamId: Int) {
                // Takes the stream id returned by play, not the sample id.
                soundPool.pause(streamId)
            }

            @JvmStatic
            fun stop(streamId: Int) {
                soundPool.stop(streamId)
            }
        }

        /**
         * Resetting soundId to -1 makes the next load or play read the asset again.
         */
        fun unload() {
            // soundId is read here before it is reset below.
            soundPool.unload(this@SoundEffect.soundId)
            // Dropping the deferred means a later load that gets the same sample id waits on a
            // fresh deferred, not one already completed.
            loadStates.remove(this@SoundEffect.soundId)

            this@SoundEffect.soundId = -1
        }
    }
}
