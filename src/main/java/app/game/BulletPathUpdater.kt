/*
 * Moves a view each animation frame to the point on a Path matching the animator's progress; the
 * mode and the untyped payload are fixed at construction.
 */
package app.game

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View

class BulletPathUpdater(
    val bullet: View,
    val mode: Int,
    val data: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 moves the view along a path; the screen uses no other mode.
        when (mode) {
            0 -> {
                // The payload must be a Path in this mode, or the cast throws.
                val s = data as Path
                val f = animation.animatedFraction
                val pm = PathMeasure(s, false)
                // A path 200 long at fraction 0.25 gives a distance of 50.
                val dist = pm.length * f
                val coords = FloatArray(2)
                pm.getPosTan(dist, coords, null)
                bullet.x = coords[0]
                bullet.y = coords[1]
            }
            else -> {
            }
        }
    }
}
