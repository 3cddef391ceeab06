/*
 * Posted task that, while the grid view is still animating, sets its animationStep to 5 and
 * requests a redraw; otherwise it does nothing.
 */
package app.ui;

import com.Altator.women.Fashiondress.VeevGridView;

public final class GridViewRefreshRunnable implements Runnable {

    private final VeevGridView view;

    public GridViewRefreshRunnable(VeevGridView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.isAnimating) {
        	view.animationStep = 5;
            view.invalidate();
        }
    }
}
