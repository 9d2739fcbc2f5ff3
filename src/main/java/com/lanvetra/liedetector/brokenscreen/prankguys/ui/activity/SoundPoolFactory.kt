/*
 * Builds a new SoundPool on each call, limited to one stream at a time and tagged with the legacy
 * music stream type.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

val SoundPoolFactory: () -> SoundPool = {
    SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
        ) .build()
}
