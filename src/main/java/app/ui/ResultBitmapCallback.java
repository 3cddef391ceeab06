package app.ui;

import android.graphics.Bitmap;

/**
 * Receives the filtered bitmap read back on the filter view's thread and puts it into the holder's
 * first slot, where Adjust's save task polls for it.
 */
public final class ResultBitmapCallback {
    public final BitmapHolder holder;

    public ResultBitmapCallback(BitmapHolder holder) {
        this.holder = holder;
    }

    public void onBitmapReady(Bitmap bitmap) {
        holder.bitmaps[0] = bitmap;
    }
}
