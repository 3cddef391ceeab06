package com.Altator.women.Fashiondress;

import android.view.View;

import com.squareup.picasso.Callback;
import app.ui.SuitItem;

/**
 * When a load succeeds, shows the sticker image and stores the drawable id as tag and the item
 * index as id on holder.itemView. Errors leave the holder unchanged, with no tag or id set.
 */
public final class StickerLoadCallback3 implements Callback {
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
        holder.itemView.setTag(this.item.drawableId);

        holder.itemView.setId(this.item.index);


    }
    @Override
    public void onError(Exception e) {

    }
}
