/*
 * Tells the view's progress listener, when one is set, that the animation has ended.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

class AnimationEndCallback(val imageView: FrameAnimatedImageView) : Function0<Unit> {
    override fun invoke() {
        imageView.aniProgressListener?.onEnd()
    }
}
