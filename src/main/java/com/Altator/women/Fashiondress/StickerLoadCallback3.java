package com.Altator.women.Fashiondress;

import android.view.View;

import imageloader.ImageLoadCallback;
import app.ui.SuitItem;

/**
 * When a load succeeds, shows the sticker image and stores the drawable id as tag and the item
 * index as id on holder.j. Errors leave the holder unchanged, with no tag or id set.
 */
public final class StickerLoadCallback3 implements ImageLoadCallback {
    public final StickerAdapter2.StickerViewHolder holder;
    public final SuitItem item;
    public StickerLoadCallback3(StickerAdapter2.StickerViewHolder holder, SuitItem item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onSuccess() {
        StickerAdapter2.StickerViewHolder holder = this.holder;
        holder.stickerImage.setVisibility(View.VISIBLE);
        holder.j.setTag(this.item.drawableId);

        holder.j.setId(this.item.index);


    }
    @Override
    public void onError() {

    }
}
