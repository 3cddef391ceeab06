package app.editor;

import android.graphics.Bitmap;

/** Puts a rendered bitmap into slot[0], where a background task waits for it. */
public final class GlBitmapCallback {
    public final Bitmap[] slot;

    public GlBitmapCallback(Bitmap[] slot) {
        this.slot = slot;
    }

    public void onBitmapReady(Bitmap bitmap) {
        slot[0] = bitmap;
    }
}
