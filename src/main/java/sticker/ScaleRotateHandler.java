package sticker;

import android.view.MotionEvent;

import app.sticker.Sticker;
import app.sticker2.StickerTouchListener;
import app.ui.StickerView;

/**
 * Listener of the collage's SCALE and ROTATE sticker icons: dragging the icon from where it was
 * pressed to where it is released scales and turns the current sticker about its centre by the
 * change of the finger's distance and angle from that centre.
 */
public final class ScaleRotateHandler implements StickerTouchListener {
    private float downDistance;
    private float downAngle;

    @Override
    public void onStickerDown(StickerView view, MotionEvent event) {
        if (view.currentSticker != null) {
            view.currentSticker.getMappedCenterPoint(view.midPoint);
            downDistance = distance(view, event);
            downAngle = angle(view, event);
        }
    }

    @Override
    public void onStickerFlip(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        if (sticker != null && downDistance > 0) {
            float scale = distance(view, event) / downDistance;
            sticker.matrix.postScale(scale, scale, view.midPoint.x, view.midPoint.y);
            sticker.matrix.postRotate(angle(view, event) - downAngle, view.midPoint.x, view.midPoint.y);
            view.invalidate();
        }
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent event) {
    }

    private static float distance(StickerView view, MotionEvent event) {
        return (float) Math.hypot(event.getX() - view.midPoint.x, event.getY() - view.midPoint.y);
    }

    private static float angle(StickerView view, MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - view.midPoint.y, event.getX() - view.midPoint.x));
    }
}
