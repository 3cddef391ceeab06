package app.sticker;

import android.view.View;

import qa.e_2;

public final class StickerLoadCallback implements e_2 {

	public final StickerGalleryAdapter.StickerViewHolder holder;
	public final StickerItem sticker;
	
	/**
	 * Nothing is done when a() is called.
	 */
	@Override public void a() { return; }

	/**
	 * The tag and id are set only here, and onClick later reads the tag back as a drawable
	 * resource id.
	 */
	@Override
	public void b() {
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
