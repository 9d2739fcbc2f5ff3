/*
 * Image view that gives press feedback by scaling; ScaleFrameLayout uses its constant too.
 */
package com.basic.withoutbinding.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that shrinks a little while pressed.
 */
open class ScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Runs on every press-state change, so releasing or cancelling the touch restores full
        // size.
        val scale = if (pressed) PRESSED_SCALE else 1f
        scaleX = scale
        scaleY = scale
    }

    companion object {
        /**
         * Changing it changes both pressable views.
         */
        const val PRESSED_SCALE = 0.9f
    }
}
