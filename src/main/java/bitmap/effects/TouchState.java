/*
 * Holds the state of a touch gesture: offset, angle, zoom and the tracked pointer. The constructor
 * stores a ShapeChangeListener in a Listener field, so that type must implement Listener.
 */
package bitmap.effects;

import android.view.MotionEvent;

import com.Altator.women.Fashiondress.HVDactivities.ShapeChangeListener;

public final class TouchState {

    public interface Listener {
    }

    public float offsetX;
    public float offsetY;
    public float angle;
    public float zoom;

    public int pointerId;
    public int lastIndex;
    
    public final Listener listener;

    public TouchState(ShapeChangeListener listener) {
        this.listener = listener;

        // Both start at INVALID_POINTER_ID, meaning no pointer is tracked yet.
        pointerId = MotionEvent.INVALID_POINTER_ID;
        lastIndex = MotionEvent.INVALID_POINTER_ID;
    }
}
