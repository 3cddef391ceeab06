/*
 * Shows the opacity percentage and stores it as alpha before calling the activity's applyAlpha.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.Motion;

/**
 * Opacity bar of the motion screen: the progress (0..100 %) sets the trail opacity (0..255).
 */
public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    public OpacitySeekListener(Motion activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.opacityValue.setText(String.valueOf(progress));
        // Multiplying first keeps precision: 50 % gives 12750 / 100 = 127.
        activity.opacity = progress * 255 / 100;
        activity.applyAlpha();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
