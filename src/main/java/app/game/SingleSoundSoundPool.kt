/*
 * Plays short asset sounds through one shared SoundPool limited to a single stream. Each Sound
 * loads its asset on demand and keeps the sample id. play waits on a per-sample deferred that the
 * pool's load-complete callback fills, then starts the stream. unload releases the sample and
 * drops its deferred, so a later play loads it again.
 */
package app.game

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object SingleSoundSoundPool {

    /**
     * getOrPut lets either the waiting play or the load callback create an entry first, so a
     * completion that arrives before await is not lost.
     */
    private val loadStates = ConcurrentHashMap<Int, CompletableDeferred<Int>>()

    private fun loadState(sampleId: Int): CompletableDeferred<Int> =
        loadStates.getOrPut(sampleId) { CompletableDeferred() }

    val soundPool: SoundPool by lazy(LazyThreadSafetyMode.NONE) {
        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
            .apply {
                setOnLoadCompleteListener { _, sampleId, status -> loadState(sampleId).complete(status) }
            }
    }

    enum class Sound(val path: String) {
        BoomFrostbite("bomb/boom_frostbite.ogg"),
        BombFly("bomb/bomb_fly.ogg"),
        BombNuclearByoyomi("bomb/nuclear_byoyomi.ogg"),
        BoomFirst("bomb/boom_1.ogg"),
        BoomGas("bomb/boom_gas.ogg"),
        BoomNuclear("bomb/boom_nuclear.ogg"),
        BombSkibidi("bomb/boom_skibidi.ogg"),
        BombBtnC4("bomb/bomb_btn_c4.ogg"),
        BombVirtualBtn("bomb/bomb_virtual_btn.ogg"),
        BombByoyomi("bomb/bomb_byoyomi.MP3"),
        BombFastByoyomi("bomb/bomb_fast_byoyomi.MP3");

        var soundId: Int = -1

        suspend fun load() {
            withContext(Dispatchers.IO) {
                if (soundId > 0)
                    return@withContext
                PrankApplication.instance?.assets?.openFd(path)?.also { afd ->
                    afd.use {
                        // load returns the id at once while decoding continues in the background,
                        // and completion arrives through the listener set on the pool.
                        soundId = soundPool.load(afd, 1)
                    }
                }
            }
        }

        suspend fun play(loop: Int = 1): Int = withContext(Dispatchers.IO) {
            val id = withContext(Dispatchers.IO) {
                if (soundId <= 0)
                    load()
                soundId
            }
            if (id > 0)
                // If load gave no valid id, play runs without waiting.
                loadState(id).await()

            // Loop follows SoundPool rules, where 0 plays once and -1 repeats forever, so the
            // default of 1 plays the sound twice; the call returns the stream id, or 0 on failure.
            return@withContext soundPool.play(
                id,
                1f,
                1f,
                1,
                loop,
                1f
            )
        }

        fun unload() {
            if (soundId > 0) {
                soundPool.unload(soundId)
                loadStates.remove(soundId)
                soundId = -1
            }
        }
    }
}
