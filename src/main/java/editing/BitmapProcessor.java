package editing;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Readies a photo for an editing canvas off the main thread: a photo whose longer side passes
 * maxSide is scaled down to it, keeping its shape; the result goes to the listener on the main
 * thread.
 */
public final class BitmapProcessor extends AsyncTask<Bitmap, Void, Bitmap> {
    private final int maxSide;
    private final OnBitmapReadyListener listener;

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public BitmapProcessor(int maxSide, OnBitmapReadyListener listener) {
        this.maxSide = maxSide;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap source = bitmaps[0];
        float scale = maxSide / (float) Math.max(source.getWidth(), source.getHeight());
        if (scale >= 1) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
