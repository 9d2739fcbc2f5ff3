/*
 * Tracks one gesture at a time: DOWN records the start point, MOVE marks a swipe once the finger
 * passes the touch slop, and UP or CANCEL closes it.
 */
package swipe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * The swipe layer of an overlay prank. While swiping is enabled, a finger dragged across the
 * layer is a swipe: the gesture is kept from the layer's click listener, so only a tap sets the
 * effect off. Once the effect has fired, the setups turn swiping off and every touch is the
 * layer's again.
 */
@SuppressLint("ClickableViewAccessibility")
class SwipeSession(layer: View) {

    /**
     * The platform's distance, in pixels, that a finger may travel and still count as a tap.
     */
    private val touchSlop = ViewConfiguration.get(layer.context).scaledTouchSlop
    private var swipeEnabled = true
    private var swiping = false
    private var downX = 0f
    private var downY = 0f

    init {
        layer.setOnTouchListener { _, event -> onTouch(event) }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        drillThroughReset()
    }

    /**
     * Forgets the gesture in progress, so the next touch starts a new one.
     */
    fun drillThroughReset() {
        swiping = false
    }

    /**
     * True when the event belongs to a swipe and so goes no further.
     */
    private fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                swiping = false
            }
            // Measures the straight-line distance from the down point: with a 24 px slop, a move
            // of (20, 15) is 25 px and counts. The flag then stays set until the gesture ends.
            MotionEvent.ACTION_MOVE -> if (swipeEnabled && hypot(event.x - downX, event.y - downY) > touchSlop) {
                swiping = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                drillThroughReset()
                return true
            }
        }
        // DOWN always returns false, so the view still sees a press. While swiping is off, nothing
        // is ever consumed.
        return swiping
    }
}
