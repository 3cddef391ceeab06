// Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (the library is not served).
// Only the members the app calls. The crop frame is kept in bitmap coordinates; rotation and the
// crop itself are done on the Bitmap in plain Java.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        FREE, CUSTOM
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int customX = 1;
    private int customY = 1;
    /** Crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /** 0 none, 1 move, 2..5 corner: top-left, top-right, bottom-left, bottom-right. */
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        customX = ratioX;
        customY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /**
     * Here the rotation goes into a new bitmap at once, so getImageBitmap returns the rotated
     * picture and the frame resets to the largest centred one. The library keeps the source bitmap
     * with an angle and applies the rotation when cropping.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The part of the image inside the frame. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int w = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        return Bitmap.createBitmap(bitmap, left, top, w, h);
    }

    /** Width and height the frame keeps, or null for a free frame. */
    private float[] ratio() {
        return cropMode == CropMode.CUSTOM ? new float[]{customX, customY} : null;
    }

    /** The largest centred frame of the current ratio (the whole image when free). */
    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float[] r = ratio();
        float w = bw;
        float h = bh;
        if (r != null) {
            if (bw / bh > r[0] / r[1]) {
                w = bh * r[0] / r[1];
            } else {
                h = bw * r[1] / r[0];
            }
        }
        frame.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f);
        invalidate();
    }

    private void layoutImage() {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(vw / bw, vh / bh);
        if (scale <= 0) {
            scale = 1f;
        }
        offsetX = getPaddingLeft() + (vw - bw * scale) / 2f;
        offsetY = getPaddingTop() + (vh - bh * scale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        layoutImage();
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, m, null);
        RectF f = new RectF(offsetX + frame.left * scale, offsetY + frame.top * scale,
                offsetX + frame.right * scale, offsetY + frame.bottom * scale);
        float r = offsetX + bitmap.getWidth() * scale;
        float b = offsetY + bitmap.getHeight() * scale;
        canvas.drawRect(offsetX, offsetY, r, f.top, dimPaint);
        canvas.drawRect(offsetX, f.bottom, r, b, dimPaint);
        canvas.drawRect(offsetX, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, r, f.bottom, dimPaint);
        canvas.drawRect(f, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        layoutImage();
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touch = 24f * getResources().getDisplayMetrics().density / scale;
                dragMode = 0;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                        {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) {
                        dragMode = 2 + i;
                    }
                }
                if (dragMode == 0 && frame.contains(x, y)) {
                    dragMode = 1;
                }
                lastX = x;
                lastY = y;
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, x - lastX));
                    float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (dragMode >= 2) {
                    moveCorner(dragMode - 2, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragMode = 0;
                return true;
        }
    }

    /** Drags one corner, the opposite corner stays; a fixed ratio follows the horizontal move. */
    private void moveCorner(int corner, float x, float y) {
        float min = Math.max(8f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 20f);
        boolean left = corner == 0 || corner == 2;
        boolean top = corner == 0 || corner == 1;
        float ax = left ? frame.right : frame.left;
        float ay = top ? frame.bottom : frame.top;
        float w = Math.max(min, Math.min(left ? ax : bitmap.getWidth() - ax, Math.abs(ax - x)));
        float h = Math.max(min, Math.min(top ? ay : bitmap.getHeight() - ay, Math.abs(ay - y)));
        float[] r = ratio();
        if (r != null) {
            h = w * r[1] / r[0];
            float maxH = top ? ay : bitmap.getHeight() - ay;
            if (h > maxH) {
                h = maxH;
                w = h * r[0] / r[1];
            }
        }
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
