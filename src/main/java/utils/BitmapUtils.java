package utils;

import android.graphics.Bitmap;

/**
 * Post-processing of screen snapshots before they become the editor image.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Returns an ARGB_8888 copy that shares no pixels with the snapshot (the caller recycles it),
     * scaled down so that its longer side is at most 1280 pixels.
     */
    public static Bitmap processBitmap(Bitmap snapshot) {
        float scale = Math.max(snapshot.getWidth(), snapshot.getHeight()) / 1280f;
        if (scale > 1f) {
            return Bitmap.createScaledBitmap(snapshot, Math.round(snapshot.getWidth() / scale), Math.round(snapshot.getHeight() / scale), true);
        }
        return snapshot.copy(Bitmap.Config.ARGB_8888, false);
    }
}
