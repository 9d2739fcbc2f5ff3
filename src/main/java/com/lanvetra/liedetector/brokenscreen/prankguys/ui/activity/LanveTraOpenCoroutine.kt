/*
 * A suspendable action that vibrates, starts the shake and flash-blink animators and plays the
 * ReadyToShave sound.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import kotlinx.coroutines.CoroutineScope

class LanveTraOpenCoroutine constructor(
    private val activity: LanveTraActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.vibrate()
        (activity.middleShakeAnimator as ObjectAnimator).start()
        (activity.flashBlinkAnimator as ObjectAnimator).start()
        // resume the paused stream if there is one, else start a new one
        if (activity.clickTipIndexA > 0) {
            SoundManager.soundPool.resume(activity.clickTipIndexA)
        } else {
            activity.clickTipIndexA = SoundManager.SoundEffect.ReadyToShave.play(-1)
        }
    }

}
