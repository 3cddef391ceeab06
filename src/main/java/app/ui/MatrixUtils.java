/*
 * Matrix helpers for collage cells: fitting a drawable to a cell, reading a matrix's scale, and
 * finding how much a rotated piece must grow to cover its area. Two static scratch objects are
 * reused by every call instead of allocating new ones.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import collage.CollageCell;
import grid.GridItem;

public final class MatrixUtils {

    public static final float[] tempValues = new float[9];

    public static final Matrix tempMatrix = new Matrix();


    // Centre-crop: scales the drawable so it covers the whole area
    public static Matrix fitMatrix(CollageCell area, Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        RectF bounds = area.getBounds();
        Matrix matrix = new Matrix();
        // Centres the drawable on the area first. width / 2 is integer division, so odd sizes lose
        // half a pixel.
        matrix.postTranslate((float)(bounds.centerX() - (float)(width / 2)), (float)(bounds.centerY() - (float)(height / 2)));
        float scale;
        // Compares aspect ratios without dividing. Example: a 300x200 area and a 600x600 drawable
        // give 120000 against 180000, so the width ratio 0.5 wins and the resulting 300x300 image
        // covers the area.
        if(bounds.height() * (float)width > bounds.width() * (float)height) {
            scale = (bounds.height() + 0.0F) / (float)height;
        } else {
            scale = (bounds.width() + 0.0F) / (float)width;
        }

        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        return matrix;
    }

    public static float getScaleFactor(Matrix matrix) {
        float[] values = tempValues;
        matrix.getValues(values);
        double scaleXSquared = Math.pow((double)values[0], (double)2.0F);
        matrix.getValues(values);
        // values[0] and values[3] are the x scale and y skew. For a rotation by angle a with
        // uniform scale s they are s cos a and s sin a, so the root gives s.
        return (float)Math.sqrt(scaleXSquared + Math.pow((double)values[3], (double)2.0F));
    }

    public static float computeScale(GridItem piece) {
        if(piece == null) {
            return 1.0F;
        } else {
            Matrix matrix = tempMatrix;
            matrix.reset();
            matrix.setRotate(-piece.getRotation());
            float[] corners = toCorners(piece.area.getBounds());
            matrix.mapPoints(corners);
            RectF bounds = toBounds(corners);
            // The area is rotated into the piece's frame and its bounding box compared with the
            // piece. Example: an unrotated 100x100 area over a 50x200 piece gives max(2, 0.5) = 2.
            return Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
        }
    }

    public static float[] toCorners(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public static RectF toBounds(float[] points) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        int i = 1;

        for(int length = points.length; i < length; i += 2) {
            // Coordinates are rounded to one decimal before the min and max, so 12.34 becomes
            // 12.3.
            float x = (float)Math.round(points[i - 1] * 10.0F) / 10.0F;
            float y = (float)Math.round(points[i] * 10.0F) / 10.0F;
            float value = bounds.left;
            if(x < value) {
                value = x;
            }

            bounds.left = value;
            value = bounds.top;
            if(y < value) {
                value = y;
            }

            bounds.top = value;
            value = bounds.right;
            if(x <= value) {
                x = value;
            }

            bounds.right = x;
            value = bounds.bottom;
            if(y <= value) {
                y = value;
            }

            bounds.bottom = y;
        }

        // An empty array keeps the infinite start values, and sort swaps them into an infinitely
        // large rectangle.
        bounds.sort();
        return bounds;
    }
}
