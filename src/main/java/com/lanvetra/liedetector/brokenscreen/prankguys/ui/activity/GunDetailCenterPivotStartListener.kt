/*
 * Sets clGun's pivot to its centre as an animation starts, for GUN-type weapons only. It uses the
 * view's size at that moment, so a 400 by 200 view pivots at 200, 100. The other callbacks are
 * empty.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import model.GunItem

internal class GunDetailCenterPivotStartListener(
    private val activity: GunDetailActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (activity.WEAPON.type == GunItem.GunType.GUN) {
            activity.binding.clGun.pivotX = activity.binding.clGun.width / 2f
            activity.binding.clGun.pivotY = activity.binding.clGun.height / 2f
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
