package com.google.android.gms.internal.ads;

import android.util.Log;

import sticker.StickerItem;

/**
 * App code that the obfuscator merged under an ad-SDK name: the interpolation step of the gradient
 * interpolator, and the factory of the sticker picker's grid cells.
 */
public final class d6_2 {

    private d6_2() {
    }

    /** (next - value) * ratio + base: the value a ratio of the way from value to next. */
    public static float b(float next, float value, float ratio, float base) {
        return (next - value) * ratio + base;
    }

    /** Logs the cell ({@code tag} and resource, then {@code label}) and builds it. */
    public static StickerItem c(String tag, int resId, String label, int index, int drawableId) {
        Log.d(tag + resId, label);
        return new StickerItem(index, drawableId);
    }
}
