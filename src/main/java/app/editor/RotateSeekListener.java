/*
 * Shows the angle in degrees and stores it in radians before calling the activity's applyAlpha.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.Motion;

/**
 * Rotate bar of the motion screen: the progress (0..360 degrees) becomes the trail direction.
 */
public final class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    public RotateSeekListener(Motion activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.rotateValue.setText(String.valueOf(progress));
        // For example, 90 degrees is stored as about 1.571 radians.
        activity.alphaValue = Math.toRadians(progress);
        activity.applyAlpha();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
