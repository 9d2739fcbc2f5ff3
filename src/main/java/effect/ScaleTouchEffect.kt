/*
 * Replaces any touch listener the view had with one that only sets scaleX and scaleY.
 */
package effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the view to `scale` while a finger is down on it; the touch still goes on to the view,
 * so its clicks work as before.
 */
@SuppressLint("ClickableViewAccessibility")
class ScaleTouchEffect(view: View, scale: Float = 0.95f) {
    init {
        // DOWN shrinks the view, MOVE keeps the current scale, and UP, CANCEL or any other action
        // restores 1.
        view.setOnTouchListener { v, event ->
            val size = if (event.action == MotionEvent.ACTION_DOWN) scale else if (event.action == MotionEvent.ACTION_MOVE) v.scaleX else 1f
            v.scaleX = size
            v.scaleY = size
            false
        }
    }
}
