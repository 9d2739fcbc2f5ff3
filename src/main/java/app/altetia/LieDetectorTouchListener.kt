/*
 * Lets a touch on the watched view cancel a running question animation.
 */
package app.altetia

import android.view.MotionEvent
import android.view.View

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieDetectorActivity

class LieDetectorTouchListener(private val activity: LieDetectorActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        activity.run {
            // cancel the question animation while it is running
            if (binding.aniQues.isAnimating) binding.aniQues.cancelAnimation()
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false
    }
}
