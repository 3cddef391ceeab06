package com.Altator.women.Fashiondress;

import app.ui.ImageEntry;

/**
 * Load callback for one StickerGalleryAdapter row; a() does nothing.
 */
public final class StickerLoadCallback2 implements qa.e_2 {
    public final StickerGalleryAdapter.StickerViewHolder holder;
    public final ImageEntry sticker;

    public StickerLoadCallback2(StickerGalleryAdapter.StickerViewHolder stickerViewHolder, ImageEntry imageEntry) {
        this.holder = stickerViewHolder;
        this.sticker = imageEntry;
    }

    @Override // qa.e_2
    public final void a() {
    }

    @Override // qa.e_2
    public final void b() {
        StickerGalleryAdapter.StickerViewHolder stickerViewHolder = this.holder;
        // StickerGalleryAdapter.onClick reads the tag and id of a clicked view. They are set only
        // here, after b() runs.
        stickerViewHolder.image.setVisibility(0);
        stickerViewHolder.j.setTag(sticker.path);
        stickerViewHolder.j.setId(sticker.id);
    }
}
