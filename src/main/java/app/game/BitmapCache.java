/*
 * Decodes raw resources into bitmaps, either at full size or downsampled toward a requested size,
 * and holds bitmaps in an integer-keyed map whose total pixel-buffer bytes are counted in size
 * against a cap. The two static decoders stand alone. get and put share the map and the running
 * size, and put keeps the count right by taking off a replaced bitmap before adding the new one.
 */
package app.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapCache {
    /**
     * The third LinkedHashMap argument, true, keeps access order, so each get moves its key to the
     * end; the synchronized wrapper locks each single call, not the containsKey-then-get pairs
     * below.
     */
    public final Map<Integer, Bitmap> bitmaps = Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5f, true));
    public long maxSize = 1000000;
    /**
     * Running sum of getRowBytes()*getHeight() for the stored bitmaps; only put changes it.
     */
    public long size = 0;

    public BitmapCache() {
        // The cap is half of the heap the runtime may use.
        this.maxSize = Runtime.getRuntime().maxMemory() / 2;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
            int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = res.openRawResource(resId);
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight; that stream
        // is then spent, which is why the second pass opens the resource again.
        BitmapFactory.decodeStream(boundsStream, null, options);
        try {
            boundsStream.close();
        } catch (IOException ignored) {
        }
        // Ratios are truncated to int, so one must reach 2 before any sampling: a 2000x1000 image
        // asked for at 500x500 gives 4 and 2, and the larger, 4, becomes inSampleSize.
        final int halfHeight = (int) (options.outHeight / (float)reqHeight);
        final int halfWidth = (int) (options.outWidth / (float)reqWidth);

        // Scale down by the larger of the width and height ratios.
        options.inSampleSize = 1;

        if (halfHeight > 1 || halfWidth > 1) {

            if (halfWidth > halfHeight) {
                options.inSampleSize = halfWidth;
            } else {
                options.inSampleSize = halfHeight;
            }

        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap returnBitmap = null;
        InputStream is = res.openRawResource(resId);
        try {
            returnBitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            return returnBitmap;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        return returnBitmap;
    }

    public static Bitmap decodeBitmapFromResource(Resources res, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inSampleSize = 1;

        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        InputStream is = res.openRawResource(resourceId);
        try {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            return bitmap;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        return bitmap;
    }

    public final Bitmap get(int key) {
        Map<Integer, Bitmap> map = this.bitmaps;
        try {
            if (map.containsKey(key)) {
                return map.get(key);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return null;
    }

    public final void put(Bitmap value, int key) {
        Map<Integer, Bitmap> map = this.bitmaps;
        long currentSize = 0;
        try {
            if (map.containsKey(key)) {
                currentSize = this.size;
                Bitmap previousBitmap = map.get(key);
                // A replaced bitmap's bytes come off the total first, so storing under the same
                // key twice is not counted twice.
                this.size = currentSize - (previousBitmap == null ? 0 : previousBitmap.getRowBytes() * previousBitmap.getHeight());
            }
            map.put(Integer.valueOf(key), value);
            currentSize = this.size;
            this.size = currentSize + (value == null ? 0 : value.getRowBytes() * value.getHeight());
            // Over budget: drop the bitmap that was just stored.
            if (this.size > this.maxSize) {
                // Removing the key also loses any bitmap the key held before; for example cap 100,
                // size 80, a new 30-byte bitmap gives 110, so 30 is taken back off to 80 and the
                // key is left empty.
                Bitmap bitmap = map.get(key);
                this.size -= bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
                map.remove(Integer.valueOf(key));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
