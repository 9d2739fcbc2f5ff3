/*
 * Animator listeners that switch the saber's effects on or off when the blade's show and hide
 * animations start; the double-saber listeners behave exactly like the single ones.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The blade's show animation opens the saber (effects, sounds, vibration) as it starts.
 */
open class SingleSaberShowListener(private val activity: LightSaberDetailActivity) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = activity.useTogetherOperate()
}

/**
 * Inherits everything, so opening a double saber also goes through useTogetherOperate.
 */
class DoubleSaberShowListener(activity: LightSaberDetailActivity) : SingleSaberShowListener(activity)

/**
 * The blade's hide animation closes the saber as it starts.
 */
open class SingleSaberHideListener(private val activity: LightSaberDetailActivity) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = activity.closeTogetherOperate()
}

class DoubleSaberHideListener(activity: LightSaberDetailActivity) : SingleSaberHideListener(activity)
