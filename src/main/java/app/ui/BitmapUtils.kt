/*
 * Renders a Drawable into a Bitmap of the requested size. A BitmapDrawable returns its own bitmap,
 * or a filtered scaled copy at other sizes, and any other drawable is drawn into a new ARGB_8888
 * bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Drawable 对象转换 Bitmap 对象
 *
 */
internal fun Drawable.drawableToBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight
): Bitmap {
    var w = width
    var h = height

    if (this is BitmapDrawable) {
        if (w != intrinsicWidth || h != intrinsicHeight) {
            // Sizes below one are clamped to 1, since a bitmap cannot have zero or negative
            // dimensions.
            if (w <= 0) w = 1
            if (h <= 0) h = 1
            return Bitmap.createScaledBitmap(bitmap, w, h, true)
        }
        // At the intrinsic size this is the drawable's own bitmap, not a copy.
        return bitmap
    }

    // Drawing needs bounds that match the new bitmap, so the current bounds are saved here and put
    // back after drawing.
    val l: Int = bounds.left
    val t: Int = bounds.top
    val r: Int = bounds.right
    val b: Int = bounds.bottom
    if (w <= 0) w = 1
    if (h <= 0) h = 1

    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, w, h)
    draw(Canvas(bitmap))
    setBounds(l, t, r, b) //复原
    return bitmap
}
