package app.sticker3;

import java.util.ArrayList;

/**
 * Notified when sticker editing is cancelled or the sticker list changes.
 */
public interface StickerListener {
	void onCancel();

	// called when stickers are changed
	void onStickersChanged(ArrayList<TransformableSticker> stickers);
}
