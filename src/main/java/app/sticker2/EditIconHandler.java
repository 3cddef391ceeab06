package app.sticker2;

import android.view.MotionEvent;

import app.ui.StickerView;

/**
 * The listener of the collage's "EDIT" sticker icon. Its action was lost; the collage has no editable
 * (text) stickers, so a tap on the icon changes nothing.
 */
public final class EditIconHandler implements StickerTouchListener {
    public final int kind;

    public EditIconHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStickerDown(StickerView sticker, MotionEvent event) {
    }

    @Override
    public void onStickerFlip(StickerView sticker, MotionEvent event) {
    }

    @Override
    public void onStickerUp(StickerView sticker, MotionEvent event) {
    }
}
