/*
 * Drives the saber's energy drain from message 10001. While the view holder is open, each tick
 * takes one unit and updates the energy bar; at zero, it switches the saber off and shows the
 * no-energy dialog. The message reposts itself every energyIntervalMillis only while the holder
 * stays open.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.os.Handler
import android.os.Message

class LightSaberEnergyHandler internal constructor(private val activity: LightSaberDetailActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 10001) {
            // Clearing queued copies first keeps only one pending tick.
            msg.target.removeMessages(10001)
            val v = activity.viewHolder
            if (v != null && v.isOpened()) {
                if (activity.energy > 0) {
                    // Each tick drains one energy unit, e.g. 100 energy lasts 100 ticks of
                    // energyIntervalMillis ms.
                    activity.energy--
                    activity.binding.energyValue.progress = activity.energy
                    // The flash follows the flash button on each tick: when selected, startFlash
                    // is called with enabled false; when not selected, the flash is cancelled.
                    if (activity.binding.btnLightSaberOperationFlash.isSelected)
                        activity.flashLamp?.startFlash(enabled = false)
                    if (!activity.binding.btnLightSaberOperationFlash.isSelected)
                        activity.flashLamp?.cancelFlash()
                } else {
                    // out of energy: switch the saber off and show the tip dialog
                    activity.stopVibration()
                    activity.resetTip()
                    activity.flashLamp?.cancelFlash()
                    // A double saber hides through the double animator sets and a single one
                    // through the single sets, with the show set cancelled first.
                    if (activity.lightSaber.isDouble) {
                        activity.doubleShowSet.cancel()
                        activity.doubleHideSet.start()
                    } else {
                        activity.singleShowSet.cancel()
                        activity.singleHideSet.start()
                    }
                    activity.tipVisible = true
                    activity.closeColorSeekBar()
                    activity.noEnergyTipDialog.show()
                }
                msg.target.sendEmptyMessageDelayed(10001, activity.energyIntervalMillis)
            }
            return true
        } else return true
    }
}
