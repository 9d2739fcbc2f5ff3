package app.media

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewExplosionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.ExplosionWindowSetup
import kotlinx.coroutines.launch
import swipe.SwipeSession

/**
 * The tap on the invisible explosion prank: the screen blows up.
 */
class SwipeClickListener(
    private val binding: BrokenScreenWindowViewExplosionBinding,
    private val swipeSession: SwipeSession
) : View.OnClickListener {
    override fun onClick(view: View) {
        PrankApplication.appScope.launch { ExplosionWindowSetup(binding, swipeSession).run() }
    }
}
