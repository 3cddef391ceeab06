/*
 * Lets a view be dragged with one finger and pinched to move and scale it, with no rotation. The
 * touch handling matches `RotateTouchListener`: every event goes to `gestureDetector` first, and
 * one-finger drags follow a single pointer id. While a transform is in progress,
 * `ScaleGestureListener` re-pivots, shifts and scales the view within `minScale` and `maxScale`.
 */
package com.Altator.women.Fashiondress;

import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;

public final class ZoomTouchListener implements View.OnTouchListener {

    public float lastX;
    public float lastY;
    /**
     * -1 means no tracked pointer, and moves are then ignored.
     */
    public int activePointerId = -1;
    public final TransformDetector gestureDetector =
            new TransformDetector(new ScaleGestureListener());
    public final float maxScale = 8f;
    public final float minScale = 0.5f;

    public static void translateView(final View view, final float dx, final float dy) {
        final float[] directionVector = {dx, dy};
        // Converts the delta from the view's local space to parent space; at scale 2, a 10 px
        // finger move reads as 5 and maps back to 10.
        view.getMatrix().mapVectors(directionVector);
        view.setTranslationX(view.getTranslationX() + directionVector[0]);
        view.setTranslationY(view.getTranslationY() + directionVector[1]);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        // Runs before the switch so that `inProgress` reflects this event.
        gestureDetector.onEvent(view, event);

        final int action = event.getAction();
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                // Left unchanged on move, because the view follows the finger and the touched
                // local point stays put.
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
                    // Only a one-finger drag moves the view here; pinches are handled by the
                    // listener.
                    translateView(view, x - lastX, y - lastY);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex =
                        (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId != activePointerId) {
                    break;
                }

                // Hands tracking to the other first pointer, index 1 if index 0 lifted, else index
                // 0.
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

    public final class ScaleGestureListener extends TransformDetector.TransformListener {

        public float focusX;
        public float focusY;
        /**
         * Set in `onBegin` only, and not changed during the gesture.
         */
        public final NormalizingPointF lastVector = new NormalizingPointF();

        ScaleGestureListener() {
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
            // The angle is computed but its result is discarded, so this listener never rotates
            // the view.
            NormalizingPointF.angleBetween(lastVector, detector.angleVector);



            final float dfx = detector.focusX - focusX;
            final float dfy = detector.focusY - focusY;



            // Re-pivots on the gesture focus, then subtracts how far the origin moved, so the view
            // does not jump.
            if (view.getPivotX() != focusX || view.getPivotY() != focusY) {
                final float[] mPoint = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(mPoint);
                view.setPivotX(focusX);
                view.setPivotY(focusY);

                final float[] mPoint2 = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(mPoint2);
                final float change = mPoint2[1] - mPoint[1];
                final float existingChange = view.getTranslationX();
                view.setTranslationX(existingChange - (mPoint2[0] - mPoint[0]));
                view.setTranslationY(view.getTranslationY() - change);
            }

            translateView(view, dfx, dfy);
            // Keeps the scale between 0.5 and 8. For example, 0.6 times 0.5 would give 0.3, which
            // is clamped to 0.5.
            final float scale =
                    Math.max(minScale,
                            Math.min(maxScale, view.getScaleX() * scaleFactor));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
