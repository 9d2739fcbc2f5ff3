/*
 * Progress callback that stores the new value on the activity and then updates its level and range
 * from maxProgress.
 */
package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity

class FunnySoundProgressHandler(private val activity: FunnySoundActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.progress = value
        // The level is capped at 100 and the range bound is maxProgress minus 100, floored at 0.
        // For example, maxProgress 250 gives level 100 and bound 150, while maxProgress 80 gives
        // level 80 and bound 0.
        activity.updateLevel(if (activity.maxProgress - 100 > 0) 100 else activity.maxProgress)
        activity.updateRange(value, if (activity.maxProgress - 100 <= 0) 0 else activity.maxProgress - 100)
    }
}
