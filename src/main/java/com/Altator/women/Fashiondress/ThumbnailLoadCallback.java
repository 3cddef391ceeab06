package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.SuitItem;

/**
 * When a load succeeds, shows the thumbnail and writes the drawable id as tag and the item index
 * as id on holder.itemView. StickerAdapter.onClick reads a tag and id back from the clicked view. Load
 * errors change nothing.
 */
public final class ThumbnailLoadCallback implements com.squareup.picasso.Callback {
    public final StickerAdapter.StickerViewHolder holder;
    public final SuitItem item;
    public ThumbnailLoadCallback(StickerAdapter.StickerViewHolder holder, SuitItem item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onSuccess() {
        StickerAdapter.StickerViewHolder holder = this.holder;
        holder.thumbnail.setVisibility(View.VISIBLE);
        holder.itemView.setTag(this.item.drawableId);

        holder.itemView.setId(this.item.index);



    }

    @Override
    public void onError(Exception e) {

    }
}
