package app.brush;

import android.graphics.Bitmap;

import app.editor.GlBitmapCallback;

/** Receives the bitmap read back from the filter view and passes it to the waiting task's slot. */
public final class BitmapReadyCallback {
    public final GlBitmapCallback target;

    public BitmapReadyCallback(GlBitmapCallback target) {
        this.target = target;
    }

    public void onBitmapReady(Bitmap bitmap) {
        target.onBitmapReady(bitmap);
    }
}
