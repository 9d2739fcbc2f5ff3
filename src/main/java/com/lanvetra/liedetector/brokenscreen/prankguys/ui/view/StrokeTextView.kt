/*
 * Draws the text twice in each frame: first stroked in black, then filled in its own colour on
 * top.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Title text drawn with a dark outline under its fill, so it stays readable on any background.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        // Saved first, because setTextColor below overwrites currentTextColor.
        val fill = currentTextColor
        paint.style = Paint.Style.STROKE
        // The outline is an eighth of the text size wide, e.g. 48 px text gives a 6 px stroke.
        paint.strokeWidth = textSize / 8
        setTextColor(Color.BLACK)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        setTextColor(fill)
        super.onDraw(canvas)
    }
}
