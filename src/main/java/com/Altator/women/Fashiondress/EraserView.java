/*
 * Keeps an editable copy and a fixed copy of one picture, and changes the editable copy's alpha
 * from touch. onTouchEvent maps each finger position into bitmap coordinates and acts by mode.
 * Brush strokes paint with CLEAR, or with the fixed copy through a shader. A lasso is closed and
 * cleared using a chosen fill type. A tap starts a ThresholdTask, which runs floodErase on a
 * background thread. Before each change, saveUndo pushes a snapshot; afterwards, afterChange
 * reports the stack sizes and redraws. The lastWasAuto flag lets the next auto erase replace the
 * previous one instead of adding to it.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Shows the picture being cut out, centred, and edits its alpha with touch. Modes: 0 zoom (touches
 * go to the parent), 1 manual eraser, 2 auto eraser (a tap clears the connected area whose colour
 * is within the threshold of the tapped pixel), 3 extract (a lasso keeps the inside, or the outside
 * when inside-cut is off), 4 restore (brings back the original pixels). The brush point sits
 * {@code offset} pixels above the finger. Every change can be undone and redone.
 */
public class EraserView extends View {

    /** Loading state of the auto eraser: visibility 1 shows a loading view, 0 hides it. */
    public interface LoadingListener {
        void onProgressChanged(int progress);

        /**
         * Only ThresholdTask calls this, with 1 when it starts and 0 when it ends. While a
         * listener is set, no progress dialog is shown.
         */
        void onVisibilityChanged(int visibility);
    }

    /** Undo and redo availability after each change, with the stack sizes. */
    public interface UndoRedoListener {
        /**
         * Called from afterChange with the undo stack's size and whether it is non-empty.
         * afterChange runs after an undo, a redo, a finished stroke, a lasso cut and an auto
         * erase.
         */
        void onUndoStateChanged(int count, boolean enabled);

        void onRedoStateChanged(int count, boolean enabled);
    }

    /**
     * saveUndo drops the oldest snapshot once there are more than eight, so the ninth change loses
     * the first undo point.
     */
    private static final int MAX_UNDO = 8;

    /** Seed of the last auto erase in bitmap pixels; the threshold slider re-runs it. */
    public static Point taskParams;

    /** Working picture; erased pixels are transparent. */
    public Bitmap sourceBitmap;
    /** True while a ThresholdTask runs. */
    public boolean running;
    /**
     * Created only when no loadingListener is set. onPostExecute dismisses it if it is showing.
     */
    public Dialog progressDialog;
    public LoadingListener loadingListener;
    public UndoRedoListener undoRedoListener;

    /**
     * restorePaint's shader samples this copy, so restore brings back pixels as they were when the
     * view was built, not as of any undo point.
     */
    private final Bitmap original;
    /**
     * The head of each stack is its newest entry. saveUndo pushes full mutable copies; undo and
     * redo move the current bitmap across without copying it.
     */
    private final ArrayDeque<Bitmap> undoStack = new ArrayDeque<>();
    private final ArrayDeque<Bitmap> redoStack = new ArrayDeque<>();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held in bitmap coordinates, the same ones strokes use; onDraw shifts it by left() and top()
     * to show it.
     */
    private final Path lasso = new Path();
    private int mode = 1;
    /**
     * View pixels between the finger and the edited point. onTouchEvent subtracts it from y before
     * mapping into the bitmap.
     */
    private int offset;
    private int radius = 20;
    /**
     * Per-channel colour tolerance for floodErase. Each ThresholdTask copies it when the task is
     * constructed.
     */
    private int threshold = 30;
    private boolean editEnabled = true;
    private boolean insideCut = true;
    /**
     * True only right after an auto erase completes. A stroke, a lasso cut, an undo or a redo
     * clears it, so a re-run replaces only the auto erase that directly precedes it.
     */
    private boolean lastWasAuto;
    private boolean touching;
    /**
     * The last mapped point, used as the start of the next move segment.
     */
    private float lastX;
    private float lastY;
    /**
     * Raw view coordinates, kept only for drawing the cursor.
     */
    private float touchX;
    private float touchY;

    public EraserView(Context context, Bitmap bitmap) {
        super(context);
        // A mutable copy, so strokes can draw into it without touching the caller's bitmap.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // SRC replaces the covered pixels with the shader's pixels, alpha included, instead of
        // blending over what is there.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // Strokes are drawn on a Canvas over sourceBitmap itself, so the shader's coordinates
        // match the bitmap's. Each spot receives the original pixel from the same position.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Round caps and joins make consecutive move segments meet without gaps.
        for (Paint paint : new Paint[]{erasePaint, restorePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3f);
        cursorPaint.setColor(Color.RED);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    /** A copy of the edited picture, at the size it was given. */
    public Bitmap getFinalBitmap() {
        // A copy, so later edits do not change the bitmap handed out; null if there is no picture.
        return sourceBitmap == null ? null : sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.push(sourceBitmap);
        sourceBitmap = undoStack.pop();
        // Cleared so that a threshold re-run after an undo does not take the undo head as its base
        // and silently drop a step.
        lastWasAuto = false;
        afterChange();
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(sourceBitmap);
        sourceBitmap = redoStack.pop();
        lastWasAuto = false;
        afterChange();
    }

    /**
     * A new change ends the redo history, so redo is cleared here.
     */
    private void saveUndo() {
        undoStack.push(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        while (undoStack.size() > MAX_UNDO) {
            undoStack.removeLast();
        }
        redoStack.clear();
    }

    private void afterChange() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoStateChanged(undoStack.size(), !undoStack.isEmpty());
            undoRedoListener.onRedoStateChanged(redoStack.size(), !redoStack.isEmpty());
        }
        invalidate();
    }

    /**
     * The bitmap is drawn at its own size, centred. For example, a view 1080 wide and a bitmap 800
     * wide give 140. The value is negative when the bitmap is wider than the view.
     */
    private float left() {
        return (getWidth() - sourceBitmap.getWidth()) / 2f;
    }

    private float top() {
        return (getHeight() - sourceBitmap.getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) {
            return;
        }
        // Drawn unscaled, so one view pixel equals one bitmap pixel once left(), top() and offset
        // are taken off.
        canvas.drawBitmap(sourceBitmap, left(), top(), null);
        // The cursor shows only while a finger is down.
        if (!touching || !editEnabled) {
            return;
        }
        if (mode == 3) {
            canvas.save();
            canvas.translate(left(), top());
            canvas.drawPath(lasso, cursorPaint);
            canvas.restore();
        } else if (mode == 1 || mode == 4) {
            // A ring of the brush radius at the edited point above the finger, plus a small dot
            // under the finger itself.
            canvas.drawCircle(touchX, touchY - offset, radius, cursorPaint);
            canvas.drawCircle(touchX, touchY, 6f, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to the parent. This happens in zoom mode, when editing
        // is off, and during an auto erase, whose result replaces sourceBitmap when it ends.
        if (!editEnabled || mode == 0 || sourceBitmap == null || running) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        float x = touchX - left();
        // Example: finger at (500, 900), offset 100, left 140 and top 200 give bitmap point (360,
        // 600).
        float y = touchY - offset - top();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 1 || mode == 4) {
                    // The snapshot is taken once at stroke start, so one undo removes the whole
                    // stroke.
                    saveUndo();
                    lastWasAuto = false;
                    stroke(x, y, x, y);
                } else if (mode == 3) {
                    lasso.reset();
                    lasso.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 || mode == 4) {
                    stroke(lastX, lastY, x, y);
                } else if (mode == 3) {
                    lasso.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 2) {
                    // Float coordinates are truncated to a pixel. The seed is kept statically so a
                    // re-run can use it again.
                    taskParams = new Point((int) x, (int) y);
                    lastWasAuto = false;
                    new ThresholdTask(taskParams).execute();
                } else if (mode == 3) {
                    cutLasso();
                } else {
                    // In brush modes the snapshot was already taken on ACTION_DOWN; here the
                    // listener is only updated and the view redrawn.
                    afterChange();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Segments already drawn stay; the snapshot from ACTION_DOWN can still undo them.
                touching = false;
                break;
            default:
                break;
        }
        // Stored after every event, so the next MOVE segment starts from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        Paint paint = mode == 4 ? restorePaint : erasePaint;
        // Stroke width is the diameter.
        paint.setStrokeWidth(radius * 2f);
        Canvas canvas = new Canvas(sourceBitmap);
        // Equal endpoints come from ACTION_DOWN. That point is drawn as a filled circle, and the
        // style is then set back for the line segments.
        if (x0 == x1 && y0 == y1) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x1, y1, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
        } else {
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }

    /** Clears what lies outside the lasso (inside-cut) or inside it. */
    private void cutLasso() {
        // Joins the last point back to the first so the path encloses an area.
        lasso.close();
        RectF bounds = new RectF();
        lasso.computeBounds(bounds, true);
        // A tap, or a purely horizontal or vertical drag, encloses nothing. The lasso is dropped
        // without taking a snapshot.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            lasso.reset();
            return;
        }
        saveUndo();
        lastWasAuto = false;
        Path area = new Path(lasso);
        // INVERSE_WINDING fills everything outside the path, so CLEAR removes the outside and
        // keeps the inside; WINDING clears the inside.
        area.setFillType(insideCut ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(sourceBitmap).drawPath(area, paint);
        lasso.reset();
        afterChange();
    }

    /**
     * Clears the area connected to the seed whose colour differs from the seed's by at most
     * the threshold in every channel. Returns a new bitmap; the input is not changed.
     */
    public static Bitmap floodErase(Bitmap base, int seedX, int seedY, int threshold) {
        int w = base.getWidth();
        int h = base.getHeight();
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        // A seed outside the bitmap, such as a tap beside the picture, returns an unchanged copy.
        if (seedX < 0 || seedY < 0 || seedX >= w || seedY >= h) {
            return out;
        }
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[seedY * w + seedX];
        // A transparent seed has nothing to erase.
        if (Color.alpha(seed) == 0) {
            return out;
        }
        int sr = Color.red(seed);
        int sg = Color.green(seed);
        int sb = Color.blue(seed);
        // Breadth-first fill. seen marks each pixel at most once, so at most w*h pixels are queued
        // and the queue cannot overflow.
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0;
        int tail = 0;
        queue[tail++] = seedY * w + seedX;
        seen[seedY * w + seedX] = true;
        while (head < tail) {
            int p = queue[head++];
            // Each pixel is compared with the seed colour, not with its neighbour, so the fill
            // cannot drift through gradual colour changes.
            pixels[p] = 0;
            int px = p % w;
            // Left and right are checked against the column to avoid wrapping rows. For example,
            // with w 100, p 199 is column 99, so its right neighbour is -1. Up and down indexes
            // that fall outside are rejected by the range check.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int n : next) {
                if (n < 0 || n >= w * h || seen[n]) {
                    continue;
                }
                seen[n] = true;
                int c = pixels[n];
                // Example: with threshold 30 and seed (200, 100, 50), a pixel (220, 80, 79) is
                // erased, but (231, 100, 50) is not. Fully transparent pixels stop the fill.
                if (Color.alpha(c) != 0 && Math.abs(Color.red(c) - sr) <= threshold
                        && Math.abs(Color.green(c) - sg) <= threshold && Math.abs(Color.blue(c) - sb) <= threshold) {
                    queue[tail++] = n;
                }
            }
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Auto erase at a seed with the current threshold. Run again right after an auto erase (from
     * the threshold slider) it replaces that erase instead of adding to it.
     */
    public class ThresholdTask extends AsyncTask<Void, Void, Bitmap> {
        private final Point seed;
        private Bitmap base;
        private boolean replacing;
        /**
         * Fixed when the task is constructed, so moving the slider during the run does not change
         * this run.
         */
        private final int limit = threshold;

        public ThresholdTask(Point seed) {
            this.seed = seed;
        }

        @Override
        protected void onPreExecute() {
            running = true;
            // When the previous change was an auto erase, peek gives the snapshot taken before it.
            // The new result then replaces that erase instead of erasing on top of it.
            replacing = lastWasAuto && !undoStack.isEmpty();
            base = replacing ? undoStack.peek() : sourceBitmap;
            if (loadingListener != null) {
                loadingListener.onVisibilityChanged(1);
            } else {
                // Shown only when no listener is set.
                progressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.processing), true);
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return seed == null ? null : floodErase(base, seed.x, seed.y, limit);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            running = false;
            if (loadingListener != null) {
                loadingListener.onVisibilityChanged(0);
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == null) {
                return;
            }
            // When replacing, the earlier snapshot stays as the undo point, so one undo goes back
            // to before both runs.
            if (!replacing) {
                saveUndo();
            }
            sourceBitmap = result;
            lastWasAuto = true;
            // Cleared here as well, because a replacing run skips saveUndo.
            redoStack.clear();
            afterChange();
        }
    }
}
