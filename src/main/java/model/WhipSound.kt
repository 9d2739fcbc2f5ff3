package model

import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

/**
 * A whip sound choice; all are named "whip" followed by their number.
 */
data class WhipSound(
    val analyticsName: String,
    val sound: SoundManager.SoundEffect,
    val nameRes: Int = R.string.whip
)
