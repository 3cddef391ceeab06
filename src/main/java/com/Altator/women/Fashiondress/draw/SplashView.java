/*
 * Keeps an editable copy (result) of SplashActivity's working bitmap and draws it through a matrix
 * that fits it to the view, then applies zoom and pan. In paint mode, touches are mapped back
 * through the inverse matrix into bitmap pixels. There they are stroked onto result with a paint
 * whose shader is displayBitmap stretched to the result size, so brushing reveals displayBitmap's
 * pixels. fit must run again after any size, zoom or pan change so that both matrices and the
 * brush width stay in step.
 */
package com.Altator.women.Fashiondress.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.Altator.women.Fashiondress.activities.SplashActivity;

/**
 * Colour-splash canvas. It shows {@link #result} (at first the grey working image) fitted to the
 * view; in mode 0 the finger paints {@link #displayBitmap} onto the result with the brush size and
 * opacity, in mode 1 it pans and pinch-zooms the picture instead.
 */
public class SplashView extends View implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Source of the brush colours; after changing it, call updateBitmap so the shader uses it.
     */
    public Bitmap displayBitmap;
    /**
     * The bitmap being painted on and shown; it must be mutable to back resultCanvas.
     */
    public Bitmap result;
    /**
     * 1 means pan and zoom; every other value means paint.
     */
    public int mode;
    public int opacity = 255;
    public float brushSize = 40f;
    /**
     * User zoom on top of the fit, kept between 1 and 6 by onScale.
     */
    public float scale = 1f;

    /**
     * Maps result pixels to view pixels; inverse does the reverse for touches.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Canvas resultCanvas;
    private Path path;
    /**
     * Scale at which result exactly fits the view, before user zoom.
     */
    private float fitScale = 1f;
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Starts over from the splash screen's working (grey) image, brushing in the source colours.
     */
    public void refresh() {
        if (SplashActivity.workingBitmap == null) {
            return;
        }
        // A mutable copy, so strokes never touch SplashActivity's working bitmap and a later
        // refresh can start clean from it.
        result = SplashActivity.workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (displayBitmap == null) {
            displayBitmap = SplashActivity.sourceBitmap;
        }
        // updateBitmap rebuilds the canvas and shader before fit, which sets the matrices and
        // redraws.
        updateBitmap();
        fit();
    }

    public void reset() {
        // Discards any custom brush image as well as the pan, so refresh rebuilds everything from
        // the activity's bitmaps.
        displayBitmap = SplashActivity.sourceBitmap;
        panX = 0f;
        panY = 0f;
        refresh();
    }

    /**
     * Takes a new result or brush image into use.
     */
    public void updateBitmap() {
        // A Canvas can only be created over a mutable bitmap, so an immutable result is replaced
        // by a mutable copy first.
        if (result != null && !result.isMutable()) {
            result = result.copy(Bitmap.Config.ARGB_8888, true);
        }
        resultCanvas = result == null ? null : new Canvas(result);
        if (displayBitmap != null && result != null) {
            BitmapShader shader = new BitmapShader(displayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix shaderMatrix = new Matrix();
            // Stretches the brush image to the result's size so each result pixel takes the
            // matching displayBitmap pixel; for a 2000x1000 source over a 1000x500 result, the
            // scale is 0.5 on both axes.
            shaderMatrix.setScale((float) result.getWidth() / displayBitmap.getWidth(), (float) result.getHeight() / displayBitmap.getHeight());
            shader.setLocalMatrix(shaderMatrix);
            brushPaint.setShader(shader);
        }
        updateBrush();
    }

    /**
     * Brush width (view pixels at zoom 1, so bitmap pixels over the fit scale) and opacity.
     */
    public void updateBrush() {
        // Width is in result pixels; brushSize 40 at fitScale 0.5 gives 160 bitmap pixels, which
        // show as 80 view pixels at zoom 1.
        brushPaint.setStrokeWidth(brushSize * 2f / fitScale);
        brushPaint.setAlpha(Math.max(0, Math.min(255, opacity)));
    }

    public void applyBrush() {
        updateBrush();
        redraw();
    }

    public void redraw() {
        invalidate();
    }

    /**
     * Fits the result into the view, centred, at the current zoom.
     */
    public void fit() {
        if (result == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            // Before the first layout the view has no size, so the fit is retried after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    fit();
                }
            });
            return;
        }
        // At zoom 1 the pan is dropped, so the picture snaps back to the centre.
        if (scale == 1f) {
            panX = 0f;
            panY = 0f;
        }
        // Example: a 1080x1920 view and a 2000x1000 result give min(0.54, 1.92) = 0.54, so the
        // width fills the view.
        fitScale = Math.min((float) getWidth() / result.getWidth(), (float) getHeight() / result.getHeight());
        float total = fitScale * scale;
        matrix.setScale(total, total);
        // Centres the scaled bitmap, then adds the user's pan.
        matrix.postTranslate((getWidth() - result.getWidth() * total) / 2f + panX, (getHeight() - result.getHeight() * total) / 2f + panY);
        // Kept in step with matrix so touches map to the pixels actually shown.
        matrix.invert(inverse);
        updateBrush();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (result != null) {
            canvas.drawBitmap(result, matrix, bitmapPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 1) {
            scaleDetector.onTouchEvent(event);
            // Only single-finger moves pan; two-finger gestures go to the scale detector.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                panX += event.getX() - lastX;
                panY += event.getY() - lastY;
                fit();
            }
            // When the first finger lifts, the other finger's position becomes the reference, so
            // the next move doesn't jump.
            int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
            return true;
        }
        if (resultCanvas == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        // Converts view coordinates to result pixel coordinates, undoing fit, zoom and pan.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(point[0], point[1]);
                // A tiny segment, so a tap with no movement still leaves a round dot.
                path.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path == null) {
                    return true;
                }
                path.lineTo(point[0], point[1]);
                break;
            default:
                // Up, cancel and extra fingers end the stroke; moves before the next down are then
                // ignored.
                path = null;
                return true;
        }
        // Only the newest segment is drawn, and the path then restarts at the current point, so
        // earlier segments are not painted again on top of themselves.
        resultCanvas.drawPath(path, brushPaint);
        path.reset();
        path.moveTo(point[0], point[1]);
        invalidate();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The scale factor is multiplied into the zoom and clamped to 1..6; fit then rebuilds the
        // matrices around the new value.
        scale = Math.max(1f, Math.min(6f, scale * detector.getScaleFactor()));
        fit();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
