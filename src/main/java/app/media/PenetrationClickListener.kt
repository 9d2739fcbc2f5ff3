package app.media

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewShotBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.ShotWindowSetup
import kotlinx.coroutines.launch
import swipe.SwipeSession

/**
 * Each tap on the shot prank: a gunshot and a bullet hole.
 */
class PenetrationClickListener(
    private val binding: BrokenScreenWindowViewShotBinding,
    private val swipeSession: SwipeSession
) : View.OnClickListener {
    override fun onClick(view: View) {
        PrankApplication.appScope.launch { ShotWindowSetup(binding, swipeSession).run() }
    }
}
