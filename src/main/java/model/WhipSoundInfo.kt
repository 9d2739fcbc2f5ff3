/*
 * Equality covers all four values, so the same effect loaded as Whip and as Cry gives two distinct
 * records.
 */
package model

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

/**
 * A loaded whip or cry sound: its pool id and length in ms.
 */
data class WhipSoundInfo(
    val sound: SoundManager.SoundEffect,
    val duration: Int,
    val soundId: Int,
    val type: Type
) {
    enum class Type { Whip, Cry }
}
