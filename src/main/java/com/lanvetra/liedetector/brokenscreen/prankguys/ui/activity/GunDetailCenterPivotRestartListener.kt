package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import bean.GunItem
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunDetailBinding

/**
 * Same centre pivot as the start listener, used when the animation runs again; only GUN-type views
 * are changed.
 */
internal class GunDetailCenterPivotRestartListener(
    private val activity: GunDetailActivity
) : Animator.AnimatorListener {

    /**
     * Width and height are read at start time, so a resized view gets a fresh centre each run.
     */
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
