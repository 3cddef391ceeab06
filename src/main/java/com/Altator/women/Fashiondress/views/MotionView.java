package com.Altator.women.Fashiondress.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo view of the motion screen. It shows the photo fitted to the screen and renders the motion
 * trail: fading copies of the cut-out drawn behind it along a direction.
 */
public class MotionView extends AppCompatImageView {

    /** How the photo is laid out in the view. */
    public enum DisplayType {
        FIT_TO_SCREEN
    }

    public MotionView(Context context) {
        super(context);
    }

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Draws count copies of subject, each one step further along angle (radians) and fainter,
     * from opacity (0..255) for the nearest copy down towards 0, then the subject itself on top.
     */
    public Bitmap drawMotion(Bitmap subject, double angle, int count, int opacity, Bitmap.Config config) {
        Bitmap result = Bitmap.createBitmap(subject.getWidth(), subject.getHeight(), config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        float step = Math.max(subject.getWidth(), subject.getHeight()) / 100f;
        for (int i = count; i >= 1; i--) {
            paint.setAlpha(opacity * (count + 1 - i) / (count + 1));
            canvas.drawBitmap(subject, (float) (Math.cos(angle) * step * i), (float) (Math.sin(angle) * step * i), paint);
        }
        canvas.drawBitmap(subject, 0f, 0f, null);
        return result;
    }
}
