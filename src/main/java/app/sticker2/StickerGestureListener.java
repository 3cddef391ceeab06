/*
 * Callback contract for touch start, removal and touch end on a StickerContainer, each receiving
 * the triggering MotionEvent.
 */
package app.sticker2;

import android.view.MotionEvent;

import app.sticker.StickerContainer;

public interface StickerGestureListener {

    void onStickerTouchStart(StickerContainer sticker, MotionEvent event);

    void removeSticker(StickerContainer sticker, MotionEvent event);

    void onStickerTouchEnd(StickerContainer sticker, MotionEvent event);

}
