/*
 * Runnable that, when run, sets the stored drawable resource on the ImageView and then its enabled
 * flag. Both values are fixed at construction.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageResourceUpdater implements Runnable {
    public final ImageView view;
    public final int resId;
    public final boolean enabled;
    public ImageResourceUpdater(ImageView view, int resId, boolean enabled) {
        this.view = view;
        this.resId = resId;
        this.enabled = enabled;
    }
    @Override
    public final void run() {
        view.setImageResource(resId);
        view.setEnabled(enabled);
    }
}
