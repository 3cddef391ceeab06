/*
 * Seek bar listener that passes each progress change to the photo editor view as a filter
 * intensity; touch start and stop do nothing.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class FilterIntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public FilterIntensitySeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress is divided by 100, so progress 50 gives an intensity of 0.5 and progress 100
        // gives 1.0.
        this.activity.photoEditorView.setFilterIntensity(((float) i) / 100.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
