/*
 * Moves, scales and rotates the view it is attached to in response to touch. Every event goes
 * first to a TransformDetector, whose callbacks reach ImageTransformListener for multi-finger
 * scale, rotation and focus movement. onTouch itself follows one active pointer and drags the view
 * by its movement, but only while the detector reports no transform in progress. activePointer,
 * lastX and lastY carry state from down through move to up. Both paths end in translateView, which
 * turns a delta in view coordinates into a change of translation.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;
import com.Altator.women.Fashiondress.TransformDetector;

/**
 * Touch listener for image view:
 * drags, scales and rotates the touched view
 *
 */
public final class ImageTouchListener implements View.OnTouchListener {

    /**
     * Receives every event before onTouch's own handling; its inProgress flag decides whether
     * single-finger drags apply.
     */
    public final TransformDetector gestures;
    /**
     * Pointer id that drives dragging; between gestures it is INVALID_POINTER_ID, so
     * findPointerIndex returns -1 and moves are ignored.
     */
    public int activePointer = MotionEvent.INVALID_POINTER_ID;
    /**
     * Grab point in the view's own coordinates, set on down or when the active pointer changes and
     * not on move: the view follows the finger, so x - lastX stays the finger's offset from where
     * it grabbed.
     */
    public float lastX;
    public float lastY;


    public ImageTouchListener() {
        gestures = new TransformDetector(new ImageTransformListener());

    }

    // gesture detector transform listener
    public final class ImageTransformListener extends TransformDetector.TransformListener {
        /**
         * Focus point at gesture start, used as the pivot for scale and rotation and as the origin
         * of the focus drag.
         */
        public float pivotX;
        public float pivotY;
        /**
         * Angle vector captured in onBegin; each step's rotation is measured against it.
         */
        public final NormalizingPointF startVector = new NormalizingPointF(0);

        @Override
        public void onBegin(TransformDetector gd) {
            // Runs once at the start of each detected gesture, before any onTransform call.
            pivotX = gd.focusX;
            pivotY = gd.focusY;
            startVector.set(gd.angleVector);
        }

        @Override
        public void onTransform(View view, TransformDetector gd) {
            // Scale change reported by the detector, applied multiplicatively below.
            float scale = gd.scaleFactor();
            float deltaAngle = NormalizingPointF.angleBetween(startVector, gd.angleVector);
            float dx = gd.focusX - pivotX;
            float dy = gd.focusY - pivotY;

            // check if pivot changed (drag)
            if (view.getPivotX() != pivotX ||
                    view.getPivotY() != pivotY) {
                // Moving the pivot alone would make a scaled or rotated view jump, so the view
                // origin is mapped before and after and the difference is taken off the
                // translation; e.g. origin at (100, 50) before and (110, 40) after lowers
                // translationX by 10 and raises translationY by 10.
                float[] mapPoints = new float[]{0, 0};
                view.getMatrix().mapPoints(mapPoints);
                view.setPivotX(pivotX);
                view.setPivotY(pivotY);
                float[] mapPointsAfter = new float[]{0, 0};
                view.getMatrix().mapPoints(mapPointsAfter);
                float offsetX = (mapPointsAfter[0] - mapPoints[0]);
                float offsetY = (mapPointsAfter[1] - mapPoints[1]);
                view.setTranslationX(view.getTranslationX() - offsetX);
                view.setTranslationY(view.getTranslationY() - offsetY);
            }
            // apply transformation
            translateView(view, dx, dy);
            // Clamped to 0.3..4.0 and set on both axes to keep the aspect ratio; e.g. current 3.5
            // times 1.2 gives 4.2, stored as 4.0.
            float scaleFactor = view.getScaleX() * scale;
            scaleFactor = Math.max(0.3f, Math.min(4.0f, scaleFactor));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            float rotation = view.getRotation() + deltaAngle;
            // Keeps rotation in -180..180 with one wrap; e.g. 170 + 25 = 195 becomes -165.
            if (rotation > 180) {
                rotation -= 360;
            } else if (rotation < -180) {
                rotation += 360;
            }
            view.setRotation(rotation);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Feeding the detector first keeps its inProgress flag current for the move case below.
        gestures.onEvent(v, ev);
        final int action = ev.getAction();
        // Masking strips the pointer index bits so multi-touch actions match their base cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                System.out.println("touch value"+ev.getX());
                // remember where we started (for dragging)
                lastX = x;
                lastY = y;
                // At ACTION_DOWN only one pointer exists, so index 0 is it.
                activePointer = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // find the index of the active pointer and fetch its position
                final int pointerIndex =
                        ev.findPointerIndex(activePointer);
                // -1 when no pointer is active or the active one has left the event.
                if(pointerIndex!=-1){
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);
                // calculate the distance moved
                    if(!gestures.inProgress){
                        translateView(v, x - lastX, y - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Clearing the id turns later moves into no-ops until the next down.
                activePointer = MotionEvent.INVALID_POINTER_ID;
                break;
            }
        case MotionEvent.ACTION_CANCEL: {
            activePointer = MotionEvent.INVALID_POINTER_ID;
            break;
        }

        case MotionEvent.ACTION_POINTER_UP: {
            // The lifting pointer's index sits in the high bits of the action.
            final int pointerIndex = (action &
                    MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                    MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = ev.getPointerId(pointerIndex);
            if (pointerId == activePointer) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex =
                        pointerIndex == 0 ? 1 : 0;
                // The other of the first two pointers takes over, e.g. index 0 lifting selects
                // index 1; the grab point is reset to it so the drag does not jump.
                lastX = ev.getX(newPointerIndex);
                lastY = ev.getY(newPointerIndex);
                activePointer = ev.getPointerId(newPointerIndex);
            }
            break;
        }
    }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
}


// transform a view with given translation
public static void translateView(View v, float dx, float dy) {
    // mapVectors applies the view's scale and rotation without translation, turning a local delta
    // into a parent delta; e.g. at scale 2 with no rotation, a local delta of 5 becomes 10.
    float[] mapVector = new float[]{dx, dy};
    v.getMatrix().mapVectors(mapVector);
    v.setTranslationX(v.getTranslationX() + mapVector[0]);
    v.setTranslationY(v.getTranslationY() + mapVector[1]);
}


        }
