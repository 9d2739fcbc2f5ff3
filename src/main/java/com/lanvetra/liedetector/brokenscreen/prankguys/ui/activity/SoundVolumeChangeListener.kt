/*
 * Stores the slider value and caps the volume limit at 100. With maxVolume 150, the limit is 100
 * and the excess is 50. With maxVolume 80, the limit is 80 and the excess is 0.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

internal class SoundVolumeChangeListener(private val activity: FunnySoundActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.volume = progress
        val maxVolume = activity.maxVolume
        activity.updateVolumeLimit(if (maxVolume - 100 > 0) 100 else maxVolume)
        activity.setVolumeAdjusted(progress, (activity.maxVolume - 100).coerceAtLeast(0))
    }
}
