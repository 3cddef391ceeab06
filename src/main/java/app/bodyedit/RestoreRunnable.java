package app.bodyedit;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Runs on the render thread after an export. Restores the deform filter and redraws, and
 * does nothing once the filter is gone.
 */
public final class RestoreRunnable implements Runnable {
    public final BodyEditFragment.ExportTask task;

    public RestoreRunnable(BodyEditFragment.ExportTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BodyEditFragment fragment = task.getFragment();
        CGEDeformFilterWrapper deformFilter = fragment.deformFilter;
        if (deformFilter != null) {

            deformFilter.restore();
            fragment.glSurface.postInvalidate();
        }
    }
}
