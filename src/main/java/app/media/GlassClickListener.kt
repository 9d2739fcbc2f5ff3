package app.media

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.BrokenScreenWindowViewGlassBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.GlassWindowSetup
import kotlinx.coroutines.launch

/**
 * The tap on the invisible glass prank: the screen breaks.
 */
class GlassClickListener(private val binding: BrokenScreenWindowViewGlassBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        PrankApplication.appScope.launch { GlassWindowSetup(binding).run() }
    }
}
