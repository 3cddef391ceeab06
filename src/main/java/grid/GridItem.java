package grid;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.ui.MatrixUtils;
import collage.CollageCell;

/**
 * One photo of the collage, drawn through matrix and clipped to its cell (area). srcPoints are the
 * drawable's corners, mappedPoints and mappedBounds their place on screen, center the middle of
 * mappedBounds.
 */
public class GridItem {
    public Drawable drawable;
    public final Matrix matrix = new Matrix();
    public CollageCell area;
    public float[] srcPoints = new float[8];
    public final float[] mappedPoints = new float[8];
    public final RectF mappedBounds = new RectF();
    public final PointF center = new PointF();

    public GridItem(Drawable drawable, CollageCell area) {
        this.area = area;
        setDrawable(drawable);
    }

    /** A drawable of another size is fitted to cover the cell again; one of the same size keeps the matrix. */
    public void setDrawable(Drawable drawable) {
        boolean sameSize = this.drawable != null && this.drawable.getIntrinsicWidth() == drawable.getIntrinsicWidth()
                && this.drawable.getIntrinsicHeight() == drawable.getIntrinsicHeight();
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        srcPoints = MatrixUtils.toCorners(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        if (!sameSize) {
            fitArea();
        }
        update();
    }

    /** Centre-crops the drawable into its cell. */
    public void fitArea() {
        matrix.set(MatrixUtils.fitMatrix(area, drawable));
        update();
    }

    public float getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public float getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /** The matrix rotation in degrees. */
    public float getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        update();
    }

    public void updateMappedBounds() {
        matrix.mapPoints(mappedPoints, srcPoints);
        mappedBounds.set(MatrixUtils.toBounds(mappedPoints));
    }

    public void update() {
        updateMappedBounds();
        center.set(mappedBounds.centerX(), mappedBounds.centerY());
    }

    /** Moves (and if needed scales) the photo back so it covers its whole cell. */
    public void fillArea() {
        RectF cell = area.getBounds();
        if (mappedBounds.width() < cell.width() || mappedBounds.height() < cell.height()) {
            float scale = Math.max(cell.width() / mappedBounds.width(), cell.height() / mappedBounds.height());
            matrix.postScale(scale, scale, center.x, center.y);
            update();
        }
        float dx = mappedBounds.left > cell.left ? cell.left - mappedBounds.left : Math.max(0, cell.right - mappedBounds.right);
        float dy = mappedBounds.top > cell.top ? cell.top - mappedBounds.top : Math.max(0, cell.bottom - mappedBounds.bottom);
        translate(dx, dy);
    }

    public void draw(Canvas canvas, int alpha) {
        canvas.save();
        canvas.clipPath(area.path);
        canvas.concat(matrix);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
