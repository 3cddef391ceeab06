/*
 * Lets a view be dragged with one finger and pinched to move, scale and rotate it. `onTouch` first
 * passes every event to `gestureDetector` and then handles one-finger drags, following a single
 * active pointer id. While the detector reports a transform in progress, the drag is skipped and
 * `RotateGestureListener` applies pivot, translation, scale and rotation instead.
 */
package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;

public final class RotateTouchListener implements View.OnTouchListener {

    public float lastX;
    public float lastY;
    /**
     * -1 means no pointer is being followed, and `findPointerIndex` then returns -1, so moves are
     * ignored.
     */
    public int activePointerId = -1;

    public final TransformDetector gestureDetector =
            new TransformDetector(new RotateGestureListener());

    public static void translateView(final View view, final float dx, final float dy) {
        final float[] directionVector = {dx, dy};
        // Event coordinates are in the view's own untransformed space, and `mapVectors` converts
        // the delta to parent space. For example, at scale 2 a 10 px finger move reads as 5 and
        // maps back to 10.
        view.getMatrix().mapVectors(directionVector);
        view.setTranslationX(view.getTranslationX() + directionVector[0]);
        view.setTranslationY(view.getTranslationY() + directionVector[1]);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        // The detector must see the event first so that `inProgress` is current for this same
        // event.
        gestureDetector.onEvent(view, event);

        final int action = event.getAction();
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                // `lastX` and `lastY` are not updated on move: the view travels with the finger,
                // so the touched point stays at these local coordinates.
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex =
                        event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                if (!gestureDetector.inProgress) {
                    // Drags are suppressed during a multi-finger transform, so the two kinds of
                    // movement don't add together.
                    translateView(view, x - lastX, y - lastY);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the index of the pointer that was lifted from the action bits.
                final int pointerIndex =
                        (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId != activePointerId) {
                    break;
                }

                // If the lifted pointer was the tracked one, tracking moves to the other first
                // pointer: index 1 when index 0 lifted, otherwise index 0.
                final int index = pointerIndex == 0 ? 1 : 0;

                lastX = event.getX(index);
                lastY = event.getY(index);
                activePointerId = event.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
        }

        return true;
    }

    public final class RotateGestureListener extends TransformDetector.TransformListener {

        public float focusX;
        public float focusY;
        /**
         * These three fields are recorded in `onBegin`; `onTransform` reads them but never updates
         * them.
         */
        public final NormalizingPointF lastVector = new NormalizingPointF();

        RotateGestureListener() {
        }

        @Override
        public void onBegin(final TransformDetector detector) {
            focusX = detector.focusX;
            focusY = detector.focusY;
            lastVector.set(detector.angleVector);
        }

        @Override
        public void onTransform(final View view, final TransformDetector detector) {
            final float scaleFactor = detector.scaleFactor();
            final NormalizingPointF vector = detector.angleVector;
            final float angle = NormalizingPointF.angleBetween(lastVector, vector);
            final float dfx = detector.focusX - focusX;
            final float dfy = detector.focusY - focusY;


            // Moving the pivot changes where a scaled or rotated view is drawn. Mapping the origin
            // before and after the move, and subtracting the shift, keeps the view visually still.
            if (view.getPivotX() != focusX || view.getPivotY() != focusY) {
                float[] mPoint1 = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(mPoint1);
                view.setPivotX(focusX);
                view.setPivotY(focusY);
                float[] mPoint2 = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(mPoint2);
                float dx = mPoint2[0] - mPoint1[0];
                float dy = mPoint2[1] - mPoint1[1];
                view.setTranslationX(view.getTranslationX() - dx);
                view.setTranslationY(view.getTranslationY() - dy);
            }
            translateView(view, dfx, dfy);

            // Keeps the scale between 0.2 and 4. For example, 3.5 times 1.5 would give 5.25, which
            // is clamped to 4.
            final float scale =
                    Math.max(0.2f,
                            Math.min(4.0f, view.getScaleX() * scaleFactor));
            view.setScaleX(scale);
            view.setScaleY(scale);

            final float existingAngle = view.getRotation();
            float newAngle = existingAngle + angle;
            // keep the rotation within -180..180 degrees
            if (newAngle > 180.0f) {
                newAngle -= 360.0f;
            } else if (newAngle < -180.0f) {
                newAngle += 360.0f;
            }
            view.setRotation(newAngle);

        }
    }
}
