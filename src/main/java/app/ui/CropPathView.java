/*
 * Captures a finger-drawn closed outline over a bitmap. Touches are clamped into the bitmap, and
 * each down, move or up adds a point to the static list and extends the dashed path. onDraw paints
 * the bitmap at the origin with the path on top.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand lasso over a bitmap drawn at its own size: the finger's trail is kept in the static
 * points list (bitmap coordinates) and shown as a dashed line, closed when the finger lifts.
 */
public class CropPathView extends View implements View.OnTouchListener {
    /**
     * Shared by every instance; both the constructor and each touch-down (through reset) clear it.
     */
    public static List<Point> points = new ArrayList<>();
    private final Bitmap bitmap;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropPathView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points.clear();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        setOnTouchListener(this);
    }

    /** Forgets the drawn lasso. */
    public void reset() {
        points.clear();
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Clamping keeps each point inside the bitmap: x=-12 becomes 0, and x=900 on an 800-wide
        // bitmap becomes 799.
        float x = Math.max(0, Math.min(bitmap.getWidth() - 1, event.getX()));
        float y = Math.max(0, Math.min(bitmap.getHeight() - 1, event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke discards the previous outline and its points.
                reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.close();
                break;
            // Other actions, such as ACTION_CANCEL, add no point and trigger no redraw.
            default:
                return true;
        }
        // Down, move and up each add a point, so the lift position appears both as a move and as
        // the last point.
        points.add(new Point((int) x, (int) y));
        invalidate();
        return true;
    }
}
