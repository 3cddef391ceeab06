/*
 * A Picasso callback for one GalleryAdapter2 row. On success it makes the image visible and stamps
 * the tag and id again, the values GalleryAdapter2.onClick reads back. Failures leave the row
 * unchanged.
 */
package app.ui;

import android.view.View;

public final class StickerLoadCallback implements com.squareup.picasso.Callback {
    public final GalleryAdapter2.ItemViewHolder holder;
    public final SuitItem item;

    @Override
    public final void onError(Exception e) {
    }

    public StickerLoadCallback(GalleryAdapter2.ItemViewHolder itemViewHolder, SuitItem suitItem) {
        this.holder = itemViewHolder;
        this.item = suitItem;
    }

    @Override
    public final void onSuccess() {
        GalleryAdapter2.ItemViewHolder itemViewHolder = this.holder;
        itemViewHolder.image.setVisibility(View.VISIBLE);
        itemViewHolder.itemView.setTag(Integer.valueOf(this.item.drawableId));
        itemViewHolder.itemView.setId(this.item.index);
    }
}
