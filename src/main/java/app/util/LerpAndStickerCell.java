package app.util;

import android.util.Log;

import sticker.StickerItem;

/**
 * The interpolation step of the gradient interpolator, and the factory of the sticker picker's grid
 * cells.
 */
public final class LerpAndStickerCell {

    private LerpAndStickerCell() {
    }

    /** (next - value) * ratio + base: the value a ratio of the way from value to next. */
    public static float lerp(float next, float value, float ratio, float base) {
        return (next - value) * ratio + base;
    }

    /** Logs the cell ({@code tag} and resource, then {@code label}) and builds it. */
    public static StickerItem stickerCell(String tag, int resId, String label, int index, int drawableId) {
        Log.d(tag + resId, label);
        return new StickerItem(index, drawableId);
    }
}
