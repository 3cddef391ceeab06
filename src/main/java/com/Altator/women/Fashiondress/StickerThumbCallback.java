package com.Altator.women.Fashiondress;

import android.view.View;

import com.squareup.picasso.Callback;

import app.ui.SuitItem;

/**
 * Once a sticker thumbnail of ImageGalleryAdapter loads, shows it and stores the drawable id as the
 * row's tag and the item index as its id, which the adapter's click handler reads.
 */
public final class StickerThumbCallback implements Callback {
    public final ImageGalleryAdapter.GalleryViewHolder holder;
    public final SuitItem item;

    public StickerThumbCallback(ImageGalleryAdapter.GalleryViewHolder holder, SuitItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        holder.imageView.setVisibility(View.VISIBLE);
        holder.itemView.setTag(item.drawableId);
        holder.itemView.setId(item.index);
    }

    @Override
    public void onError(Exception e) {
    }
}
