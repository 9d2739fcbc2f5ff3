/*
 * Turns touches on the gun screen into actions. A press sets the touching flag, clears the
 * shooting flag and sends MSG_FIRE to the activity's handler, which does the firing. A downward
 * drag refills an empty magazine. Single taps and flings are not consumed, and long presses do
 * nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent

class GunDetailGestureListener internal constructor(private val activity: GunDetailActivity) : GestureDetector.OnGestureListener{

    override fun onDown(e: MotionEvent): Boolean {
        activity.isShooting = false
        activity.isTouching = true
        activity.safeHandler.value.sendEmptyMessage(GunDetailActivity.MSG_FIRE)
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    // a downward swipe reloads an empty magazine
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // e1 can be null. A drag counts only when its current point lies below its start, and a
        // reload happens only at bulletCount 0.
        if (e1 != null && e1.y < e2.y) {
            if (activity.bulletCount == 0) {

                // No refill happens while isShooting is set. onDown clears that flag and the fire
                // handler sets it.
                if (!activity.isShooting) {
                    // Refills to the gun's full capacity; setBulletCount shows the new count.
                    activity.setBulletCount(activity.WEAPON.count)
                    if (activity.binding.btnGunOperationSound.isSelected)
                        activity.gunSoundRef.playSound(activity.gunSoundRef.secondaryEffect())
                    return true
                }
            } else
                return false
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        return
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
