/*
 * Picasso callback for one gallery row. When the image loads, it shows the image view and tags the
 * row with the sticker's drawable id and view id, which the adapter's click handling reads back.
 * Load errors leave the row as it was.
 */
package app.sticker;

import android.view.View;

import sticker.StickerItem;

public final class StickerLoadCallback implements com.squareup.picasso.Callback {

	public final StickerGalleryAdapter.StickerViewHolder holder;
	public final StickerItem sticker;
	
	/**
	 * Nothing is done when onError() is called.
	 */
	@Override public void onError(Exception e) { return; }

	@Override
	public void onSuccess() {
		holder.stickerImage.setVisibility(View.VISIBLE);
		holder.itemView.setTag(sticker.drawableId);
		holder.itemView.setId(sticker.viewId);
		return;
	}

	public StickerLoadCallback(StickerGalleryAdapter.StickerViewHolder holder, StickerItem sticker) {
		this.holder = holder;
		this.sticker = sticker; 
	}

}
