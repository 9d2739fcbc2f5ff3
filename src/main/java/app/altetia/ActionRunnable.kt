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

/**
 * kind picks both the action and the type target is cast to. A target of the wrong type throws
 * ClassCastException.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = target as GuideActivity
                val value = activity.bigNativeHolder.value as GuideBindings
                val clMask = (value.binding.value as LayoutGuideBigNativeBinding).clMask
                clMask.setViewVisible()
                (value.maskAnimator.value as ObjectAnimator).start()
            }
            1 -> a1_2.b(target as g_2)
            2 -> e9_2.z(target as e9_2)
            3 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            4 -> {
                val app = target as LifecycleApplication
                // The stop-time work runs only when no activity is resumed. Stop and destroy are
                // dispatched either way.
                if (app.resumedCount == 0) {
                    app.canDispatchStopped = true
                    // XOR-decodes an obfuscated string whose result is never used
                    val bs = byteArrayOf(
                        77, 77, 95, 54, -38, 38, -66, 121, 126, 78, 88, 51, -46, 53, -106, 102, 96, 2, 94,
                        62, -29, 32, -118, 122, 107, 99, 65, 32
                    )
                    val key = byteArrayOf(14, 34, 49, 80, -77, 65, -1, 9)
                    var i = 0
                    var k = 0
                    while (i < 28) {
                        // Wraps the key index so the 8-byte key repeats over all 28 bytes.
                        if (k >= 8) {
                            k = 0
                        }
                        bs[i] = (bs[i].toInt() xor key[k].toInt()).toByte()
                        i++
                        k++
                    }
                    val charset: Charset = StandardCharsets.UTF_8
                    String(bs, charset)
                    // Null entries in callbacks are skipped.
                    for (listener in app.callbacks) {
                        listener?.onLoad()
                    }
                    LifecycleApplication.appState = 3
                }
                app.dispatchStopped()
                app.dispatchDestroyed()
            }
            else -> {
                // Any other kind expects a nullable AdHost. A null target does nothing.
                val adHost = target as AdHost?
                adHost?.refresh()
            }
        }
    }
}
