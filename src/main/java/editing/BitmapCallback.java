package editing;

import android.graphics.Bitmap;

/**
 * Receives a bitmap read back from a rendering view.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
