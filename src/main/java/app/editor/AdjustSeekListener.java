/*
 * Maps the bar's progress to a 0..1 intensity on the adapter's selected item, then rebuilds and
 * applies the filter on each change.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.editor.adapter.FilterAdapter;

/** Adjust seek bar: sets the selected adjustment to the bar's place and applies all six live. */
public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public AdjustSeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterAdapter adapter = activity.filterAdapter;
        // Before the adapter exists, bar changes are ignored.
        if (adapter == null) {
            return;
        }
        // The selected item must be an AdjustItem, and selectedIndex must be in range.
        FilterAdapter.AdjustItem item = (FilterAdapter.AdjustItem) adapter.items.get(adapter.selectedIndex);
        // The float cast keeps the fraction: 75 of 100 gives 0.75, not 0.
        item.setIntensity((float) progress / seekBar.getMax());
        // fromUser is not checked, so changes made in code are applied too.
        activity.photoEditorView.setFilterEffect(adapter.buildConfig());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
