package collage;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One cell of a collage layout. startPoint and endPoint are its top-left and bottom-right corners
 * as fractions (0..1) of the layout's outer bounds; getBounds() is the laid-out pixel rectangle
 * and path its clip shape.
 */
public final class CollageCell {
    private final PointF start;
    private final PointF end;
    public final RectF bounds = new RectF();
    public final Path path = new Path();

    public CollageCell(float startX, float startY, float endX, float endY) {
        start = new PointF(startX, startY);
        end = new PointF(endX, endY);
    }

    public PointF startPoint() {
        return start;
    }

    public PointF endPoint() {
        return end;
    }

    public RectF getBounds() {
        return bounds;
    }

    public float centerX() {
        return bounds.centerX();
    }

    public float centerY() {
        return bounds.centerY();
    }

    /** Computes the pixel rectangle inside outer, inset by padding, and the clip path for style. */
    public void layout(RectF outer, float padding, float radian, int style) {
        bounds.set(outer.left + start.x * outer.width() + padding, outer.top + start.y * outer.height() + padding,
                outer.left + end.x * outer.width() - padding, outer.top + end.y * outer.height() - padding);
        path.reset();
        float size = Math.min(bounds.width(), bounds.height());
        if (style == 1) {
            path.addCircle(bounds.centerX(), bounds.centerY(), size / 2f, Path.Direction.CW);
        } else if (style == 2) {
            // A heart: two cubic lobes meeting at the bottom point.
            float cx = bounds.centerX(), top = bounds.centerY() - size * 0.3f, bottom = bounds.centerY() + size / 2f, half = size / 2f;
            path.moveTo(cx, bottom);
            path.cubicTo(cx - half * 1.6f, bottom - size * 0.55f, cx - half * 0.9f, top - size * 0.45f, cx, top);
            path.cubicTo(cx + half * 0.9f, top - size * 0.45f, cx + half * 1.6f, bottom - size * 0.55f, cx, bottom);
            path.close();
        } else {
            path.addRoundRect(bounds, radian, radian, Path.Direction.CW);
        }
    }
}
