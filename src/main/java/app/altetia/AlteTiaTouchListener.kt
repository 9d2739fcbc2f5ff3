/*
 * Moves a draggable fast-scroll indicator beside the question list and scrolls the list to match
 * it. A press locks the indicator and records where the finger went down, and lifting or
 * cancelling unlocks it. All drag state (touchStartY, touchDownY, indicatorY) lives on the
 * activity, so other code there can see whether a drag is under way. A drag past the list's top or
 * bottom pins the indicator to that edge and jumps the list to its first or last item.
 */
package app.altetia

import android.view.MotionEvent
import android.view.View
import c6.toScrollDelta
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.AlteTiaActivity

/**
 * Custom touch listener for the AlteTia fast scroll indicator.
 */
class AlteTiaTouchListener(private val activity: AlteTiaActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.indicatorLocked = true
                activity.touchStartY = event.y

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activity.indicatorLocked = false
            }

            MotionEvent.ACTION_MOVE -> {
                // touchDownY is the finger's offset from its down point, in the touched view's
                // coordinates, and the branches below use it as the step to add to the indicator's
                // y.
                activity.touchDownY = event.y - activity.touchStartY
                // Bound the indicator within the RecyclerView visible area.
                // Calculate current indicator top / bottom positions.
                when {
                    activity.binding.llIndicator.y + activity.touchDownY < activity.binding.rvQues.top -> {
                        activity.touchDownY =
                            activity.binding.rvQues.top.toFloat() - activity.binding.llIndicator.y
                        // A zero step means the indicator already sits on the list top, so the
                        // move is consumed without scrolling again.
                        if (activity.touchDownY == 0f) return true
                        activity.binding.llIndicator.y = activity.binding.rvQues.top.toFloat()
                        activity.indicatorY = activity.binding.llIndicator.y
                        activity.binding.rvQues.scrollToPosition(0)
                    }

                    activity.binding.llIndicator.y + activity.touchDownY + activity.binding.llIndicator.height > activity.binding.rvQues.bottom -> {
                        activity.touchDownY =
                            activity.binding.rvQues.bottom.toFloat() - activity.binding.viewIndicator.height.toFloat() -
                                    activity.binding.llIndicator.y
                        // Zero here means the indicator's y already equals the list bottom minus
                        // viewIndicator's height, so nothing moves.
                        if (activity.touchDownY == 0f) return true
                        activity.binding.llIndicator.y =
                            activity.binding.rvQues.bottom.toFloat() - activity.binding.viewIndicator.height.toFloat()
                        activity.indicatorY = activity.binding.llIndicator.y
                        // Reaching the bottom jumps to the last item, for example position 9 when
                        // the adapter holds 10 items.
                        activity.binding.rvQues.scrollToPosition(
                            activity.adapter
                                .value
                                .itemCount - 1
                        )
                    }

                    else -> {
                        // indicatorY accumulates each step and is then copied to the view. For
                        // example, indicatorY 200 and a step of 12 put the indicator at 212 and
                        // scroll the list by 12 times scrollRatio, converted by toScrollDelta.
                        activity.indicatorY += activity.touchDownY
                        activity.binding.llIndicator.y = activity.indicatorY
                        // Scroll proportional to the indicator drag distance.
                        activity.binding.rvQues.scrollBy(
                            0,
                            (activity.touchDownY * activity.scrollRatio).toScrollDelta()
                        )
                    }
                }
            }
        }
        // Every event is consumed, including actions no branch handles.
        return true
    }
}
