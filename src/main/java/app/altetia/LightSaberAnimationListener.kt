/*
 * Animator listener that switches the color seek bar between hidden and shown across animations.
 * The activity's tipShown flag carries state from an animation's start to its end. A bar that is
 * visible at the start is hidden, and that animation's end only clears the flag. The next
 * animation then finds the bar hidden, so its end shows the bar again and starts the fade
 * animator.
 */
package app.altetia

import android.animation.Animator
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity

class LightSaberAnimationListener(
    private val activity: LightSaberDetailActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (activity.binding.colorSeekBar.visibility == View.VISIBLE) {
            activity.binding.colorSeekBar.visibility = View.GONE
            activity.tipShown = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // For example, with the bar visible: start hides it and sets the flag, so this end clears
        // the flag and leaves the bar hidden. The next start sees a hidden bar and leaves the flag
        // false, so that end shows the bar and fades it in.
        if (activity.tipShown) {
            activity.tipShown = false
        } else if (activity.binding.colorSeekBar.visibility != View.VISIBLE) {
            activity.binding.colorSeekBar.visibility = View.VISIBLE
            activity.colorSeekBarFadeAnimator.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
