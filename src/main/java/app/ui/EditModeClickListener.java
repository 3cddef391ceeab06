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
        // Shows the edit panel and hides the erase, auto and zoom panels.
        activity.editButton.setClickable(true);
        activity.editLayout.setVisibility(0);
        activity.eraseLayout.setVisibility(4);
        activity.autoLayout.setVisibility(4);
        activity.zoomLayout.setVisibility(4);

        BGRemoverActivity activity = this.activity;
        // Coming from mode 2, it redraws once in mode 7 before panning is switched off.
        if (activity.mode == 2) {
            activity.mode = 7;
            activity.redraw();
        }
        activity.imageView.setPan(false);

        activity.isPanMode = false;
        activity.mode = 7;
        activity.selectMode(7);
        // Activity mode 7 is paired with drawView mode 3.
        activity.drawView.setMode(3);
        activity.drawView.invalidate();
    }
}
