package model

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

/**
 * A cry sound choice of the whip.
 */
data class CrySound(
    val iconRes: Int,
    val nameRes: Int,
    val analyticsName: String,
    val sound: SoundManager.SoundEffect
)
