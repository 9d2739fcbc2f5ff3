package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunDetailBinding
import media.SoundPlayer
import media.SoundType

class GunDetailMessageHandler constructor(private val activity: GunDetailActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == GunDetailActivity.MSG_FIRE) {
            // Pending fire messages are dropped first so one press never queues overlapping shots.
            msg.target.removeMessages(GunDetailActivity.MSG_FIRE)
            if (activity.bulletCount > 0) {
                // A shot happens only while the finger is down; clearing isPressed ends an
                // automatic burst at the next tick.
                if (activity.isPressed) {
                    activity.isShooting = true
                    activity.shoot()
                    // automatic guns keep firing while pressed
                    if (activity.getGun().isAuto) {
                        // Each auto shot schedules the next one fireInterval ms later, as long as
                        // bullets remain.
                        msg.target.sendEmptyMessageDelayed(GunDetailActivity.MSG_FIRE, activity.fireInterval)
                    }
                }
            } else {
                if ((activity.getBinding() as ActivityGunDetailBinding).btnGunOperationSound.isSelected)
                    // With no bullets the press only plays the empty sound, and only when
                    // operation sound is on.
                    SoundPlayer.play(SoundType.EmptyMagazine)
            }
        } else if (msg.what == GunDetailActivity.MSG_HIDE_FLASH) {
            (activity.getBinding() as ActivityGunDetailBinding).viewScreenFlash.visibility = View.GONE
        }
        // Returning true marks every message as handled, including unknown ones.
        return true
    }
}
