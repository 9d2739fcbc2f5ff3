/*
 * Turns touches on a vertical hue bar into a position from 0 to 100. Every touch event goes
 * through setPositionPercentageColor, which clamps the value, reports getColor to the listener and
 * redraws; ACTION_UP then also calls onColorSelectionFinished. The gradient and getColor share one
 * mapping, 3.6 degrees of hue per percent, so the reported colour matches the bar under the thumb.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical colour bar: a spectrum from top (0 %) to bottom (100 %) with a thumb. Dragging moves
 * the thumb; each move reports the colour under it, and lifting the finger ends the selection.
 */
class ColorSeekBarVertical @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnColorChangeListener {
        fun onColorChanged(color: Int)

        fun onColorSelectionFinished()
    }

    private var listener: OnColorChangeListener? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Thumb position along the bar, 0 to 100. */
    var positionPercentage = 0f
        private set

    fun setOnColorChangeListener(listener: OnColorChangeListener) {
        this.listener = listener
    }

    /** Moves the thumb and reports the colour there. */
    fun setPositionPercentageColor(percentage: Float) {
        // A drag to -20 % stops at 0. The listener hears every call, whether or not the value
        // changed.
        positionPercentage = percentage.coerceIn(0f, 100f)
        listener?.onColorChanged(getColor())
        invalidate()
    }

    /**
     * Uses full saturation and value, with hue = percent × 3.6, so 50 gives 180 (cyan) and 100
     * wraps to 0, the same red as the top.
     */
    fun getColor(): Int = Color.HSVToColor(floatArrayOf(positionPercentage * 3.6f % 360f, 1f, 1f))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Seven stops, hue 0 to 360 in steps of 60, are spaced evenly from top to bottom, as
        // getColor expects.
        val colors = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        barPaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(width / 3f, 0f, width * 2 / 3f, height.toFloat(), barPaint)
        canvas.drawCircle(width / 2f, height * positionPercentage / 100f, width / 2f, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height > 0) setPositionPercentageColor(event.y * 100f / height)
        if (event.action == MotionEvent.ACTION_UP) listener?.onColorSelectionFinished()
        // Returning true claims the gesture, so the moves and the up that follow a down reach this
        // view.
        return true
    }
}
