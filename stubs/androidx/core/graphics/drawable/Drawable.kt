// Stand-in for androidx.core-ktx's Drawable.toBitmap (an AAR only): draws the drawable into a new
// bitmap of the given size.
@file:JvmName("DrawableKt")

package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // A BitmapDrawable without a bitmap is drawn blank here, where androidx.core-ktx throws.
    if (this is BitmapDrawable && bitmap != null && width == bitmap.width && height == bitmap.height
        && (config == null || bitmap.config == config)
    ) return bitmap
    val old = copyBounds()
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    bounds = old
    return bitmap
}
