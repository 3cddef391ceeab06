package app.ui;

/**
 * Counterpart of StickerLoadCallback for GalleryAdapter rows. b reveals stickerView and stamps the
 * item's drawable id and index.
 */
public final class FrameLoadCallback implements qa.e_2 {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final SuitItem item;

    @Override
    public final void a() {
    }

    public FrameLoadCallback(GalleryAdapter.GalleryViewHolder galleryViewHolder, SuitItem suitItem) {
        this.holder = galleryViewHolder;
        this.item = suitItem;
    }

    @Override
    public final void b() {
        GalleryAdapter.GalleryViewHolder galleryViewHolder = this.holder;
        // 0 is View.VISIBLE.
        galleryViewHolder.stickerView.setVisibility(0);
        galleryViewHolder.j.setTag(Integer.valueOf(this.item.drawableId));
        galleryViewHolder.j.setId(this.item.index);
    }
}
