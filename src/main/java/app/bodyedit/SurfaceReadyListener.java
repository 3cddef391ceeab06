package app.bodyedit;

import glrender.ImageRenderView;

/**
 * Shows the bitmap once the GL surface is created and then sets up the deform filter.
 */
public final class SurfaceReadyListener implements ImageRenderView.SurfaceCreatedCallback {
    public final BodyEditFragment fragment;

    public SurfaceReadyListener(BodyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceCreated() {

        // Without a bitmap nothing is shown and no filter is made. The filter is queued after the
        // image is set because it is sized from the bitmap.
        if (fragment.bitmap != null) {
            fragment.glSurface.setImageBitmap(fragment.bitmap);
            fragment.glSurface.queueEvent(new DeformRunnable(this));
        }
    }
}
