/*
 * Passes every touch to the activity's gesture detector and returns its result, clearing the
 * touching flag first when the gesture ends.
 */
package app.altetia

import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GunDetailActivity

class GunTouchListener(val activity: GunDetailActivity) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val action = event?.getAction()
        // Action codes 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL.
        if (action == 1 || action == 3) {
            if (activity.isTouching) {
                activity.isTouching = false
            }
        }
        return activity.gestureDetector.onTouchEvent(event!!)
    }
}
