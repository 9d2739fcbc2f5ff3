/*
 * Puts a vertical linear-gradient shader on the text paint, so the glyphs take the gradient
 * instead of the text colour.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Title text filled with a top-to-bottom gradient (light to warm).
 */
class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient ends at the view's height, so the shader has to be rebuilt whenever the
        // size changes.
        paint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), Color.WHITE, Color.rgb(255, 196, 0), Shader.TileMode.CLAMP)
    }
}
