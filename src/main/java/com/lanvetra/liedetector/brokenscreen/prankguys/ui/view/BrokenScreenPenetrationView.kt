/*
 * View that draws bullet holes where it is clicked. The touch-down point is remembered, and
 * performClick stamps the hole drawable centred on it into an offscreen bitmap. onDraw then copies
 * that bitmap to the screen, so holes accumulate until the bitmap is rebuilt.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.R

/**
 * The shot screen: each click leaves a bullet hole where the finger went down.
 */
class BrokenScreenPenetrationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var holeDrawable: Drawable? = null
    private var holes: Bitmap? = null
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Sizes the drawing bitmap to the view (at least 1x1 pixel), cleared, and takes the hole picture.
     */
    fun initializeWithPlaceholderDrawable() {
        holeDrawable = context.getDrawable(R.drawable.pic_bullet_hole)
        // Replacing the bitmap drops every hole drawn so far.
        holes = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only the down point is kept; the click that follows uses it even if the finger
            // moved.
            touchX = event.x
            touchY = event.y
        }
        // The base handling turns a tap into performClick only when the view is clickable.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Rebuilt when missing or smaller than the view, for example after the view grows from
        // 1080x1920 to 1080x2340; earlier holes are lost.
        if (holes == null || holes!!.width < width || holes!!.height < height) initializeWithPlaceholderDrawable()
        holeDrawable?.let { hole ->
            val half = hole.intrinsicWidth.coerceAtLeast(1) / 2
            hole.setBounds((touchX - half).toInt(), (touchY - half).toInt(), (touchX + half).toInt(), (touchY + half).toInt())
            // Draws into the bitmap, not onto the screen.
            hole.draw(Canvas(holes!!))
        }
        // Requests onDraw so the new hole appears.
        invalidate()
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        holes?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
