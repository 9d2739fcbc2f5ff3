package app.media

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlitchBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.GlitchWindowSetup
import kotlinx.coroutines.launch

/**
 * The tap on the invisible glitch prank: the screen starts to glitch.
 */
class GlitchClickListener(private val binding: BrokenScreenWindowViewGlitchBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        PrankApplication.appScope.launch { GlitchWindowSetup(binding).run() }
    }
}
