/*
 * Turns drags on the indicator into scrolling of the question list, keeping the drag state in
 * fields of the activity. A down event cancels the activity's job, shows the indicator, stores the
 * touch y and marks the drag active. Each move shifts the indicator by the y delta and scrolls nsv
 * by that delta times ratio, clamped at the list's top and bottom. Up or cancel clears the flag
 * and calls showIndicator.
 */
package app.altetia

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieNewQuesActivity
import extensions.setViewVisible
import kotlin.math.roundToInt

/**
 * Routes touches by mode: 0 drags the question-list indicator of a LieNewQuesActivity (target
 * must be one); the other modes consume nothing.
 */
class TouchDispatcher(
    private val target: KeyEvent.Callback,
    private val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is given any other target.
                val activity = target as LieNewQuesActivity
                val binding = activity.binding
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.job?.cancel()
                        activity.job = null
                        binding.llIndicator.setViewVisible()
                        activity.posX = event.y
                        binding.nsv.stopNestedScroll()
                        activity.isActive = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // posX holds the down y. Because the indicator follows the finger, the
                        // delta is the step since the last move: down at 20, move at 35 gives 15.
                        activity.posY = event.y - activity.posX
                        if (binding.llIndicator.y + activity.posY < binding.nsv.top.toFloat()) {
                            activity.posY = binding.nsv.top - binding.llIndicator.y
                            // A zero clamp means the indicator already sits at the edge, so
                            // nothing moves.
                            if (activity.posY == 0F) return true
                            binding.llIndicator.y = binding.nsv.top.toFloat()
                            binding.nsv.scrollTo(0, 0)
                        } else if (binding.llIndicator.y + activity.posY +
                            binding.llIndicator.height > binding.nsv.bottom.toFloat()
                        ) {
                            activity.posY =
                                binding.nsv.bottom - binding.viewIndicator.height - binding.llIndicator.y
                            if (activity.posY == 0F) return true
                            binding.llIndicator.y =
                                (binding.nsv.bottom - binding.viewIndicator.height).toFloat()
                            // Content height minus viewport height pins the list at its end.
                            binding.nsv.scrollTo(0, binding.llNsv.height - binding.nsv.height)
                        } else {
                            binding.llIndicator.y += activity.posY
                            // For example, posY 15 with ratio 4 scrolls 60 pixels.
                            binding.nsv.scrollBy(0, (activity.posY * activity.ratio).roundToInt())
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        activity.isActive = false
                        LieNewQuesActivity.showIndicator(activity)
                    }
                }
                // Consuming the down event keeps the later move and up events coming to this
                // listener.
                return true
            }
            else -> return false
        }
    }
}
