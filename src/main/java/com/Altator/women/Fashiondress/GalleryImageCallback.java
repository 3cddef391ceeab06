package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.SuitItem;

/**
 * Once a thumbnail loads, shows the image. It stores the drawable id as the row's tag and the item
 * index as its id.
 */
public final class GalleryImageCallback implements qa.e_2 {

    public final BackgroundAdapter.StickerViewHolder holder;

    public final SuitItem item;

    public GalleryImageCallback(BackgroundAdapter.StickerViewHolder holder, SuitItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {
        holder.stickerImage.setVisibility(View.VISIBLE);
        View view = holder.j;
        view.setTag(item.drawableId);
        view.setId(item.index);
    }
}
