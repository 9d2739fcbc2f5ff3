/*
 * Holds the binding and a lazily built sweep animator; callers get the animator through
 * maskAnimator.value.
 */
package nativead

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutGuideBigNativeBinding

/**
 * The loading look of the guide's big native ad: an x-ray strip that sweeps across the mask until
 * the ad arrives. Create the animator once the mask is laid out.
 */
class BigNativeLoadingHolder(val binding: LayoutGuideBigNativeBinding) {
    /**
     * Built on first access without locking, so use it only from the main thread. clMask's width
     * is read at that moment.
     */
    val maskAnimator = lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(binding.ivMaskXray, View.TRANSLATION_X, 0f, binding.clMask.width.toFloat()).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
        }
    }
}
