package app.ui;

/**
 * Load callback for a GalleryAdapter2 row.
 */
public final class StickerLoadCallback implements qa.e_2 {
    public final GalleryAdapter2.ItemViewHolder holder;
    public final SuitItem item;

    @Override
    public final void a() {
    }

    public StickerLoadCallback(GalleryAdapter2.ItemViewHolder itemViewHolder, SuitItem suitItem) {
        this.holder = itemViewHolder;
        this.item = suitItem;
    }

    @Override
    public final void b() {
        GalleryAdapter2.ItemViewHolder itemViewHolder = this.holder;
        itemViewHolder.image.setVisibility(0);
        itemViewHolder.j.setTag(Integer.valueOf(this.item.drawableId));
        // GalleryAdapter2.onClick reads this id back as the item index.
        itemViewHolder.j.setId(this.item.index);
    }
}
