/*
 * Runs one of several actions behind a single Runnable: the kind code picks the branch, and the
 * untyped target is cast to the type that branch needs. Each caller must pair a kind with a
 * matching target, or the cast throws when the runnable runs.
 */
package app.altetia

import android.animation.ObjectAnimator
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutGuideBigNativeBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GuideActivity
import com.inmobi.media.a1_2
import com.inmobi.media.e9_2
import com.inmobi.media.g_2
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import app.lifecycle.LifecycleApplication
import app.media.setViewVisible
import app.ads.AdHost
import app.guide.GuideBindings
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 to 4 each select one action, and any other value falls through to the ad refresh
        // branch.
        when (this.kind) {
            0 -> {
                val activity = target as GuideActivity
                val value = activity.bigNativeHolder.value as GuideBindings
                val clMask = (value.binding.value as LayoutGuideBigNativeBinding).clMask
                // The mask is made visible before its animator starts, so the animation plays on a
                // view that is shown.
                clMask.setViewVisible()
                (value.maskAnimator.value as ObjectAnimator).start()
            }
            1 -> a1_2.b(target as g_2)
            2 -> e9_2.z(target as e9_2)
            3 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            4 -> (target as LifecycleApplication).dispatchPaused()
            else -> {
                // This is the only branch that accepts a null target, and then nothing is
                // refreshed.
                val adHost = target as AdHost?
                adHost?.refresh()
            }
        }
    }
}
