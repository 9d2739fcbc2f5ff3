/*
 * Reacts to the time bomb animation: at start it reads the bomb effect preference off the main
 * thread, shows the effect image if the preference is on and keeps that image disabled while
 * playing. End and cancel clear the activity's running flag and enable the image again.
 */
package app.altetia

import android.animation.Animator

import androidx.lifecycle.lifecycleScope

import app.ui.SharedPrefsUtils
import extensions.setViewVisible

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BombAnimListener(private val activity: TimeBombActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        activity.run {
            lifecycleScope.launch {
                val value = withContext(Dispatchers.IO) {
                    // The default is true, so the effect shows when the preference was never
                    // stored.
                    SharedPrefsUtils.get(SharedPrefsUtils.appContext, "open_bomb_effect", true)
                }
                if (value) {
                    binding.ivEffect.setViewVisible()
                }
                binding.ivEffect.isEnabled = false
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        activity.run {
            running = false
            binding.ivEffect.isEnabled = true
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        activity.run {
            running = false
            binding.ivEffect.isEnabled = true
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
