/*
 * Stores the subscription handle on the view so playback can be disposed later, then tells the
 * progress listener, if any, that playback started.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import com.basic.mvp.BasicMvpModel

class AnimationStartCallback(val imageView: FrameAnimatedImageView) :
    Function1<BasicMvpModel.DisposableHolder, Unit> {
    override fun invoke(p1: BasicMvpModel.DisposableHolder) {
        imageView.disposable = p1
        imageView.aniProgressListener?.onStart()
    }
}
