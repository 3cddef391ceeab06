/*
 * Sets the alpha of NeonActivity's back view and of its static font view together, both from the
 * seek bar's progress divided by 100.
 */
package app.editor;

import android.view.View;
import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Alpha bar change listener for NeonActivity: changes alpha value
 *
 */
public final class NeonAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final NeonActivity activity;


    public NeonAlphaListener(NeonActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View view = activity.backView;
        // Both views must exist; if either is null, neither changes.
        if (view != null && NeonActivity.fontView!=null) {

            // e.g. progress 40 gives alpha 0.4; with a bar maximum of 100 the range is 0 to 1.
            view.setAlpha(progress * 0.01f);
            NeonActivity.fontView.setAlpha(progress*0.01f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
