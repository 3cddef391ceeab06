/*
 * Sets the alpha of WingActivity's wing view from the seek bar's progress divided by 100.
 */
package app.editor;

import android.view.View;
import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.WingActivity;

/**
 * Alpha bar change listener for WingActivity: changes alpha value
 *
 */
public final class WingAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final WingActivity activity;


    public WingAlphaListener(WingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View view = activity.wingView;
        // With no wing view the change is ignored.
        if (view != null) {

            // e.g. progress 75 gives alpha 0.75; a bar maximum of 100 gives the range 0 to 1.
            view.setAlpha(progress * 0.01f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
