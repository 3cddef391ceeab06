/*
 * Moves, scales and rotates a view on the Portraitbg screen by touch. Each event is passed first
 * to a TransformDetector, whose inner PortraitbgTransformListener stores the focus and angle when
 * a transform begins and applies pan, clamped scale and wrapped rotation on each update. When no
 * transform runs, ACTION_MOVE drags the view with the tracked pointer. A new touch first takes the
 * activity's static activeFrame and activeBubble out of edit mode. activePointerId and the start
 * point link the down, move and pointer-up branches.
 */
package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.crop.BubbleView;
import app.crop.EditableFrame;
import app.ui.NormalizingPointF;

public final class PortraitbgTouchListener implements View.OnTouchListener {
    /**
     * -1 marks no tracked pointer; moves are then ignored until the next ACTION_DOWN.
     */
    public int activePointerId = -1;
    /**
     * Touch point in the view's local coordinates from ACTION_DOWN or from the pointer hand-over;
     * drags leave it unchanged.
     */
    public float startX;
    public float startY;
    public final TransformDetector gestureDetector;

    public PortraitbgTouchListener() {
        this.gestureDetector = new TransformDetector(new PortraitbgTransformListener());
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TransformDetector scaleDetector = this.gestureDetector;
        // Feeding the detector first keeps inProgress current for the move check below.
        scaleDetector.onEvent(view, event);
        int action = event.getAction();
        float x;
        float y;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Touching this view ends editing of any selected frame or bubble, because both
                // are held in static Portraitbg fields.
                EditableFrame frame = Portraitbg.activeFrame;
                if (frame != null) {
                    frame.setInEdit(false);
                }

                BubbleView bubble = Portraitbg.activeBubble;
                if (bubble != null) {
                    bubble.setInEdit(false);
                }
                System.out.println("touch value" + event.getX());
                EditableFrame currentFrame = Portraitbg.activeFrame;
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
                    // Dragging yields to an active two-finger transform. Because the view follows
                    // the finger, the local offset from startX, startY measures only the motion
                    // since the last translation, so the start point never needs advancing.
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
                    // Restarting from the finger that stays down avoids a jump the size of the gap
                    // between the fingers.
                    startX = event.getX(newPointerIndex);
                    startY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        // Claiming every event keeps the gesture stream coming to this view.
        return true;
    }


    public static void translateView(View view, float dx, float dy) {
        float[] vector = new float[]{dx, dy};
        // The view matrix scales and rotates the local offset into parent space without adding
        // translation; at scale 0.5, a 40 px move shifts the view by 20.
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    public final class PortraitbgTransformListener extends TransformDetector.TransformListener {
        public float pivotX;
        public float pivotY;
        public final NormalizingPointF rotationTracker;

        @Override
        public void onTransform(View view, TransformDetector detector) {
            float scaleFactor = detector.scaleFactor();
            // Rotation is compared with the vector captured in onBegin.
            float angle = NormalizingPointF.angleBetween(this.rotationTracker, detector.angleVector);
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            // The pivot is moved to the recorded focus, and translation is corrected by how far
            // the origin shifted so the picture stays put. For example, at scale 3, a pivot moving
            // from 0 to 50 maps the origin to -100, so translation grows by 100.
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
            // Uniform scale clamped to 0.3–4; 0.25 × 1.0 = 0.25 becomes 0.3.
            float newScaleX = Math.max(0.3F, Math.min(4.0F, view.getScaleX() * scaleFactor));
            view.setScaleX(newScaleX);
            view.setScaleY(newScaleX);
            float newRotation = view.getRotation() + angle;
            // One adjustment keeps the angle between -180 and 180; -175 - 10 = -185 becomes 175.
            if (newRotation > 180.0F) {
                newRotation -= 360.0F;
            } else if (newRotation < -180.0F) {
                newRotation += 360.0F;
            }
            view.setRotation(newRotation);
        }

        @Override
        public void onBegin(TransformDetector scaleDetector) {
            // The starting focus and angle that onTransform measures pan and rotation against.
            this.pivotX = scaleDetector.focusX;
            this.pivotY = scaleDetector.focusY;
            this.rotationTracker.set(scaleDetector.angleVector);
        }

        public PortraitbgTransformListener() {
            super();
            this.rotationTracker = new NormalizingPointF();
        }
    }
}
