/*
 * Lets a view be dragged with one finger and panned, scaled and rotated with two. Every touch
 * event goes first to a TransformDetector. The detector calls into the inner
 * BackgroundTransformListener: onBegin records the starting focus and angle, and onTransform
 * applies translation, scale and rotation. While no transform is in progress, ACTION_MOVE drags
 * the view by the tracked pointer's offset from where it went down. activePointerId and the start
 * point are shared by the down, move and pointer-up branches, and up or cancel reset the id to -1.
 */
package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;

public final class BackgroundTouchListener implements View.OnTouchListener {
    /**
     * -1 means no pointer is tracked; findPointerIndex then returns -1 and ACTION_MOVE does
     * nothing.
     */
    public int activePointerId = -1;
    /**
     * Where the tracked pointer touched, in the view's own coordinates; drags do not advance it.
     */
    public float startX;
    public float startY;
    public final TransformDetector gestureDetector;


    public BackgroundTouchListener(){
        gestureDetector = new TransformDetector(new BackgroundTransformListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TransformDetector scaleDetector = gestureDetector;
        // The detector sees each event before the switch, so inProgress is up to date when
        // ACTION_MOVE checks it.
        scaleDetector.onEvent(view,event);
        int action = event.getAction();
        float x;
        float y;

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                System.out.println("touch value"+event.getX());
                startX = event.getX();
                startY = event.getY();
                activePointerId = event.getPointerId(0);

                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);

                if (pointerIndex != -1) {
                    x = event.getX(pointerIndex);
                    y = event.getY(pointerIndex);

                    // One finger drags only while no two-finger transform runs. The start point
                    // can stay fixed because the view moves with the finger: after each
                    // translation the finger's local position returns to about startX, startY, so
                    // x - startX holds only the newest motion.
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
                    // Re-anchoring on the remaining finger stops the drag from jumping by the
                    // distance between the two fingers.
                    startX = event.getX(newPointerIndex);
                    startY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }

        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    public static void translateView(View view, float dx, float dy) {
        float[] vector = new float[]{dx, dy};
        // mapVectors applies the view's scale and rotation but not its translation, which turns a
        // local offset into a parent-space one. For example, at scale 2 a 10 px local move adds 20
        // to the translation.
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    public final class BackgroundTransformListener extends TransformDetector.TransformListener {
        public final NormalizingPointF rotationTracker;
        public float pivotX;
        public float pivotY;

        @Override
        public void onTransform(View view, TransformDetector detector) {
            float scaleFactor = detector.scaleFactor();
            // The angle is measured against the vector stored in onBegin, not against the previous
            // event.
            float angle = NormalizingPointF.angleBetween(this.rotationTracker, detector.angleVector);
            float dx = detector.focusX - this.pivotX;
            float dy = detector.focusY - this.pivotY;
            // Changing the pivot would make the view jump, so the origin is mapped before and
            // after and translation absorbs the difference. For example, at scale 2, moving the
            // pivot from 0 to 100 maps the origin from 0 to -100, so translation grows by 100.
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
            // Both axes get the same factor, clamped to 0.3–4; 3.5 × 1.5 = 5.25 becomes 4.
            float newScaleX = Math.max(0.3F, Math.min(4.0F, view.getScaleX() * scaleFactor));
            view.setScaleX(newScaleX);
            view.setScaleY(newScaleX);
            float newRotation = view.getRotation() + angle;
            // One wrap keeps rotation within ±180; 170 + 20 = 190 becomes -170.
            if (newRotation > 180.0F) {
                newRotation -= 360.0F;
            } else if (newRotation < -180.0F) {
                newRotation += 360.0F;
            }

            view.setRotation(newRotation);
        }


        @Override
        public void onBegin(TransformDetector scaleDetector) {
            // Later onTransform calls measure pan and rotation against these starting values.
            this.pivotX = scaleDetector.focusX;
            this.pivotY = scaleDetector.focusY;
            this.rotationTracker.set(scaleDetector.angleVector);
        }

        public BackgroundTransformListener() {
            super();
            this.rotationTracker = new NormalizingPointF();
        }
    }
}
