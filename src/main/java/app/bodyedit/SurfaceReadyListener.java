package app.bodyedit;

/**
 * Shows the bitmap on the filter view and then sets up the deform filter.
 */
public final class SurfaceReadyListener {
    public final BodyEditFragment fragment;

    public SurfaceReadyListener(BodyEditFragment fragment) {
        this.fragment = fragment;
    }

    public void onSurfaceCreated() {

        // Without a bitmap nothing is shown and no filter is made. The filter is queued after the
        // image is set because it is sized from the bitmap.
        if (fragment.bitmap != null) {
            fragment.glSurface.setImageBitmap(fragment.bitmap);
            fragment.glSurface.queueEvent(new DeformRunnable(this));
        }
    }
}
