/*
 * Draws the text twice per frame: first with the paint as it stands, then again after installing a
 * LinearGradient. The gradient's endpoints come from an angle-based calculation over the text
 * layout's size. The angle is fixed at 0 degrees and both colour stops are the paint's current
 * colour, so the second pass paints that single colour along a vertical axis.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextViewX @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /*
        Deal with the gradient colors
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val paint = paint
        // The style is captured before the first draw and restored after it, with stroke width set
        // to 0. This way the second draw starts from the same style, whatever the first pass left
        // on the shared paint.
        val oldStyle = paint.style
        super.onDraw(canvas)
        paint.strokeWidth = 0f
        paint.style = oldStyle

        // Get the coordinate of gradient
        val layout = layout
        val coord: FloatArray
        // Before the text is laid out there is no layout, and the gradient collapses to the point
        // (0, 0).
        if (layout == null) {
            coord = floatArrayOf(0f, 0f, 0f, 0f)
        } else {
            val hei = layout.height
            val wid = layout.width
            val degrees = 0f
            // Normalises the angle into 0..360; for example, a remainder of -30 becomes 330.
            var r = degrees % 360
            if (r < 0) {
                r += 360f
            }
            var onLineY: Float
            var onLineX: Float
            // First- and third-quadrant angles place the start point on the top or bottom edge,
            // and fall back to a side edge when that x lies outside the width. The other quadrants
            // try a side edge first and fall back to the top or bottom edge.
            if (r >= 0f && r < 90f || r >= 180f && r < 270f) {
                onLineX = (wid / 2 + Math.tan(
                        Math.toRadians((r - if (r >= 180) 180 else 0).toDouble())
                ) * Math.signum(90 - r) * hei / 2).toFloat()
                if (onLineX >= wid || onLineX <= 0) {
                    onLineX = if (r < 90) wid.toFloat() else 0f
                    onLineY = (hei / 2 - Math.tan(
                            Math.toRadians(((if (r >= 180) 270 else 90) - r).toDouble())
                    ) * Math.signum(90 - r) * wid / 2).toFloat()
                } else {
                    onLineY = if (r < 90) 0f else hei.toFloat()
                }
            } else {
                onLineY = (hei / 2.toFloat() + Math.tan(
                        Math.toRadians((r - if (r < 180) 90 else 3 * 90).toDouble())
                ) * Math.signum(180 - r) * wid / 2).toFloat()
                if (onLineY >= hei || onLineY <= 0) {
                    onLineY = if (r < 180) hei.toFloat() else 0f
                    onLineX = (wid / 2 + Math.tan(
                            Math.toRadians(((if (r < 180) 180 else 360) - r).toDouble())
                    ) * hei * Math.signum(180 - r) / 2).toFloat()
                } else {
                    onLineX = if (r < 180) wid.toFloat() else 0f
                }
            }
            // Worked example for r = 0 on a 200 by 50 layout: onLineX = 100 + tan(0)·… = 100,
            // which is inside the width, so onLineY = 0. The gradient then runs from (100, 0) to
            // (100, 50). wid / 2 is integer division, so a width of 201 also gives 100.
            val diffX = wid - onLineX
            val diffY = hei - onLineY
            coord = floatArrayOf(onLineX, onLineY, diffX, diffY)
        }

        paint.setShader(
                LinearGradient(
                        coord[0],
                        coord[1],
                        coord[2],
                        coord[3],
                        intArrayOf(
                                paint.getColor(),
                                paint.getColor()
                        ),
                        null,
                        Shader.TileMode.CLAMP
                )
        )

        // The second draw uses the new shader, whereas the first draw used whatever shader the
        // paint held beforehand.
        super.onDraw(canvas)
    }

}
