/*
 * Pairs a sticker drawable id with a badge count; the one-argument constructor starts the count at
 * 0, and the grid adapter shows no badge for a count of 0.
 */
package app.sticker;

public final class StickerEntry {

	public int stickerId;
	public int badgeCount; // 0 mean no badge	
	
	public StickerEntry() {
		super();
	}
	
	public StickerEntry(int stickerId, int badgeCount) {
		this.stickerId = stickerId;
		this.badgeCount = badgeCount;
	}
	
	public StickerEntry(int stickerId) {
		this.stickerId = stickerId;
		this.badgeCount = 0;
	}
}
