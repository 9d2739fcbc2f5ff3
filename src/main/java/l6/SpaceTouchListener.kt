/*
 * Each ACTION_DOWN calls the fragment's stopWhipAnimation. It returns true for every event, so the
 * space's own click handling never sees any of them.
 */
package l6

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipDetailFragment

/**
 * A finger put down on the whip's touch space cracks the whip once.
 */
class SpaceTouchListener(private val whip: WhipDetailFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) whip.stopWhipAnimation()
        return true
    }
}
