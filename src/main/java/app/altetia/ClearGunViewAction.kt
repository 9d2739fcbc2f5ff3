/*
 * Clears a gun image view's animation, removes the view from the gun layout and offers it back to
 * the activity's pool for reuse.
 */
package app.altetia

import android.widget.ImageView
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GunDetailActivity

class ClearGunViewAction(val view: ImageView, val activity: GunDetailActivity) :
    () -> Unit {
    override fun invoke() {
        view.clearAnimation()
        activity.binding.clGun.removeView(view)
        activity.gunViewPool.pool.offer(view)
    }
}
