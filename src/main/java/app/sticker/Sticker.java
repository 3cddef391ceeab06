package app.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * An item of a StickerView's sticker layer, drawn through its matrix. Width and height are its
 * unscaled size.
 */
public abstract class Sticker {
    public android.graphics.Matrix matrix = new android.graphics.Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /** Opacity 0-255 and whether it is drawn; for the stickers that honour them in draw. */
    public int alpha = 255;
    public boolean visible = true;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public int getChildCount() {
        return 0;
    }

    public Sticker getChild(int i) {
        return null;
    }

    /** Frees what the sticker holds; nothing by default. */
    public void release() {
    }

    /** Writes the on-screen centre of the sticker into dst. */
    public void getMappedCenterPoint(PointF dst) {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        dst.set(point[0], point[1]);
    }

    /** The angle, in degrees, by which the matrix turns the sticker. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[android.graphics.Matrix.MSKEW_Y], values[android.graphics.Matrix.MSCALE_X]));
    }

    /** The on-screen bounds of the sticker. */
    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }
}
