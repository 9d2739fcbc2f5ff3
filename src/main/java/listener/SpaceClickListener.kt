/*
 * Routes the tap through onClickView with clBg, so both taps share one handling path.
 */
package listener

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.RateAndExitDialog

/**
 * A tap on the empty space above the rate dialog counts as a tap on its background.
 */
class SpaceClickListener(private val dialog: RateAndExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.onClickView(dialog.binding.clBg)
    }
}
