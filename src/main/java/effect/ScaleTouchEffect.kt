package effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback of the app's buttons: the view shrinks to scale while a finger is on it and
 * grows back on release. The touch is not consumed, so the view's click still happens.
 */
@SuppressLint("ClickableViewAccessibility")
class ScaleTouchEffect(view: View, private val scale: Float = 0.95f) : View.OnTouchListener {

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        return false
    }
}
