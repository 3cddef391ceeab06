/*
 * Seek bar listener that turns the bar's progress into a brush size on the photo editor's brush
 * drawer and shows the raw progress in sizeValueText.
 */
package app.editor;

import android.widget.SeekBar;

import app.brush.BrushDrawer;
import app.brush.BrushToolHolder;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public BrushSizeSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        PhotoEditorActivity photoEditorActivity = this.activity;
        BrushToolHolder brushToolHolder = photoEditorActivity.brushToolHolder;
        // Progress is offset by 10, so the size is never below 10 while the label shows the raw
        // value; for example, progress 0 gives size 10 and the text "0".
        float f = (float) (i + 10);
        BrushDrawer brushDrawer = brushToolHolder.brushDrawer;
        // When there is no brush drawer yet, only the label is updated.
        if (brushDrawer != null) {
            brushDrawer.setBrushSize(f);
        }
        photoEditorActivity.sizeValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
