/*
 * Handles each emitted value, ignoring anything that is not an AniProgress: it resets the start
 * time, shows the bitmap, stores the frame index on the view, and reports that index and the frame
 * total to the listener.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import kotlin.jvm.internal.Ref

class FrameDisplayCallback(
    val startTime: Ref.LongRef,
    val imageView: FrameAnimatedImageView
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        if (p1 is FrameAnimatedImageView.AniProgress) {
            startTime.element = System.currentTimeMillis()
            p1.bitmap.let { bitmap ->
                imageView.setImageBitmap(bitmap)
                imageView.frameIndex = p1.progress
                imageView.aniProgressListener?.onProgress(
                    imageView.frameIndex,
                    p1.allProgress
                )
            }
        }
    }
}
