package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import bean.GunItem
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunDetailBinding

/**
 * For GUN-type views the pivot moves to the centre before the animation starts, e.g. a 200x100
 * view pivots at (100, 50).
 */
internal class GunDetailCenterPivotStartListener(
    private val activity: GunDetailActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (activity.getGun().type == GunItem.Type.GUN) {
            (activity.getBinding() as ActivityGunDetailBinding).clGun.pivotX = (activity.getBinding() as ActivityGunDetailBinding).clGun.width / 2f
            (activity.getBinding() as ActivityGunDetailBinding).clGun.pivotY = (activity.getBinding() as ActivityGunDetailBinding).clGun.height / 2f
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
