/*
 * One of four mirror panes that drives the others. After setOtherLayers, this pane's own finger
 * drag and pinch update its offset and zoom, through the inherited moveBy and onScale. Every touch
 * event then copies that state into the three other panes through syncFrom. Touch handling is
 * installed only by initialize, so initialize has to be called for the pane to respond.
 */
package com.Altator.women.Fashiondress.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Quarter pane of the four-way mirror: moving or zooming one pane moves the three others with it.
 */
public class Mirror3D_4Layer extends Mirror3D_2Layer {

    /**
     * Empty until setOtherLayers runs, so the sync loop does nothing before then.
     */
    private Mirror3D_2Layer[] otherLayers = new Mirror3D_2Layer[0];
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public Mirror3D_4Layer(Context context) {
        super(context);
    }

    public Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOtherLayers(Context context, Mirror3D_4Layer second, Mirror3D_4Layer third, Mirror3D_4Layer fourth) {
        otherLayers = new Mirror3D_2Layer[]{second, third, fourth};
        // This pane is the detector's listener, so a pinch reaches the inherited onScale and
        // changes this pane's zoom.
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initialize() {
        super.initialize();
        // The listener is installed here rather than in the constructor, so a pane that was never
        // initialized ignores touches.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Null until setOtherLayers runs; in that case only dragging works.
                if (scaleDetector != null) {
                    scaleDetector.onTouchEvent(event);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    // When the first pointer lifts, the remaining finger becomes the reference, so
                    // the drag continues without a jump.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                    // Moves by the change since the last event; moveBy flips the change for a
                    // mirrored child.
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                for (Mirror3D_2Layer layer : otherLayers) {
                    // Runs on every event, including pinches, so all panes take the same offset
                    // and zoom; each applies its own child's flip.
                    layer.syncFrom(Mirror3D_4Layer.this);
                }
                return true;
            }
        });
    }
}
