/*
 * Frame layout that takes ScaleImageView's pressed factor while pressed.
 */
package com.basic.withoutbinding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that shrinks a little while pressed.
 */
open class ScaleFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Scales around the pivot, the centre by default; a 200 px wide layout draws 180 px wide
        // while pressed.
        val scale = if (pressed) ScaleImageView.PRESSED_SCALE else 1f
        scaleX = scale
        scaleY = scale
    }
}
