/*
 * Seek bar listener that reacts only to progress changes, forwarding them to the photo editor view
 * as filter intensity; its touch callbacks are empty.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class FilterIntensityTouchListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity mActivity;

    public FilterIntensityTouchListener(PhotoEditorActivity photoEditorActivity) {
        this.mActivity = photoEditorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The float division maps progress to a fraction, for example 25 to 0.25.
        this.mActivity.photoEditorView.setFilterIntensity(((float) i) / 100.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
