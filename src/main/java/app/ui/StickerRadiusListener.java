/*
 * Seek bar listener that sets the eraser brush radius from the bar's progress, redraws the editor
 * and shows the value in a label; the start and stop tracking callbacks do nothing.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public StickerRadiusListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    public final StickerEraseActivity activity;
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int radius, boolean z) {
        StickerEraseActivity activity = this.activity;
        EraserView editorView = activity.editorView;
        // Nothing happens until the activity has an editor view.
        if(editorView != null) {
          // The radius is offset by 2, so progress 0 gives radius 2 while the label shows 0.
          editorView.setRadius(radius + 2);
            activity.editorView.invalidate();
            String radiusLabel = String.valueOf(radius);
            activity.radiusText.setText(radiusLabel);
            return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


}
