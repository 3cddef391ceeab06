package bitmap.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One photo on the scrapbook canvas: its bitmap, the matrix that places, turns and zooms it there,
 * and the area it covers (shapes[0], the photo itself).
 */
public final class StickerLayer {
    /** An area of the canvas, in canvas pixels. */
    public static final class Shape {
        public final RectF bounds = new RectF();
    }

    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Shape[] shapes = {new Shape()};

    public StickerLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Maps the photo's rectangle through the matrix into shapes[0].bounds. */
    public void updateBounds() {
        shapes[0].bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shapes[0].bounds);
    }

    /** Whether the canvas point (x, y) falls on the photo as it is turned and zoomed. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        updateBounds();
    }
}
