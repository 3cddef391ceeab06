package tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Mirrors the image of a crop view in place: direction 1 flips it vertically, 2 horizontally.
 */
public final class ImageFlipper {

    private ImageFlipper() {
    }

    public static void flip(CropImageView view, int direction) {
        Bitmap source = view.getImageBitmap();
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (direction == 1) {
            matrix.preScale(1f, -1f);
        } else {
            matrix.preScale(-1f, 1f);
        }
        view.setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
}
