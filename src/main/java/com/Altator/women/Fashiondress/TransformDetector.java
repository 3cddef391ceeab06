package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;

/**
 * Two-finger gesture detector for the move/zoom/rotate touch listeners. Fed every event of a view
 * (in that view's coordinates), it reports the start of a gesture and then, on each move, the
 * finger midpoint, the span change since the previous move and the current finger-to-finger vector.
 */
public final class TransformDetector {

    /** Gesture callbacks; both do nothing unless overridden. */
    public abstract static class TransformListener {
        public void onBegin(TransformDetector detector) {
        }

        public void onTransform(View view, TransformDetector detector) {
        }
    }

    public final TransformListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    /** Vector from the first to the second finger at the last event. */
    public final NormalizingPointF angleVector = new NormalizingPointF();
    private float previousSpan;
    private float currentSpan;

    public TransformDetector(TransformListener listener) {
        this.listener = listener;
    }

    /** Span at this move divided by the span at the previous one (1 = no zoom). */
    public float scaleFactor() {
        return previousSpan > 0f ? currentSpan / previousSpan : 1f;
    }

    public boolean onEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && !inProgress) {
                    measure(event);
                    previousSpan = currentSpan;
                    inProgress = true;
                    listener.onBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    previousSpan = currentSpan;
                    measure(event);
                    listener.onTransform(view, this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) {
                    inProgress = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void measure(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2f;
        focusY = (y0 + y1) / 2f;
        angleVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }
}
