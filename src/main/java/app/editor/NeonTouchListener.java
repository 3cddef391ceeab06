/*
 * Drags, scales and rotates the touched view in the same way as the image listener, with a zoom
 * mode that also moves NeonActivity's static font view. When isZoom is true and the host is a
 * NeonActivity, each event first goes through the detector and drag logic with the font view as
 * target, then again with the touched view. Both passes share one detector, pointer id and grab
 * point, so on each event the second pass reads state the first just wrote. translateView turns
 * view-local deltas into translation for either view.
 */
package app.editor;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.ui.NormalizingPointF;
import com.Altator.women.Fashiondress.TransformDetector;
import android.widget.ImageView;

import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Touch listener that drags, scales and rotates the touched view.
 * When zoom is enabled and the host is NeonActivity, the result view
 * is transformed the same way first.
 */
public final class NeonTouchListener implements View.OnTouchListener {
    /**
     * Checked only for being a NeonActivity, which enables the font-view pass.
     */
    public final Activity activity;
    public final TransformDetector gestures;
    public int activePointer = MotionEvent.INVALID_POINTER_ID;
    public float lastX;
    public float lastY;
    /**
     * Must not be null: the if in onTouch unboxes it.
     */
    public Boolean isZoom=false;

    public NeonTouchListener(Activity activity,Boolean isZoom){
        this.activity=activity;
        this.isZoom=isZoom;
        // The transform listener is an inner class, so it is bound to this instance.
        gestures=new TransformDetector(new NeonTransformListener());
    }

    // gesture detector transform listener
    public final class NeonTransformListener extends TransformDetector.TransformListener {
        /**
         * Focus point at gesture start, used as pivot and as the origin of the focus drag.
         */
        public float pivotX;
        public float pivotY;
        /**
         * Angle vector from onBegin; rotation in each step is measured against it.
         */
        public final NormalizingPointF startVector = new NormalizingPointF(0);

        @Override
        public void onBegin(TransformDetector gd) {
            // Runs once per detected gesture, before any onTransform call.
            pivotX = gd.focusX;
            pivotY = gd.focusY;
            startVector.set(gd.angleVector);
        }

        @Override
        public void onTransform(View view, TransformDetector gd) {
            float scale = gd.scaleFactor();
            float deltaAngle = NormalizingPointF.angleBetween(startVector, gd.angleVector);
            float dx = gd.focusX - pivotX;
            float dy = gd.focusY - pivotY;

            // check if pivot changed (drag)
            if (view.getPivotX() != pivotX ||
                    view.getPivotY() != pivotY) {
                // Changing the pivot alone would shift a transformed view, so the origin is mapped
                // before and after and the offset is taken off the translation; e.g. a move of the
                // origin from (100, 50) to (110, 40) lowers translationX by 10 and raises
                // translationY by 10.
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
            // Clamped to 0.3..4.0 on both axes; e.g. 0.35 times 0.8 gives 0.28, stored as 0.3.
            float scaleFactor = view.getScaleX() * scale;
            scaleFactor = Math.max(0.3f, Math.min(4.0f, scaleFactor));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            float rotation = view.getRotation() + deltaAngle;
            // One wrap keeps rotation in -180..180; e.g. -170 - 20 = -190 becomes 170.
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
        // Zoom pass: runs before the normal pass so the font view follows the same gesture.
        if(isZoom){

        if ((activity instanceof NeonActivity)) {
            // A static field of NeonActivity, shared and not tied to this activity instance.
            ImageView galleryView=NeonActivity.fontView;


                // The font view is the detector's target here, so onTransform in this pass changes
                // that view.
                gestures.onEvent(galleryView, ev);
                final int action = ev.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        // At ACTION_DOWN the index bits are 0, so this reads the first pointer.
                        final int pointerIndex = (action &
                                MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        final float x = ev.getX(pointerIndex);
                        final float y = ev.getY(pointerIndex);
                        // remember where we started (for dragging)
                        lastX = x;
                        lastY = y;
                        // Only one pointer exists at ACTION_DOWN, so index 0 is it.
                        activePointer = ev.getPointerId(0);
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // find the index of the active pointer and fetch its position
                        final int pointerIndex =
                                ev.findPointerIndex(activePointer);
                        // -1 when no pointer is active or the active one is gone from the event.
                        if (pointerIndex != -1) {
                            final float x = ev.getX(pointerIndex);
                            final float y = ev.getY(pointerIndex);
                            // calculate the distance moved
                            if (!gestures.inProgress) {
                                // The delta comes from event coordinates in the touched view but
                                // is mapped through the font view's matrix.
                                translateView(galleryView, x - lastX, y - lastY);
                            }
                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        activePointer = MotionEvent.INVALID_POINTER_ID;
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        activePointer = MotionEvent.INVALID_POINTER_ID;
                        break;
                    }

                    // A non-primary finger lifted; only matters if it was the active one.
                    case MotionEvent.ACTION_POINTER_UP: {
                        final int pointerIndex = (action &
                                MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        final int pointerId = ev.getPointerId(pointerIndex);
                        if (pointerId == activePointer) {
                            // This was our active pointer going up. Choose a new
                            // active pointer and adjust accordingly.
                            final int newPointerIndex =
                                    pointerIndex == 0 ? 1 : 0;
                            // The other of the first two pointers takes over, e.g. index 1 lifting
                            // selects index 0, and the grab point moves to it.
                            lastX = ev.getX(newPointerIndex);
                            lastY = ev.getY(newPointerIndex);
                            activePointer = ev.getPointerId(newPointerIndex);
                        }
                        break;
                    }
             }
            }
        }

        // Normal pass on the touched view, run in every mode; in zoom mode the detector gets this
        // same event a second time.
        gestures.onEvent(v, ev);
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // Grab point and active pointer are set again here, overwriting what the zoom pass
            // wrote.
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                System.out.println("touch value" + ev.getX());
                // remember where we started (for dragging)
                lastX = x;
                lastY = y;
                activePointer = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // find the index of the active pointer and fetch its position
                final int pointerIndex =
                        ev.findPointerIndex(activePointer);
                // Skips moves with no active pointer, as after up or cancel.
                if (pointerIndex != -1) {
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);
                    // calculate the distance moved
                    if (!gestures.inProgress) {
                        translateView(v, x - lastX, y - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Ends dragging until the next down.
                activePointer = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointer = MotionEvent.INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The lifting pointer's index is in the action's high bits.
                final int pointerIndex = (action &
                        MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointer) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex =
                            pointerIndex == 0 ? 1 : 0;
                    // Resetting the grab point to the new active pointer keeps the drag from
                    // jumping.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                    activePointer = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }

        // Returning true keeps the touched view receiving the rest of the gesture.
        return true;
    }


    // transform a view with given translation
    public static void translateView(View v, float dx, float dy) {
        // mapVectors applies scale and rotation but not translation; e.g. at scale 0.5 with no
        // rotation a local delta of 20 becomes 10.
        float[] mapVector = new float[]{dx, dy};
        v.getMatrix().mapVectors(mapVector);
        v.setTranslationX(v.getTranslationX() + mapVector[0]);
        v.setTranslationY(v.getTranslationY() + mapVector[1]);
    }


}
