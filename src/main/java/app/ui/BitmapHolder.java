/*
 * Wraps a bitmap array, kept by reference, so it can be passed around as one object.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public final Bitmap[] bitmaps;

    public BitmapHolder(Bitmap[] bitmapArray) {
        this.bitmaps = bitmapArray;
    }
}
