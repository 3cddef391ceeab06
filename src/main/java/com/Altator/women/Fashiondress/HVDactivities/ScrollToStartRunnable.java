/*
 * Scrolls a HorizontalScrollView back to its left edge when run, usually posted to the view's
 * message queue.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.widget.HorizontalScrollView;

public final class ScrollToStartRunnable implements Runnable {
    public final HorizontalScrollView view;

    public ScrollToStartRunnable(HorizontalScrollView view) {
        this.view = view;
    }

    public final void run() {
        view.fullScroll(HorizontalScrollView.FOCUS_LEFT);
    }

}
