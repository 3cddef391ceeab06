// Stand-in for CGE (org.wysaid, android-gpuimage-plus; not served here): only the members the app
// calls. Filtering runs in plain Java through CGEImageHandler, no native library.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/** CGE's static helpers. */
public final class CGENativeLibrary {

    private CGENativeLibrary() {
    }

    /** A new bitmap: bmp filtered by the rule config at the given intensity (0-1). */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        return CGEImageHandler.filter(bmp, config, intensity);
    }
}
