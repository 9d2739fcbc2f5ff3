/*
 * Moves clGun's pivot to its left edge at mid-height when an animation starts, for GUN-type
 * weapons only. A 400 by 200 view, for example, pivots at 0, 100. The other callbacks do nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import model.GunItem

internal class GunDetailGunPivotStartListener(
    private val activity: GunDetailActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (activity.WEAPON.type == GunItem.GunType.GUN) {
            activity.binding.clGun.pivotX = 0f
            activity.binding.clGun.pivotY = activity.binding.clGun.height / 2f
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
