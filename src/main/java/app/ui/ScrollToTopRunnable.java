/*
 * A Runnable that asks the picker activity's selected scroll view for a full scroll with direction
 * 66; selectedScrollView must already be set when it runs.
 */
package app.ui;

import com.Altator.women.Fashiondress.ImagePickerActivity1;

public final class ScrollToTopRunnable implements java.lang.Runnable {

    public final ImagePickerActivity1 activity;

    public ScrollToTopRunnable(ImagePickerActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.selectedScrollView.fullScroll(66);
    }
}
