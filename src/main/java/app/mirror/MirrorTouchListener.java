/*
 * The scale detector sees every event so it can handle pinches, while a single-finger move drags
 * layer by the distance moved since the last recorded point. After every event, otherLayer copies
 * layer's state through syncFrom, so both halves stay matched.
 */
package app.mirror;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.Altator.women.Fashiondress.mirror.Mirror3D_2Layer;

/**
 * Drags and pinches one half of the two-way mirror and keeps the other half in step.
 */
public final class MirrorTouchListener implements View.OnTouchListener {

    public final Mirror3D_2Layer layer;
    public final ScaleGestureDetector scaleDetector;
    public final Mirror3D_2Layer otherLayer;
    private float lastX;
    private float lastY;

    public MirrorTouchListener(Mirror3D_2Layer layer, ScaleGestureDetector scaleDetector, Mirror3D_2Layer otherLayer) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
        this.otherLayer = otherLayer;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the last point moves to the finger that stays down,
            // so the next move does not jump by the gap between them.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            layer.moveBy(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
        }
        otherLayer.syncFrom(layer);
        // Returning true keeps this view receiving the rest of the gesture's events.
        return true;
    }
}
