/*
 * Runs on every scroll of the list and writes straight to the activity's binding and state.
 */
package scrolling

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieNewQuesActivity

/**
 * Keeps the question list's side indicator in step with the list: a scroll moves it by the
 * scrolled distance over the activity's ratio and shows it again (it fades out 1.5 s later).
 * While a finger drags the indicator, the indicator moves the list instead, so this stays out.
 */
class OnNsvScrollChangeListener(private val activity: LieNewQuesActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (activity.isActive) return
        // A ratio of 0 or less skips the move, which avoids dividing by zero.
        if (activity.ratio > 0) {
            // A 300 px scroll with ratio 5 moves the indicator 60 px. Scrolling up gives a
            // negative delta and moves it up.
            activity.binding.llIndicator.y += ((scrollY - oldScrollY) / activity.ratio).toFloat()
        }
        LieNewQuesActivity.showIndicator(activity)
    }
}
