/*
 * Drawable item that carries a label, a list index and transform fields, and passes sticker flip,
 * up and down touch events on to an optional listener; while that listener is null, those events
 * are dropped.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.drawable.BaseDrawableItem;
import app.sticker2.StickerTouchListener;

public final class ForwardingDrawableItem extends BaseDrawableItem implements StickerTouchListener {
    public final float handleRadius = 30.0f;
    public float rotation;
    public float scale;
    public int index = 0;
    public StickerTouchListener listener;
    public final String label;

    @Override
    public final void onStickerFlip(StickerView stickerView, MotionEvent motionEvent) {
        // Reading the field once into a local means a listener that is swapped or cleared between
        // the null check and the call cannot cause a null dereference; the up and down handlers
        // use the same pattern.
        final StickerTouchListener stickerTouchListener = listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onStickerFlip(stickerView, motionEvent);
        }
    }

    public ForwardingDrawableItem(Drawable drawable, int index, String label) {
        super(drawable);
        this.index = index;
        this.label = label;

    }

    @Override
    public final void onStickerUp(StickerView stickerView, MotionEvent motionEvent) {
        final StickerTouchListener stickerTouchListener = listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onStickerUp(stickerView, motionEvent);
        }
    }

    @Override
    public final void onStickerDown(StickerView stickerView, MotionEvent motionEvent) {
        final StickerTouchListener stickerTouchListener = listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onStickerDown(stickerView, motionEvent);
        }
    }
}
