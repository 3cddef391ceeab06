package app.gl;

import app.brush.BitmapReadyCallback;

/** Queued on the filter view's render thread: reads back the filtered picture and hands it on. */
public final class GlBitmapEvent implements Runnable {
    public final FilterGLView view;
    public final BitmapReadyCallback callback;

    public GlBitmapEvent(FilterGLView view, BitmapReadyCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onBitmapReady(view.getResultBitmap());
    }
}
