/*
 * Image view clipped to a rounded rectangle through its outline, so the content follows the corner
 * radius.
 */
package com.basic.withoutbinding.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView with rounded corners (radius in px, 8dp unless set).
 */
class RadiusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * At density 2.0 the default is 16 px.
     */
    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // Asks the provider for a new outline, so the new radius shows without a relayout.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline would only shape the shadow and would not clip the drawing.
        clipToOutline = true
    }
}
