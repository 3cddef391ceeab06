package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * App code that the obfuscator merged under an ad-SDK name: the debug log of the app's image loader.
 */
public final class ff0 {

    private ff0() {
    }

    public static void a(String format, Object... args) {
        Log.d("ImageLoader", String.format(format, args));
    }
}
