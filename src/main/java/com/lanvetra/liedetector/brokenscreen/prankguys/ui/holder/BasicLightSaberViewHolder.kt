/*
 * Abstract effect layer for one saber type. open and close track an opened flag and start or stop
 * the animations; subclasses supply the animation, state and hide logic.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLightSaberDetailBinding

/**
 * The effect layer of one saber type on the detail screen (a ViewStub of the screen's binding):
 * open() starts its animations while the blade is out, close() stops them.
 */
abstract class BasicLightSaberViewHolder(activityBinding: ActivityLightSaberDetailBinding) {

    /**
     * Tracks calls only, so it can differ from isAnimating, which asks the subclass.
     */
    private var opened = false

    /** Inflates the layer and keeps it hidden until the saber opens. */
    fun bind() = hide()

    fun open() {
        opened = true
        startAnimations()
    }

    fun close() {
        opened = false
        stopAnimations()
    }

    /** True from open() to close(). */
    fun isOpened() = opened

    /** True while the effect layer shows. */
    fun isActive() = isAnimating()

    open fun setSaberColor(color: Int) {}

    abstract fun startAnimations()

    abstract fun stopAnimations()

    abstract fun isAnimating(): Boolean

    abstract fun hide()
}
