package app.bodyedit;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

/**
 * Runs on the GL thread after an export. Calls nativeRestore on the deform filter and redraws, and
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

            deformFilter.nativeRestore(deformFilter.a);
            fragment.glSurface.requestRender();
        }
    }
}
