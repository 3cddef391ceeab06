/*
 * Shows a sticker that keeps its own matrix instead of using ImageView's scaling. onDraw places
 * the image on the first draw after layout, then draws the drawable at its intrinsic size through
 * matrix, with the border and handles in view coordinates on top. Touches go through a small state
 * machine in mode: 0 idle, 1 drag, 2 scale and rotate from the green handle, 3 two-finger pinch.
 * Each transform is applied around the image centre. Hit tests map the touch back through the
 * inverse matrix, so rotated and flipped stickers are still hit correctly. The static editLocked
 * is shared with BubbleView.
 */
package app.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Sticker laid over the photo editors: draws its image under its own matrix, and while in edit shows
 * a border with a delete handle (top left), a flip handle (top right) and a scale/rotate handle
 * (bottom right). One finger drags, two fingers scale and rotate. Touches outside the sticker fall
 * through to the views below.
 */
public class EditableFrame extends ImageView {
    /** While true no sticker takes touches. */
    public static boolean editLocked;

    /**
     * Only onFrameRemoved passes no frame, and it fires when the delete handle is tapped. Removing
     * the view is up to the listener.
     */
    public interface FrameViewListener {
        void onFrameRemoved();

        void onFrameSelected(EditableFrame frame);

        void onFrameBroughtToFront(EditableFrame frame);
    }

    public boolean removable = true;
    /** Maps the image onto the view. */
    public final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 14 dp. Touches within 1.5 times this radius count as hitting a handle.
     */
    private final float handleRadius;
    private boolean inEdit;
    /** Until set, the first draw places the image: half the view width, centred. */
    public boolean placed;
    private FrameViewListener listener;
    /**
     * 0 idle, 1 drag, 2 handle scale/rotate, 3 pinch.
     */
    private int mode;
    private float lastX, lastY, lastDistance, lastAngle;

    public EditableFrame(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(0xFF6A1B9A);
    }

    public void setOperationListener(FrameViewListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private float[] contentSize() {
        Drawable d = getDrawable();
        // With no drawable, or one with no intrinsic size such as a ColorDrawable, a 200 px side
        // is assumed.
        float w = d == null || d.getIntrinsicWidth() <= 0 ? 200 : d.getIntrinsicWidth();
        float h = d == null || d.getIntrinsicHeight() <= 0 ? 200 : d.getIntrinsicHeight();
        return new float[]{w, h};
    }

    /** Corners of the image in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float[] s = contentSize();
        // Flat x,y pairs, which mapPoints transforms in place.
        float[] pts = {0, 0, s[0], 0, s[0], s[1], 0, s[1]};
        // The corners follow rotation and flips. After a horizontal flip, the mapped top left lies
        // on the visual right, and the delete handle moves with it.
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] center() {
        float[] s = contentSize();
        float[] c = {s[0] / 2, s[1] / 2};
        // The image centre in view coordinates, the pivot for flip, scale and rotate.
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float[] s = contentSize();
        // Placement waits until the view has a width. In a 1000x800 view, a 400x300 image gets
        // scale 1.25, becomes 500x375 and moves to (250, 212.5).
        if (!placed && getWidth() > 0) {
            // First draw: half the view width, centred.
            float scale = getWidth() / 2f / s[0];
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - s[0] * scale) / 2, (getHeight() - s[1] * scale) / 2);
            placed = true;
        }
        canvas.save();
        canvas.concat(matrix);
        // super.onDraw is not called, so matrix alone decides where and how large the image
        // appears.
        d.setBounds(0, 0, (int) s[0], (int) s[1]);
        d.draw(canvas);
        canvas.restore();
        // The border and handles are drawn after restore, in view coordinates, so their stroke and
        // radius do not grow with the sticker.
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 4; i++) {
                // j wraps to 0 so the last edge closes the outline.
                int j = (i + 1) % 4;
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], borderPaint);
            }
            // The colours match the touch checks: red delete at p[0..1], blue flip at p[2..3],
            // green scale/rotate at p[4..5].
            handlePaint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
            handlePaint.setColor(Color.BLUE);
            canvas.drawCircle(p[2], p[3], handleRadius, handlePaint);
            handlePaint.setColor(Color.GREEN);
            canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // With 14 dp at density 2, the radius is 28 px and touches within 42 px hit.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If matrix cannot be inverted, inverse stays the identity.
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        float[] s = contentSize();
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= s[0] && pt[1] <= s[1];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch fall through to the views below.
        if (editLocked || getDrawable() == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                // Handles are checked before the body, so parts of a handle outside the image
                // still respond. Delete wins when handles overlap on a tiny sticker.
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (listener != null) {
                        listener.onFrameRemoved();
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[2], p[3])) {
                    float[] c = center();
                    // The flip happens on the finger down itself and starts no gesture.
                    matrix.postScale(-1, 1, c[0], c[1]);
                    invalidate();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = 2;
                    float[] c = center();
                    // The finger's distance and angle from the centre are the reference for mode
                    // 2.
                    lastDistance = (float) Math.hypot(x - c[0], y - c[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    return true;
                }
                if (!contains(x, y)) {
                    // A down outside returns false, so this view gets no more events of that
                    // gesture.
                    return false;
                }
                if (listener != null) {
                    listener.onFrameBroughtToFront(this);
                    listener.onFrameSelected(this);
                }
                bringToFront();
                mode = 1;
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to pinch from any mode, and further fingers are
                // ignored.
                if (event.getPointerCount() == 2) {
                    mode = 3;
                    lastDistance = pinchDistance(event);
                    lastAngle = pinchAngle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Deltas are in view coordinates. The view itself does not move, so they stay
                    // consistent.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == 2) {
                    float[] c = center();
                    float distance = (float) Math.hypot(x - c[0], y - c[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    if (lastDistance > 0) {
                        // Moving the finger from 100 px at 0 degrees to 150 px at 30 degrees from
                        // the centre scales by 1.5 and rotates by 30 degrees.
                        matrix.postScale(distance / lastDistance, distance / lastDistance, c[0], c[1]);
                    }
                    // Crossing the ±180 degree line gives a step near 360 degrees, which looks
                    // like a small turn.
                    matrix.postRotate(angle - lastAngle, c[0], c[1]);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (mode == 3 && event.getPointerCount() >= 2) {
                    float[] c = center();
                    float distance = pinchDistance(event);
                    float angle = pinchAngle(event);
                    // The pinch scales and rotates around the image centre, not the point between
                    // the fingers.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, c[0], c[1]);
                    }
                    matrix.postRotate(angle - lastAngle, c[0], c[1]);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lift ends the gesture. A remaining finger does not drag until a new
                // down.
                mode = 0;
                return true;
            default:
                return true;
        }
    }

    private static float pinchDistance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float pinchAngle(MotionEvent e) {
        // Angle of the line from pointer 1 to pointer 0, in degrees.
        return (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1), e.getX(0) - e.getX(1)));
    }
}
