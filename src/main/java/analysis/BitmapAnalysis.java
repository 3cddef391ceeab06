package analysis;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Finds the visible part of a cut-out: mainRegion is the bounding box of the pixels that are at
 * least half opaque, or null when there are none.
 */
public final class BitmapAnalysis {

    public final Rect mainRegion;

    private BitmapAnalysis(Rect mainRegion) {
        this.mainRegion = mainRegion;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapAnalysis build() {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int left = width;
            int top = height;
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if ((pixels[y * width + x] >>> 24) >= 128) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            return new BitmapAnalysis(right < 0 ? null : new Rect(left, top, right + 1, bottom + 1));
        }
    }
}
