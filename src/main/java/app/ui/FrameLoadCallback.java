/*
 * Each instance is tied to one row and one item. Load failures are ignored, so stickerView keeps
 * its previous visibility when Picasso cannot load the image.
 */
package app.ui;

import android.view.View;

/**
 * Counterpart of StickerLoadCallback for GalleryAdapter rows. onSuccess reveals stickerView and
 * stamps the item's drawable id and index.
 */
public final class FrameLoadCallback implements com.squareup.picasso.Callback {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final SuitItem item;

    @Override
    public final void onError(Exception e) {
    }

    public FrameLoadCallback(GalleryAdapter.GalleryViewHolder galleryViewHolder, SuitItem suitItem) {
        this.holder = galleryViewHolder;
        this.item = suitItem;
    }

    @Override
    public final void onSuccess() {
        GalleryAdapter.GalleryViewHolder galleryViewHolder = this.holder;
        galleryViewHolder.stickerView.setVisibility(View.VISIBLE);
        // The tag carries the drawable resource id and the view id carries the item index. This is
        // the same pair that GalleryAdapter2 rows carry for their click handling.
        galleryViewHolder.itemView.setTag(Integer.valueOf(this.item.drawableId));
        galleryViewHolder.itemView.setId(this.item.index);
    }
}
