/*
 * Passes a tap on the Color tab to the activity's showColorTab, which does the panel switching
 * itself.
 */
package ui;

import android.view.View;

import com.Altator.women.Fashiondress.VeevCollageActivity;

/**
 * The "Color" tab of the collage background panel.
 */
public final class ColorTabClickListener implements View.OnClickListener {
    public final VeevCollageActivity activity;

    public ColorTabClickListener(VeevCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showColorTab();
    }
}
