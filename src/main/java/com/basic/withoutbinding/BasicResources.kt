/*
 * Loads resource images as bitmaps reduced by a power-of-two sample factor toward a requested
 * size, and reads strings from a context. decodeSampledBitmap opens the resource stream once and
 * measures the image with a bounds-only decode. It then rewinds the stream and decodes again with
 * the computed factor. When the stream cannot rewind or the sampled path throws, it decodes at
 * full size instead.
 */
package com.basic.withoutbinding

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.StringRes

/**
 * 资源 Bitmap 图片加载转换类
 *
 */
internal object BasicResources {

    fun decodeSampledBitmap(
        resources: Resources,
        resId: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        // Opened here and closed by use() on whichever decode path returns.
        val `is` = resources.openRawResource(resId)
        // The two-pass decode needs reset(). Without mark support, the image is decoded at full
        // size.
        if (`is`.markSupported()) {
            // Any failure here falls through to the full-size decode below.
            runCatching {
                val options = BitmapFactory.Options()
                // This pass reads only the dimensions and allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(`is`, null, options)

                // Both hold -1 when the bounds pass cannot read the header, which keeps the factor
                // at 1 for any positive request.
                val imgWidth = options.outWidth
                val imgHeight = options.outHeight
                var inSampleSize = 1

                // Doubles while both halved dimensions still meet the request. For a 4000x3000
                // image and a 1000x750 request, the factor goes 1, 2, 4 and stops at 4, giving
                // 1000x750.
                if (imgHeight > reqHeight || imgWidth > reqWidth) {
                    val halfHeight = imgHeight / 2
                    val halfWidth = imgWidth / 2
                    while (halfHeight / inSampleSize >= reqHeight
                        && halfWidth / inSampleSize >= reqWidth
                    ) {
                        inSampleSize *= 2
                    }
                }

                // A factor of 1 leaves the Options default, so no subsampling takes place.
                if (inSampleSize > 1) {
                    options.inSampleSize = inSampleSize
                }
                // Four bytes per pixel, so a 1000x750 result takes 3,000,000 bytes.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inJustDecodeBounds = false
                // Rewinds for the second decode; if reset throws, runCatching sends control to the
                // full-size decode.
                `is`.reset()

                // 按采样率把流解码为 Bitmap
                return `is`.use { BitmapFactory.decodeStream(it, null, options) }
            }

        }
        // Fallback path: full-size decode, closing the stream.
        return `is`.use(BitmapFactory::decodeStream)
    }

    /**
     * An unknown id throws Resources.NotFoundException from Context.getString.
     */
    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
