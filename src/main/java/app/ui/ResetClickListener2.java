/*
 * Switches the background remover to reset mode, mode 4. The reset panel is shown and the other
 * panels hidden, the toggle button is made unclickable, panning is turned off and the draw view is
 * set to mode 2.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class ResetClickListener2 implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public ResetClickListener2(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SuitBGRemoverActivity act = this.activity;
        act.toggleButton.setClickable(false);
        // modeInitialized is cleared only when coming from another mode, so repeated taps in mode
        // 4 keep its value.
        if (act.currentMode != 4) {
            act.modeInitialized = false;
        }

        act.repairLayout.setVisibility(View.INVISIBLE);
        act.resetLayout.setVisibility(View.VISIBLE);
        act.toggleLayout.setVisibility(View.INVISIBLE);
        act.optionsLayout.setVisibility(View.INVISIBLE);

        // Leaving repair mode commits through redraw(false). currentMode is already 4 during
        // that call.
        if (act.currentMode == 2) {
            act.currentMode = 4;
            act.redraw(false);
        }

        act.drawView.setMode(2);
        act.currentMode = 4;
        act.selectMode(4);
        act.zoomLayout.setPan(false);
        act.panEnabled = false;
        act.drawView.invalidate();
    }

}
