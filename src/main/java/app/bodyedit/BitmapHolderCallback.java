package app.bodyedit;

import android.graphics.Bitmap;

import editing.BitmapCallback;

/**
 * Stores the captured bitmap in the shared holder array.
 */
public final class BitmapHolderCallback implements BitmapCallback {
    /**
     * One-element array shared with ExportTask, which polls slot 0 until this callback writes a
     * non-null bitmap.
     */
    public final Bitmap[] result;

    public BitmapHolderCallback(Bitmap[] result) {
        this.result = result;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        result[0] = bitmap;
    }
}
