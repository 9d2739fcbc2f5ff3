/*
 * Spacer view that takes the status bar height from the framework dimension on every measure.
 */
package com.basic.withoutbinding.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Empty view as tall as the status bar, so content laid out below it clears the bar.
 */
class StatusBarFitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the dimension is not found, the height is zero; the parent's height spec is never
        // consulted.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Only the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
