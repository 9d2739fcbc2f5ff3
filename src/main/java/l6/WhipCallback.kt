/*
 * A function object whose only effect, when invoked, is to set the fragment's isAnimationEnabled
 * to true.
 */
package l6

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipDetailFragment

/**
 * Called once the cry sound has half played: the whip may crack again.
 */
class WhipCallback(private val fragment: WhipDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.isAnimationEnabled = true
    }
}
