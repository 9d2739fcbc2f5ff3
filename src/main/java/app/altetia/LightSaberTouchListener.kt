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
        val b = activity
        // With no energy, each touch only shows the dialog, and the event is still consumed.
        if (b.energy <= 0) {
            b.noEnergyTipDialog.show()
        } else {
            val action = event?.action
            // `show` holds singleHideSet and `hide` holds doubleHideSet; both are started directly.
            val show = b.singleHideSet
            val hide = b.doubleHideSet
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Seek bar visible: hide the bar, run aniOpen backwards at speed 3, and set
                    // tipVisible so the matching up event is skipped.
                    if (b.binding.colorSeekBar.visibility == View.VISIBLE) {
                        b.tipVisible = true
                        if (b.lightSaber.isDouble) {
                            b.doubleShowSet.cancel()
                            hide.start()
                        } else {
                            b.singleShowSet.cancel()
                            show.start()
                        }
                        b.binding.aniOpen.speed = -3f
                        b.binding.aniOpen.playAnimation()
                    } else {
                        if (b.lightSaber.isDouble) b.doubleShowSet.start()
                        else b.singleShowSet.start()
                        b.tipVisible = false

                        // Otherwise start the show set and post message 10001 to the handler.
                        b.handler.sendEmptyMessage(10001)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Ends a press that hid the bar. Otherwise, while the bar is hidden, release
                    // cancels the show set.
                    if (b.tipVisible) b.tipVisible = false
                    else if (b.binding.colorSeekBar.visibility != View.VISIBLE) {
                        if (b.lightSaber.isDouble) {
                            b.doubleShowSet.cancel()
                            hide.start()
                        } else {
                            b.singleShowSet.cancel()
                            show.start()
                        }
                    }
                }
            }
        }
        return true
    }
}
