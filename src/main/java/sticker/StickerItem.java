package sticker;

/**
 * One cell of the sticker picker's grids: its position in the category (set as the cell's view id)
 * and the sticker's drawable, which a tap returns.
 */
public final class StickerItem {

    public final int viewId;
    public final int drawableId;

    public StickerItem(int index, int drawableId) {
        this.viewId = index;
        this.drawableId = drawableId;
    }
}
