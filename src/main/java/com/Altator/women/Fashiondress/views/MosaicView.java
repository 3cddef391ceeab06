/*
 * Photo layer for the mosaic screen, sized to the photo's aspect ratio. Each touch-down starts a
 * stroke with a copy of either the erase paint or the restore paint. The stroke is pushed onto
 * strokes, and onDraw replays every stroke over the photo inside an offscreen layer. Erase strokes
 * cut holes in the photo; restore strokes paint the photo back through a shader scaled to the
 * view. updateRestoreShader must run once both a bitmap and a size exist; setImageBitmap and
 * onSizeChanged both call it.
 */
package com.Altator.women.Fashiondress.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Stack;

import app.editor.adapter.MosaicAdapter;
import drawing.MosaicPath;

/**
 * Shows the photo (stretched to the view) and lets the finger wipe it away, so the effect image
 * laid out behind this view shows through; the restore brush paints the photo back. Strokes can
 * be undone and redone.
 */
public class MosaicView extends AppCompatImageView {

    /**
     * The path of the stroke now being drawn; it is shared with the Stroke object, so growing it
     * extends the stored stroke.
     */
    public Path currentPath = new Path();
    public final Paint drawPaint = new Paint();
    public final Paint erasePaint = new Paint();
    public boolean isDrawing;
    public float strokeWidth;
    /**
     * Every stroke, in drawing order; onDraw replays them all.
     */
    public final Stack<MosaicPath.Stroke> strokes = new Stack<>();
    /**
     * Strokes in the order they were drawn, for undo; a new stroke clears redoStack.
     */
    public final Stack<MosaicPath.Stroke> undoStack = new Stack<>();
    public final Stack<MosaicPath.Stroke> redoStack = new Stack<>();
    private boolean eraseMode = true;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the view is exact because onMeasure gives the view the photo's aspect ratio.
        setScaleType(ScaleType.FIT_XY);
        // Runs before the paint loop below, so the paints get the density-scaled width.
        setBrushBitmapSize(30);
        for (Paint paint : new Paint[]{drawPaint, erasePaint}) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
        }
        // DST_OUT removes photo pixels under the stroke in proportion to the stroke's alpha.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The restore paint draws the photo itself, once updateRestoreShader gives it a shader.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setBrushBitmapSize(int size) {
        // Size in dp; 30 at density 2 gives a 60 px stroke. It applies only to strokes started
        // afterwards.
        strokeWidth = size * getResources().getDisplayMetrics().density;
    }

    /**
     * Mode 1 wipes the photo (the effect shows); any other mode paints the photo back.
     */
    public void setMosaicItem(MosaicAdapter.MosaicItem item) {
        // Only the next stroke is affected; earlier strokes keep their own paint copies.
        eraseMode = item.mode == 1;
    }

    /**
     * Keeps the photo's aspect ratio inside the space offered, so the strokes line up with the
     * effect image laid out (fit-centre) behind this view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The largest scale that fits both sides; 1080x1500 offered to a 2000x1000 photo gives
        // 0.54, so the view measures 1080x540.
        float scale = Math.min((float) MeasureSpec.getSize(widthMeasureSpec) / drawable.getIntrinsicWidth(),
                (float) MeasureSpec.getSize(heightMeasureSpec) / drawable.getIntrinsicHeight());
        setMeasuredDimension(Math.round(drawable.getIntrinsicWidth() * scale), Math.round(drawable.getIntrinsicHeight() * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRestoreShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateRestoreShader();
    }

    private void updateRestoreShader() {
        Drawable drawable = getDrawable();
        // Without a bitmap or a laid-out width the shader can't be scaled yet; the other trigger
        // will build it later.
        if (!(drawable instanceof BitmapDrawable) || getWidth() == 0) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Matches the FIT_XY stretch, so restored pixels land exactly where the photo was shown.
        matrix.setScale((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        shader.setLocalMatrix(matrix);
        drawPaint.setShader(shader);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // Each stroke keeps its own paint copy with the current mode, width and shader, so
                // later changes don't alter it.
                Paint paint = new Paint(eraseMode ? erasePaint : drawPaint);
                paint.setStrokeWidth(strokeWidth);
                MosaicPath.Stroke stroke = new MosaicPath.Stroke(currentPath, paint);
                strokes.push(stroke);
                undoStack.push(stroke);
                // A new stroke makes any undone strokes unreachable for redo.
                redoStack.clear();
                isDrawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDrawing = false;
                break;
            default:
                // Other actions, such as extra fingers, are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer makes DST_OUT clear only this view's photo, so whatever is drawn
        // behind the view shows through instead of a black hole.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Every stroke is replayed each frame, so drawing time grows with the number of strokes.
        for (MosaicPath.Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }
}
