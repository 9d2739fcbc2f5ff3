/*
 * Drives the lie detector question animation: on start it shows the popup text and repeats
 * endlessly, then after a delay switches to a finite repeat so the animation can finish. End and
 * cancel both hide the popup and the full-screen view.
 */
package app.altetia

import android.animation.Animator

import androidx.lifecycle.lifecycleScope

import extensions.setViewGone
import extensions.setViewVisible

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieDetectorActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlteTiaAnimListener(private val activity: LieDetectorActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        activity.run {
            // -1 asks for repeating without limit until the delayed coroutine below replaces it.
            binding.aniQues.setRepeatCount(-1)
            binding.tvAlteTiaPop.setViewVisible()
            // stop endless repeating after 10 seconds
            lifecycleScope.launch (Dispatchers.IO) {
                delay(10000L)
                // View changes must run on the main thread, so only the delay runs off it and the
                // update switches back.
                withContext(Dispatchers.Main) {
                    binding.aniQues.setRepeatCount(1)
                }

            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        activity.run {
            binding.tvAlteTiaPop.setViewGone()
            binding.viewFull.setViewGone()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        activity.run {
            binding.tvAlteTiaPop.setViewGone()
            binding.viewFull.setViewGone()
            binding.aniQues.setFrame(0)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
