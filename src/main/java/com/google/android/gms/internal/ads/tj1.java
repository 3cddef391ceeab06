package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import app.sticker2.StickerTouchListener;
import app.ui.StickerView;

/**
 * App code that the obfuscator merged under an ad-SDK name: the listener of the collage's "EDIT"
 * sticker icon. Its action was lost; the collage has no editable (text) stickers, so a tap on the
 * icon changes nothing.
 */
public final class tj1 implements StickerTouchListener {
    public final int kind;

    public tj1(int kind) {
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
