package com.google.android.gms.internal.ads;

/**
 * App code that the obfuscator merged under an ad-SDK name: the interpolation step of the gradient
 * interpolator.
 */
public final class d6_2 {

    private d6_2() {
    }

    /** (next - value) * ratio + base: the value a ratio of the way from value to next. */
    public static float b(float next, float value, float ratio, float base) {
        return (next - value) * ratio + base;
    }
}
