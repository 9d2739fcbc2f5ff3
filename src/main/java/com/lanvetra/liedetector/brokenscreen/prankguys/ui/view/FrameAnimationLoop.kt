/*
 * Decodes animation frames one by one, sized to the view, and emits each as an AniProgress after
 * sleeping off what remains of the previous frame's delay. The frame index and start time live in
 * Ref holders, so other code can read or reset them between frames. The loop stops when the
 * emitter is disposed or, unless looping, after the last frame, then completes.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import com.basic.withoutbinding.BasicResources
import com.basic.mvp.BasicMvpModel
import kotlin.jvm.internal.Ref

class FrameAnimationLoop(
    val frameIndex: Ref.IntRef,
    val frameCount: Int,
    val imageView: FrameAnimatedImageView,
    val frameResIds: IntArray,
    val frameDelays: IntArray,
    val startTime: Ref.LongRef
) : Function1<BasicMvpModel.EmitterHolder<Any>, Unit> {
    override fun invoke(p1: BasicMvpModel.EmitterHolder<Any>) {
        val emitter = p1.emitter
        // Zero, so the first frame is emitted without waiting.
        var heldDelayMs = 0L
        while (!emitter.isDisposed && frameIndex.element < frameCount) {
            val res = imageView.resources
            val resId = frameResIds[frameIndex.element]
            val width = imageView.width
            val height = imageView.height

            // A frame that fails to decode is skipped, but the index still advances.
            BasicResources.decodeSampledBitmap(res, resId, width, height)?.let { bitmap ->
                val waitTimeMs =
                    (heldDelayMs - (System.currentTimeMillis() - startTime.element)).apply {
                        if (this > 0) {
                            // An interrupted sleep is swallowed, so the frame is emitted early.
                            runCatching {
                                Thread.sleep(this)
                            }
                        }
                    }

                // Checked again because disposal may happen during the sleep.
                if (!emitter.isDisposed) {
                    emitter.onNext(
                        FrameAnimatedImageView.AniProgress(
                            bitmap,
                            frameIndex.element,
                            frameCount
                        )
                    )
                    heldDelayMs = frameDelays[frameIndex.element].toLong()
                    startTime.element = System.currentTimeMillis()
                }
            }

            //循环控制
            frameIndex.element++

            if (frameIndex.element >= frameCount && imageView.loopPlayback) {
                // With looping on, the loop only ends on disposal.
                frameIndex.element = 0
            }
        }

        if (!emitter.isDisposed) emitter.onComplete()
    }
}
