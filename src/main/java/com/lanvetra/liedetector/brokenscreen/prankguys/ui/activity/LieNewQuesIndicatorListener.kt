/*
 * When its animation ends, hides llIndicator and sets its alpha back to 1, so the view is fully
 * opaque when shown again. The other callbacks do nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import extensions.setViewGone

internal class LieNewQuesIndicatorListener(
    private val activity: LieNewQuesActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.llIndicator.setViewGone()
        activity.binding.llIndicator.alpha = 1F
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
