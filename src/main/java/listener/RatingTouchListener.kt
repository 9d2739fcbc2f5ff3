/*
 * Consumes each touch while lvRating is VISIBLE or INVISIBLE. Only once lvRating is GONE does the
 * view this listener is attached to get its touches.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogRateAndExitBinding

/**
 * The rating bar is hidden while the intro animation plays; its touches are taken until the intro
 * has finished and gone.
 */
class RatingTouchListener(private val binding: DialogRateAndExitBinding) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        binding.lvRating.visibility != View.GONE
}
