package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.Motion;

/**
 * Count bar of the motion screen: the progress (0..50) is the number of trail copies.
 */
public final class CountSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Motion activity;

    public CountSeekListener(Motion activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.countValue.setText(String.valueOf(progress));
        activity.applyAlpha();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
