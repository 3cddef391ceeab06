package app.bodyedit;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the font and adjust panels the height of the soft keyboard they stand in for.
 */
public final class HeightUpdater implements Runnable {
    public final TextEditorFragment panel;
    public final int height;

    public HeightUpdater(TextEditorFragment panel, int height) {
        this.panel = panel;
        this.height = height;
    }

    @Override
    public void run() {
        for (View view : new View[]{panel.fontLayout, panel.colorAdjustScroll}) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
