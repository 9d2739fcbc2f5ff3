/*
 * Taser energy loop and ad refill. The handler callback runs one tick per message 10001. It
 * reschedules itself while the switch is active and energy remains, and shuts the shock down at
 * zero. The charge action refills energy to 60 after a rewarded ad. Both keep the activity's
 * energy field and its progress bar in step.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View
import ads.rewarded.RewardedAdManager
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

/**
 * Energy tick of the taser (message 10001, every energyIntervalMillis while the switch is held):
 * drains one unit and pulses the torch while the flash toggle is on; at zero it stops the shock
 * and shows the no-energy dialog.
 */
class ShockTaserHandlerCallback(private val activity: ShockTaserDetailActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Returning false lets the handler deal with messages other than the tick.
        if (msg.what != 10001) return false
        // Drops any duplicate tick in the queue, so at most one stays pending.
        msg.target.removeMessages(10001)
        // Once the switch is released, the chain ends here because nothing is rescheduled.
        if (!activity.switchActive) return true
        if (activity.energy > 0) {
            // For example, with a full 60 and a 100 ms interval, holding the switch drains energy
            // in about six seconds.
            activity.energy--
            activity.binding.energyValue.progress = activity.energy
            if (activity.binding.btnShockTaserOperationFlash.isSelected) activity.flashLamp?.startFlash()
            msg.target.sendEmptyMessageDelayed(10001, activity.energyIntervalMillis)
        } else {
            // Cleared first, so any tick still queued stops at the switch check.
            activity.switchActive = false
            for (view in arrayOf(activity.binding.aniLightning, activity.binding.aniFlash)) {
                view.visibility = View.GONE
                view.cancelAnimation()
            }
            activity.stopVibration()
            SoundManager.SoundEffect.pause(activity.tipCount)
            activity.soundTipShown = false
            activity.noEnergyDialog.show()
        }
        return true
    }
}

/**
 * Recharge through the rewarded ad: a reward refills the taser's energy.
 */
class ShockTaserChargeAdAction(private val activity: ShockTaserDetailActivity) : () -> Unit {
    override fun invoke() {
        RewardedAdManager.getInstance().showAd(activity) { rewarded ->
            if (rewarded) {
                // The taser refills to 60, the saber to 120; a denied reward leaves energy as it
                // was.
                activity.energy = 60
                activity.binding.energyValue.progress = activity.energy
            }
        }
    }
}
