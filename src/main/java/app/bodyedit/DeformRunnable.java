package app.bodyedit;

import android.util.Log;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Runs on the render thread. Creates the deform filter at the image's on-screen size and redraws
 * the filter view.
 */
public final class DeformRunnable implements Runnable {
    public final SurfaceReadyListener listener;

    public DeformRunnable(SurfaceReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        float scaleW = listener.fragment.bitmap.getWidth();
        float scaleH = listener.fragment.bitmap.getHeight();
        // Example: a 4000x3000 bitmap in a 1080x1920 viewport gives min(0.27, 0.64) = 0.27, so the
        // filter is 1080x810. A scale of 1 or more keeps the bitmap size, so the filter is never
        // larger than the bitmap.
        float scale = Math.min(
                listener.fragment.glSurface.getRenderViewport().width() / scaleW,
                listener.fragment.glSurface.getRenderViewport().height() / scaleH);
        if (scale < 1.0f) {
            scaleW *= scale;
            scaleH *= scale;
        }
        CGEDeformFilterWrapper wrapper = CGEDeformFilterWrapper.create((int) scaleW, (int) scaleH, 10f);
        long address = wrapper.getNativeAddress();
        if (address == 0L) {
            if (address != 0L) {
                wrapper.release(true);
            }
            Log.e("libCGE_java", "CGEDeformFilterWrapper.create failed!");
            wrapper = null;
        }
        listener.fragment.deformFilter = wrapper;
        // Keeps up to 200 undo steps.
        if (wrapper != null) {
            wrapper.setUndoSteps(200);
        }

        if (listener.fragment.deformFilter != null) {

            // The filter view draws the picture with the filter's current state, so it is redrawn
            // once the filter exists.
            listener.fragment.glSurface.setDeformFilter(wrapper);
        }
    }
}
