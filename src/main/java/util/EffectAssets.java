/*
 * Holds lookup tables of drawable ids indexed by the number a filter picks, plus a helper that
 * estimates spare heap before large bitmaps are made. In every table, slot 0 holds 0 instead of a
 * drawable, so a caller must check for index 0 before loading a resource.
 */
package util;

import com.Altator.women.Fashiondress.R;

/**
 * The art of the edit-image filter task (bitmap.effects.BitmapAsyncTask), by index; index 0 is
 * none. Textures 1-27 and borders 1-45 are stretched over the picture; each overlay has its blend
 * mode in overlayBlendModes (1 multiply, 2 overlay, else screen).
 */
public final class EffectAssets {
    /**
     * There are 28 entries: index n is edit_texture_n for n from 1 to 27.
     */
    public static final int[] textureResIds = {
            0, R.drawable.edit_texture_1, R.drawable.edit_texture_2, R.drawable.edit_texture_3, R.drawable.edit_texture_4,
            R.drawable.edit_texture_5, R.drawable.edit_texture_6, R.drawable.edit_texture_7, R.drawable.edit_texture_8, R.drawable.edit_texture_9,
            R.drawable.edit_texture_10, R.drawable.edit_texture_11, R.drawable.edit_texture_12, R.drawable.edit_texture_13, R.drawable.edit_texture_14,
            R.drawable.edit_texture_15, R.drawable.edit_texture_16, R.drawable.edit_texture_17, R.drawable.edit_texture_18, R.drawable.edit_texture_19,
            R.drawable.edit_texture_20, R.drawable.edit_texture_21, R.drawable.edit_texture_22, R.drawable.edit_texture_23, R.drawable.edit_texture_24,
            R.drawable.edit_texture_25, R.drawable.edit_texture_26, R.drawable.edit_texture_27};

    /**
     * There are 10 entries, index n is edit_overlay_n. Adding an overlay requires a matching entry
     * in overlayBlendModes, or lookups by that index run past its end.
     */
    public static final int[] overlayResIds = {
            0, R.drawable.edit_overlay_1, R.drawable.edit_overlay_2, R.drawable.edit_overlay_3, R.drawable.edit_overlay_4,
            R.drawable.edit_overlay_5, R.drawable.edit_overlay_6, R.drawable.edit_overlay_7, R.drawable.edit_overlay_8, R.drawable.edit_overlay_9};

    /**
     * This array runs parallel to overlayResIds at the same length. From overlay 1 the modes cycle
     * 0, 1, 2, so overlay 5 gets 1 and overlay 9 gets 2.
     */
    public static final int[] overlayBlendModes = {0, 0, 1, 2, 0, 1, 2, 0, 1, 2};

    /**
     * There are 46 entries: index n is edit_border_n for n from 1 to 45.
     */
    public static final int[] borderResIds = {
            0, R.drawable.edit_border_1, R.drawable.edit_border_2, R.drawable.edit_border_3, R.drawable.edit_border_4,
            R.drawable.edit_border_5, R.drawable.edit_border_6, R.drawable.edit_border_7, R.drawable.edit_border_8, R.drawable.edit_border_9,
            R.drawable.edit_border_10, R.drawable.edit_border_11, R.drawable.edit_border_12, R.drawable.edit_border_13, R.drawable.edit_border_14,
            R.drawable.edit_border_15, R.drawable.edit_border_16, R.drawable.edit_border_17, R.drawable.edit_border_18, R.drawable.edit_border_19,
            R.drawable.edit_border_20, R.drawable.edit_border_21, R.drawable.edit_border_22, R.drawable.edit_border_23, R.drawable.edit_border_24,
            R.drawable.edit_border_25, R.drawable.edit_border_26, R.drawable.edit_border_27, R.drawable.edit_border_28, R.drawable.edit_border_29,
            R.drawable.edit_border_30, R.drawable.edit_border_31, R.drawable.edit_border_32, R.drawable.edit_border_33, R.drawable.edit_border_34,
            R.drawable.edit_border_35, R.drawable.edit_border_36, R.drawable.edit_border_37, R.drawable.edit_border_38, R.drawable.edit_border_39,
            R.drawable.edit_border_40, R.drawable.edit_border_41, R.drawable.edit_border_42, R.drawable.edit_border_43, R.drawable.edit_border_44,
            R.drawable.edit_border_45};

    /**
     * The private constructor means the class is only a holder of static tables.
     */
    private EffectAssets() {
    }

    /** Bytes the heap can still grow by. */
    public static long getAvailableMemory() {
        // totalMemory minus freeMemory is the heap in use, and maxMemory minus that is what can
        // still be allocated. For example, max 256 MB with total 100 MB and free 20 MB gives 256 -
        // 80 = 176 MB.
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
