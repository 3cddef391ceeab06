package app.loader;

import android.graphics.Bitmap;

/**
 * Result of a BitmapLoadTask, delivered on the main thread.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();
}
