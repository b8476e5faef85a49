/*
 * Halves bitmaps through Bitmap.createScaledBitmap with filtering on.
 */
package com.jalrevex.app.common;

import android.graphics.Bitmap;

/**
 * Shrinks bitmaps for display.
 */
public class BitmapCompress {

    /**
     * Returns a copy scaled to half its width and height (at least 1 px each), so it holds a
     * quarter of the pixel memory; for example 100x50 gives 50x25. A null bitmap gives null.
     */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Integer division rounds down and Math.max keeps at least 1 px, so a 3x1 bitmap gives 1x1
        // instead of a zero width, which createScaledBitmap rejects.
        int width = Math.max(1, bitmap.getWidth() / 2);
        int height = Math.max(1, bitmap.getHeight() / 2);
        // true turns on bilinear filtering, which smooths the downscaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
