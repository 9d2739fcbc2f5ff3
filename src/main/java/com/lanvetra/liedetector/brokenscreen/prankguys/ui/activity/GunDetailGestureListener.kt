package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunDetailBinding
import media.SoundPlayer

/**
 * Touch handling for the gun screen: pressing fires and a downward drag reloads.
 */
class GunDetailGestureListener internal constructor(private val activity: GunDetailActivity) : GestureDetector.OnGestureListener{

    override fun onDown(e: MotionEvent): Boolean {
        // isShooting is cleared on every press so a swipe that follows a press without a shot can
        // still reload.
        activity.isShooting = false
        activity.isPressed = true
        (activity.safeHandler.value as SafeHandler).sendEmptyMessage(GunDetailActivity.MSG_FIRE)
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    // a downward swipe reloads an empty magazine
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null && e1.y < e2.y) {
            if (activity.bulletCount == 0) {

                // A reload is refused while a shot from this press is in progress.
                if (!activity.isShooting) {
                    // Refills to the gun's full capacity; the view is refreshed afterwards to show
                    // the new count.
                    activity.reload(activity.getGun().capacity)
                    if ((activity.getBinding() as ActivityGunDetailBinding).btnGunOperationSound.isSelected)
                        SoundPlayer.play(activity.getSoundSet().reloadSound())
                    activity.updateBulletView()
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
