/*
 * Picasso callback that, once the sticker image has loaded, shows the image view and tags the row
 * with the item's drawable id and index. A failed load is ignored, so the image keeps whatever
 * visibility it had.
 */
package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.SuitItem;

public final class GalleryImageCallback implements com.squareup.picasso.Callback {

    public final BackgroundAdapter.StickerViewHolder holder;

    public final SuitItem item;

    public GalleryImageCallback(BackgroundAdapter.StickerViewHolder holder, SuitItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onError(Exception e) {

    }

    @Override
    public final void onSuccess() {
        holder.stickerImage.setVisibility(View.VISIBLE);
        View view = holder.itemView;
        // Click handlers read the tag and id back to identify the tapped item.
        view.setTag(item.drawableId);
        view.setId(item.index);
    }
}
