/*
 * Rounds half up through roundToInt, so 129.5 gives 130 and 129.4 gives 129.
 */
package utils

import kotlin.math.roundToInt

object VolumeUtils {
    /**
     * The sound seek bar runs 0..200 and shows its progress as that percentage, so a progress of
     * 129.6 is 130 %.
     */
    fun progressToPercent(progress: Float): Int = progress.roundToInt()
}
