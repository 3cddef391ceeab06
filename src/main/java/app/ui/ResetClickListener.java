/*
 * On click, puts the remover activity into its reset state. It shows the reset layout and hides
 * the erase, auto and lasso panels. It then turns panning off and selects mode 7, with the draw
 * view set to mode 3 and redrawn.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class ResetClickListener implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public ResetClickListener(SuitBGRemoverActivity suitBGRemoverActivity) {
        this.activity = suitBGRemoverActivity;
    }

    @Override
    public void onClick(View view) {
        SuitBGRemoverActivity activity = this.activity;
        activity.doneButton.setClickable(true);
        activity.resetLayout.setVisibility(View.VISIBLE);
        activity.erasePanel.setVisibility(View.INVISIBLE);
        activity.autoPanel.setVisibility(View.INVISIBLE);
        activity.lassoPanel.setVisibility(View.INVISIBLE);
        // Mode 2 is left through redraw(false) before the mode is forced to 7.
        if (activity.currentMode == 2) {
            activity.currentMode = 7;
            activity.redraw(false);
        }
        // Panning is turned off in both the zoom layout and the activity's panEnabled flag, so the
        // two stay in step.
        activity.zoomLayout.setPan(false);
        activity.panEnabled = false;
        activity.currentMode = 7;
        activity.selectMode(7);
        activity.drawView.setMode(3);
        activity.drawView.invalidate();
    }
}
