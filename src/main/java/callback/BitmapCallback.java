package callback;

import android.graphics.Bitmap;

/**
 * Receives the cut-out produced by the background-change screen's subject detection.
 */
public interface BitmapCallback {
    void onMaskReady(Bitmap bitmap);
}
