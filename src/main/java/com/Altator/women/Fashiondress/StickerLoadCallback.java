package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.SuitItem;

/**
 * b() reveals the loaded image and stores the sticker's drawableId as the tag and its index as the
 * id of j.
 */
public final class StickerLoadCallback implements qa.e_2 {
    public final FrameAdapter.FrameViewHolder holder;
    public final SuitItem sticker;

    public StickerLoadCallback(FrameAdapter.FrameViewHolder holder, SuitItem sticker) {
        this.holder = holder;
        this.sticker = sticker;
    }

    @Override
    public final void b() {
        this.holder.image.setVisibility(View.VISIBLE);
        this.holder.j.setTag(sticker.drawableId);
        this.holder.j.setId(sticker.index);
    }

    /**
     * a() does nothing.
     */
    @Override
    public final void a() {

    }
}
