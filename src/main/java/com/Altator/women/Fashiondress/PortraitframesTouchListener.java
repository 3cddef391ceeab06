/*
 * Lets the user drag, pinch-scale and rotate a view on the Portraitframes screen. Each event
 * reaches a TransformDetector before the switch; the detector's inner
 * PortraitframesTransformListener captures the focus and angle on begin and then applies pan,
 * scale limited to 0.3–4 and rotation kept within ±180. With no transform in progress, a single
 * tracked pointer drags the view. ACTION_DOWN also clears the edit state of the static
 * Portraitframes.activeFrame and activeBubble. The tracked pointer id and start point carry state
 * across events.
 */
package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.crop.BubbleView;
import app.crop.EditableFrame;
import app.ui.NormalizingPointF;

public final class PortraitframesTouchListener implements View.OnTouchListener {
    /**
     * Holds -1 when no pointer is followed, so ACTION_MOVE finds no index and skips the drag.
     */
    public int activePointerId = -1;
    /**
     * Local touch position captured on down or when the tracked pointer changes; moves never
     * update it.
     */
    public float startX;
    public float startY;
    public final TransformDetector gestureDetector;

    public PortraitframesTouchListener() {
        this.gestureDetector = new TransformDetector(new PortraitframesTransformListener());
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TransformDetector scaleDetector = this.gestureDetector;
        // The detector must see the event first so its inProgress flag reflects this event.
        scaleDetector.onEvent(view, event);
        int action = event.getAction();
        float x;
        float y;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A touch here deselects the current frame and bubble, which Portraitframes keeps
                // in static fields.
                EditableFrame frame = Portraitframes.activeFrame;
                if (frame != null) {
                    frame.setInEdit(false);
                }

                BubbleView bubble = Portraitframes.activeBubble;
                if (bubble != null) {
                    bubble.setInEdit(false);
                }
                System.out.println("touch value" + event.getX());
                EditableFrame currentFrame = Portraitframes.activeFrame;
                if (currentFrame != null) {
                    currentFrame.setInEdit(false);
                }
                startX = event.getX();
                startY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    x = event.getX(pointerIndex);
                    y = event.getY(pointerIndex);
                    // A running two-finger transform takes priority over dragging. Since each
                    // translation moves the view under the finger, x - startX stays a fresh
                    // per-event offset without resetting the start.
                    if (!scaleDetector.inProgress) {
                        translateView(view, x - startX, y - startY);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extract the index of the pointer that left the touch sensor
                final int pointerIndex1 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex1);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex1 == 0 ? 1 : 0;
                    // Anchoring on the finger still down keeps the view from leaping by the
                    // distance between fingers.
                    startX = event.getX(newPointerIndex);
                    startY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        // Consuming all events keeps later events of this gesture coming here.
        return true;
    }


    public static void translateView(View view, float dx, float dy) {
        float[] vector = new float[]{dx, dy};
        // Only the matrix's scale and rotation act on a vector, so a local offset becomes a
        // parent-space shift; at scale 2, a 15 px move adds 30.
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    public final class PortraitframesTransformListener extends TransformDetector.TransformListener {
        public float pivotX;
        public float pivotY;
        public final NormalizingPointF rotationTracker;

        @Override
        public void onTransform(View view, TransformDetector detector) {
            float scaleFactor = detector.scaleFactor();
            // The reference angle is the one stored in onBegin.
            float angle = NormalizingPointF.angleBetween(this.rotationTracker, detector.angleVector);
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            // Changing the pivot alone would shift the drawn image, so the origin's mapped
            // position is compared before and after and translation takes back the shift. For
            // example, at scale 2, moving the pivot from 0 to 100 moves the origin to -100, so
            // translation grows by 100.
            if (view.getPivotX() != this.pivotX || view.getPivotY() != this.pivotY) {
                float[] point = new float[]{0.0F, 0.0F};
                view.getMatrix().mapPoints(point);
                view.setPivotX(this.pivotX);
                view.setPivotY(this.pivotY);
                float[] point2 = new float[]{0.0F, 0.0F};
                view.getMatrix().mapPoints(point2);
                float dx2 = point2[0] - point[0];
                float dy2 = point2[1] - point[1];
                view.setTranslationX(view.getTranslationX() - dx2);
                view.setTranslationY(view.getTranslationY() - dy2);
            }

            translateView(view, dx, dy);
            // Scale is applied to both axes and capped; 2.5 × 2 = 5 becomes 4.
            float newScaleX = Math.max(0.3F, Math.min(4.0F, view.getScaleX() * scaleFactor));
            view.setScaleX(newScaleX);
            view.setScaleY(newScaleX);
            float newRotation = view.getRotation() + angle;
            // Rotation wraps once into ±180; 179 + 5 = 184 becomes -176.
            if (newRotation > 180.0F) {
                newRotation -= 360.0F;
            } else if (newRotation < -180.0F) {
                newRotation += 360.0F;
            }
            view.setRotation(newRotation);
        }

        @Override
        public void onBegin(TransformDetector scaleDetector) {
            // Stores where the transform started for the deltas computed in onTransform.
            this.pivotX = scaleDetector.focusX;
            this.pivotY = scaleDetector.focusY;
            this.rotationTracker.set(scaleDetector.angleVector);
        }

        public PortraitframesTransformListener() {
            super();
            this.rotationTracker = new NormalizingPointF();
        }
    }
}
