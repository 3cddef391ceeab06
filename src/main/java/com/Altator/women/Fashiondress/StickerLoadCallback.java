package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.SuitItem;

/**
 * onSuccess() reveals the loaded image and stores the sticker's drawableId as the tag and its index
 * as the id of the row.
 */
public final class StickerLoadCallback implements com.squareup.picasso.Callback {
    public final FrameAdapter.FrameViewHolder holder;
    public final SuitItem sticker;

    public StickerLoadCallback(FrameAdapter.FrameViewHolder holder, SuitItem sticker) {
        this.holder = holder;
        this.sticker = sticker;
    }

    @Override
    public final void onSuccess() {
        this.holder.image.setVisibility(View.VISIBLE);
        this.holder.itemView.setTag(sticker.drawableId);
        this.holder.itemView.setId(sticker.index);
    }

    /**
     * onError() does nothing.
     */
    @Override
    public final void onError(Exception e) {

    }
}
