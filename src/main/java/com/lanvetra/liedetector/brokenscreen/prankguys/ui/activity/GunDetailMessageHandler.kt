/*
 * A handler callback for the gun screen. MSG_FIRE fires one shot while bullets remain and the
 * screen is touched; with no bullets left, it plays the empty-magazine sound if sound is on.
 * MSG_HIDE_FLASH hides the screen flash. Every message is reported as handled.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View
import app.media.SoundEffect

class GunDetailMessageHandler constructor(private val activity: GunDetailActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == GunDetailActivity.MSG_FIRE) {
            // Queued fire messages are dropped first, so at most one repeat is pending at a time.
            msg.target.removeMessages(GunDetailActivity.MSG_FIRE)
            if (activity.bulletCount > 0) {
                if (activity.isTouching) {
                    activity.isShooting = true
                    activity.shoot()
                    // automatic guns keep firing while pressed
                    if (activity.WEAPON.isAuto) {
                        // The next shot comes after pivotDuration ms and checks the bullets and
                        // isTouching again.
                        msg.target.sendEmptyMessageDelayed(GunDetailActivity.MSG_FIRE, activity.pivotDuration)
                    }
                }
            } else {
                if (activity.binding.btnGunOperationSound.isSelected)
                    activity.gunSoundRef.playSound(SoundEffect.EmptyMagazine)
            }
        } else if (msg.what == GunDetailActivity.MSG_HIDE_FLASH) {
            activity.binding.viewScreenFlash.visibility = View.GONE
        }
        return true
    }
}
