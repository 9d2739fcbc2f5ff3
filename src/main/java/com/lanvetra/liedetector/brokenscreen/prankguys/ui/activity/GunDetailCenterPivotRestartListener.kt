/*
 * An animator listener that moves clGun's pivot to the centre of its current width and height when
 * its animation starts, but only for GUN-type weapons. The end, cancel and repeat callbacks do
 * nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import model.GunItem

internal class GunDetailCenterPivotRestartListener(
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
