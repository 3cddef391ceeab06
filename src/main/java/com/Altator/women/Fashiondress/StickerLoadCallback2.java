package com.Altator.women.Fashiondress;

import android.view.View;

import app.ui.ImageEntry;

/**
 * Load callback for one StickerGalleryAdapter row; onError does nothing.
 */
public final class StickerLoadCallback2 implements com.squareup.picasso.Callback {
    public final StickerGalleryAdapter.StickerViewHolder holder;
    public final ImageEntry sticker;

    public StickerLoadCallback2(StickerGalleryAdapter.StickerViewHolder stickerViewHolder, ImageEntry imageEntry) {
        this.holder = stickerViewHolder;
        this.sticker = imageEntry;
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void onSuccess() {
        StickerGalleryAdapter.StickerViewHolder stickerViewHolder = this.holder;
        // StickerGalleryAdapter.onClick reads the tag and id of a clicked view. They are set only
        // here, after onSuccess() runs.
        stickerViewHolder.image.setVisibility(View.VISIBLE);
        stickerViewHolder.itemView.setTag(sticker.path);
        stickerViewHolder.itemView.setId(sticker.id);
    }
}
