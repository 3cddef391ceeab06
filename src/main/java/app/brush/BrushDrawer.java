/*
 * Touches build currentPath while a finger is down. On lift the path is frozen into a Stroke with
 * a snapshot of drawPaint and pushed onto strokes and undoStack, the redo stack is emptied and
 * callback is told. onDraw replays every stroke in order, then the live path, inside one saved
 * layer, so CLEAR strokes wipe only pixels drawn earlier in that layer. Most setters go through
 * setDrawMode, so drawPaint follows the current mode.
 */
package app.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * Finger-painting layer over the photo. While drawing is on, each touch gesture becomes one
 * Stroke (a path with a copy of drawPaint); draw mode 1 paints, draw mode 4 erases painted strokes.
 * Every stroke is one undo group in undoStack.
 */
public class BrushDrawer extends View {

    /** A path and the paint it is drawn with. */
    public static final class DrawnPath {
        public final Path path;
        public final Paint paint;

        public DrawnPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /** One finished gesture. */
    public static final class Stroke {
        public final DrawnPath drawnPath;

        public Stroke(DrawnPath drawnPath) {
            this.drawnPath = drawnPath;
        }
    }

    public BrushCallback callback;
    public final Stack<Stroke> strokes = new Stack<>();
    public final Stack<List<Stroke>> undoStack = new Stack<>();
    public final Stack<List<Stroke>> redoStack = new Stack<>();
    public final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public int drawMode = 1;
    public boolean drawing;
    public float brushSize = 30f;
    public float eraserSize = 50f;
    private int brushColor = Color.WHITE;
    private Path currentPath;
    private float lastX, lastY;

    public BrushDrawer(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // Starts as a white brush of width 30, hidden until drawing is switched on.
        setDrawMode(1);
        setVisibility(GONE);
    }

    /** 1 paints with the brush colour and size; any other mode erases with the eraser size. */
    public void setDrawMode(int mode) {
        drawMode = mode;
        if (mode == 1) {
            drawPaint.setXfermode(null);
            drawPaint.setColor(brushColor);
            drawPaint.setStrokeWidth(brushSize);
        } else {
            // CLEAR wipes what earlier strokes drew under this stroke instead of painting a
            // colour.
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawPaint.setStrokeWidth(eraserSize);
        }
    }

    public void setBrushDrawingMode(boolean on) {
        drawing = on;
        if (on) {
            setVisibility(VISIBLE);
            // Re-applies the current mode so drawPaint picks up size or colour changes made
            // meanwhile. Turning drawing off leaves the view visible and only stops it from taking
            // touches.
            setDrawMode(drawMode);
        }
    }

    public void setBrushSize(float size) {
        brushSize = size;
        // Changing the brush size also switches back to painting.
        setDrawMode(1);
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
        // While painting, the new eraser width is only stored and takes effect at the next switch
        // to an erase mode.
        if (drawMode != 1) {
            drawPaint.setStrokeWidth(eraserSize);
        }
    }

    public void setBrushColor(int color) {
        brushColor = color;
        setDrawMode(1);
    }

    /** Drops every stroke and the undo and redo groups. */
    public void clearAll() {
        strokes.clear();
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing) {
            // Returning false lets the touch reach the views below while drawing is off.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The last point is the control point and the midpoint is the end, which
                    // smooths the line; from (0,0) to (10,4) the path curves to (5,2).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    // The paint is copied, so later colour, size or mode changes do not restyle
                    // finished strokes.
                    Stroke stroke = new Stroke(new DrawnPath(currentPath, new Paint(drawPaint)));
                    strokes.push(stroke);
                    undoStack.push(Collections.singletonList(stroke));
                    // A new stroke makes the redo groups stale, so they are dropped.
                    redoStack.clear();
                    currentPath = null;
                    if (callback != null) {
                        callback.onViewAdded(this);
                    }
                }
                break;
            default:
                // Other actions are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.drawnPath.path, stroke.drawnPath.paint);
        }
        if (currentPath != null) {
            // The stroke in progress is drawn with the live drawPaint.
            canvas.drawPath(currentPath, drawPaint);
        }
        canvas.restoreToCount(save);
    }
}
