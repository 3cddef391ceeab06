/*
 * A horizontal ruler view. A drag turns into whole-value steps on currentDegrees, clamped to the
 * reachable range. From that value it derives scrollOffset, which slides the ruler so the current
 * value sits under the centre mark. Listener callbacks report the start of a drag, each change of
 * value, and the end of the drag with its first and last values. The setters keep currentDegrees
 * and scrollOffset consistent.
 */
package com.Altator.women.Fashiondress.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ruler-style seek bar: a row of points scrolled sideways, the current value written above the
 * centre mark. Values run from minReachableDegrees to maxReachableDegrees.
 */
public class DegreeSeekBar extends View {

    public int currentDegrees;
    /**
     * Clamp bounds for the value; setDegreeRange keeps the value inside them.
     */
    public int minReachableDegrees = 0;
    public int maxReachableDegrees = 100;
    public float pointSpacing = 20f;
    /**
     * The value difference between neighbouring points; 2 means a point every two values.
     */
    public float degreesPerPoint = 2f;
    /**
     * Pixels the ruler is shifted so the current value's point lands at the centre; always derived
     * from currentDegrees.
     */
    public int scrollOffset;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    private float lastX;
    /**
     * Value when the current drag began, reported with the final value to onScrollEnd.
     */
    private int startDegrees;

    /**
     * Callers override the methods their variant uses; all have empty defaults.
     */
    public interface ScrollingListener {
        default void onScrollStart() {
        }

        default void onScroll(int degrees) {
        }

        default void onDegreeChanged(int degrees) {
        }

        default void onScrollEnd() {
        }

        /**
         * Called right after the no-argument onScrollEnd, with the values before and after the
         * drag.
         */
        default void onScrollEnd(int fromDegrees, int toDegrees) {
        }
    }

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 10 dp between points, so the ruler's feel is the same at every density.
        pointSpacing = 10f * density;
        pointPaint.setColor(Color.GRAY);
        pointPaint.setStrokeWidth(2f * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * density);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(14f * density);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.scrollingListener = listener;
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    public void setDegreeRange(int max) {
        setDegreeRange(0, max);
    }

    public void setDegreeRange(int min, int max) {
        minReachableDegrees = min;
        maxReachableDegrees = max;
        if (currentDegrees > max || currentDegrees < min) {
            // An out-of-range value resets to min when min is positive, else to the smaller of 0
            // and max. So -45..45 gives 0, and -50..-10 gives -10.
            currentDegrees = min > 0 ? min : Math.min(0, max);
        }
        // Example: value 30, spacing 20 px and 2 values per point give an offset of 300 px, the
        // position of point 15.
        scrollOffset = (int) (currentDegrees * pointSpacing / degreesPerPoint);
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        // Out-of-range values are clamped rather than rejected.
        currentDegrees = Math.max(minReachableDegrees, Math.min(maxReachableDegrees, degrees));
        scrollOffset = (int) (currentDegrees * pointSpacing / degreesPerPoint);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                startDegrees = currentDegrees;
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left (finger moving towards smaller x) raises the value.
                float dx = lastX - event.getX();
                // Truncated to whole steps. With 20 px spacing and 2 values per point, a 25 px
                // drag gives 2.5, so 2; under 10 px gives 0 and waits for more movement.
                int steps = (int) (dx / pointSpacing * degreesPerPoint);
                if (steps != 0) {
                    // The reference resets only when at least one step was taken, so slow drags
                    // accumulate until they reach a step.
                    lastX = event.getX();
                    int before = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    // Both callbacks fire only if clamping left a real change; at a bound, further
                    // dragging reports nothing.
                    if (before != currentDegrees && scrollingListener != null) {
                        scrollingListener.onScroll(currentDegrees);
                        scrollingListener.onDegreeChanged(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                    // Both end callbacks are called, so a listener can override whichever it
                    // needs.
                    scrollingListener.onScrollEnd(startDegrees, currentDegrees);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float baseY = getHeight() * 0.75f;
        // Only points whose values lie inside the range are drawn: min 0, max 100 at 2 per point
        // gives points 0 through 50.
        int first = (int) Math.ceil(minReachableDegrees / degreesPerPoint);
        int last = (int) Math.floor(maxReachableDegrees / degreesPerPoint);
        for (int i = first; i <= last; i++) {
            // Subtracting scrollOffset puts the current value's point exactly at centreX.
            float x = centerX + i * pointSpacing - scrollOffset;
            // Points outside the view are skipped.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            int value = (int) (i * degreesPerPoint);
            // Multiples of 10 get a full-height tick and a label; other points get a half-height
            // tick.
            float height = value % 10 == 0 ? pointSpacing : pointSpacing / 2f;
            canvas.drawLine(x, baseY - height, x, baseY, pointPaint);
            // The label equal to the current value is left out, because the centre text already
            // shows it.
            if (value % 10 == 0 && value != currentDegrees) {
                canvas.drawText(String.valueOf(value), x, baseY - pointSpacing * 1.4f, textPaint);
            }
        }
        canvas.drawText(String.valueOf(currentDegrees), centerX, baseY - pointSpacing * 1.4f, centerPaint);
        canvas.drawLine(centerX, baseY - pointSpacing * 1.2f, centerX, baseY + 4f, centerPaint);
    }
}
