/*
 * Click listener for the collage activity that switches it to its collage tab.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.VeevCollageActivity;

/**
 * The "Collage" tab of the collage layout panel.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final VeevCollageActivity activity;

    public ConfirmClickListener(VeevCollageActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click hands off entirely to the activity, so the tab's contents are decided there.
        activity.showCollageTab();
    }
}
