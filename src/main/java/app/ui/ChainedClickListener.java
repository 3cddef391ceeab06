/*
 * Shows the tapped picker cell's selection mark, then forwards the same click to the adapter's
 * cameraClickListener; when that listener is null, only the mark changes.
 */
package app.ui;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
	private final PhotoPickerAdapter chained;
	private final PhotoPickerAdapter.PhotoViewHolder item;

	public ChainedClickListener(PhotoPickerAdapter adapter, PhotoPickerAdapter.PhotoViewHolder holder) {
		chained = adapter;
		item = holder;
	}

	@Override
	public void onClick(View view) {
		item.selectedMark.setVisibility(View.VISIBLE);
		if(chained.cameraClickListener!=null)
		chained.cameraClickListener.onClick(view);
	}
}
