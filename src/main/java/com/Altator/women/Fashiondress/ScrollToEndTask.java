/*
 * Posts, through the given Handler, a runnable that scrolls the activity's scrollView all the way
 * to its right end.
 */
package com.Altator.women.Fashiondress;

import android.os.Handler;
import android.view.View;

public final class ScrollToEndTask implements Runnable {

    public final GridPickerActivity activity;
    public final Handler handler;

    public ScrollToEndTask(
            GridPickerActivity activity,
            Handler handler
    ) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                activity.scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        };

        // Posting defers the scroll to a later turn of the handler's queue instead of scrolling
        // inside this run().
        handler.post(scrollTask);
    }
}
