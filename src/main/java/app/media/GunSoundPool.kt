package app.media

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

/**
 * The gun simulator's own SoundPool: the weapon list builds it ahead of time, the detail screen
 * loads and plays its weapon's sounds in it, and the list unloads them all when it closes.
 * Loads and unloads hold [lock].
 */
object GunSoundPool {
    val lock = Any()

    val soundPool: SoundPool by lazy {
        // Several streams, so a fast automatic weapon's shots overlap.
        SoundPool.Builder().setMaxStreams(8).setAudioAttributes(
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        ).build()
    }

    fun init() {
        soundPool
    }
}
