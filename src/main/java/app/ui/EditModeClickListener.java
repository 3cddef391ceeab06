/*
 * Puts the background remover into edit mode. It shows the edit panel, hides the erase, auto and
 * zoom panels, turns off panning, selects mode 7 and sets the draw view to mode 3.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class EditModeClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;
    public EditModeClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.editButton.setClickable(true);
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.eraseLayout.setVisibility(View.INVISIBLE);
        activity.autoLayout.setVisibility(View.INVISIBLE);
        activity.zoomLayout.setVisibility(View.INVISIBLE);

        BGRemoverActivity activity = this.activity;
        // Coming from mode 2, the mode is set to 7 before redraw, so the redraw already runs in
        // edit mode.
        if (activity.mode == 2) {
            activity.mode = 7;
            activity.redraw();
        }
        activity.imageView.setPan(false);

        activity.isPanMode = false;
        activity.mode = 7;
        activity.selectMode(7);
        activity.drawView.setMode(3);
        activity.drawView.invalidate();
    }
}
