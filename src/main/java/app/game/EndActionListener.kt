/*
 * Adapts a ClearGunViewAction into an animator listener that runs it when the animation ends, and
 * ignores start, cancel and repeat events.
 */
package app.game

import android.animation.Animator
import app.altetia.ClearGunViewAction

class EndActionListener(
    onEnd: ClearGunViewAction
) : Animator.AnimatorListener {
    val onEnd: () -> Unit = onEnd

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
