/*
 * Each frame, places the view at the point on endPath matching the animation's progress, the same
 * as BulletPathUpdater's mode 0.
 */
package app.game

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.widget.ImageView

class PathFollowListener(
    val endPath: Path,
    bullet: ImageView
) : ValueAnimator.AnimatorUpdateListener {
    val bullet: View = bullet

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animation.animatedFraction
        // Rebuilt every frame; forceClosed false measures the path as drawn.
        val pm = PathMeasure(endPath, false)
        val dist = pm.length * f
        val coords = FloatArray(2)
        pm.getPosTan(dist, coords, null)
        bullet.x = coords[0]
        bullet.y = coords[1]
    }
}
