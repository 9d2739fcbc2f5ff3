/*
 * Turns presses on the lightsaber screen into show and hide animations, choosing the double or
 * single animator sets by lightSaber.isDouble. With no energy left, every touch only shows the
 * no-energy dialog. A press while the colour seek bar is visible hides the blade and sets
 * tipVisible, so the matching release only clears that flag. Otherwise a press starts the show set
 * and sends message 10001 to the activity's handler, and the release starts the hide set.
 */
package app.altetia

import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity

/**
 * Custom touch listener for the LightSaberDetailActivity that controls
 * lightsaber activation and animation states based on touch events.
 */
class LightSaberTouchListener(private val activity: LightSaberDetailActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // At zero or negative energy the touch still returns true, so the gesture is swallowed
        // while the dialog shows.
        if (activity.energy <= 0) {
            activity.noEnergyTipDialog.show()
        } else {
            val action = event?.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (activity.binding.colorSeekBar.visibility == View.VISIBLE) {
                        activity.tipVisible = true
                        if (activity.lightSaber.isDouble) {
                            // The show set is cancelled before the hide set starts, so a half-run
                            // show animation stops before hiding begins.
                            activity.doubleShowSet.cancel()
                            activity.doubleHideSet.start()
                        } else {
                            activity.singleShowSet.cancel()
                            activity.singleHideSet.start()
                        }
                        activity.binding.aniOpen.speed = -3f
                        activity.binding.aniOpen.playAnimation()
                    } else {
                        if (activity.lightSaber.isDouble) activity.doubleShowSet.start()
                        else activity.singleShowSet.start()
                        activity.tipVisible = false

                        activity.handler.sendEmptyMessage(10001)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (activity.tipVisible) activity.tipVisible = false
                    else if (activity.binding.colorSeekBar.visibility != View.VISIBLE) {
                        if (activity.lightSaber.isDouble) {
                            activity.doubleShowSet.cancel()
                            activity.doubleHideSet.start()
                        } else {
                            activity.singleShowSet.cancel()
                            activity.singleHideSet.start()
                        }
                    }
                }
            }
        }
        return true
    }
}
