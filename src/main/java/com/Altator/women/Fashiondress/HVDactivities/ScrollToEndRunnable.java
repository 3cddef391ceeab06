/*
 * Scrolls a HorizontalScrollView to its right end using the first child's measured width. The
 * width must already be measured, and the view clamps the excess scroll.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.widget.HorizontalScrollView;

public final class ScrollToEndRunnable implements Runnable {
    public final HorizontalScrollView view;

    public ScrollToEndRunnable(HorizontalScrollView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        view.scrollTo(view.getChildAt(0).getMeasuredWidth(), 0);
    }
}
