/*
 * Callback contract for down, flip and up events on a StickerView, each receiving its MotionEvent.
 */
package app.sticker2;

import android.view.MotionEvent;

import app.ui.StickerView;

public interface StickerTouchListener {

    void onStickerDown(StickerView sticker, MotionEvent event);

    void onStickerFlip(StickerView sticker, MotionEvent event);

    void onStickerUp(StickerView sticker, MotionEvent event);

}
