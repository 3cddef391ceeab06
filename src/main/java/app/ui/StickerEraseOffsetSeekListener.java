/*
 * Seek bar listener for StickerEraseActivity1. It moves the eraser view's offset with the bar and
 * shows the raw progress in offsetText. Touch start and stop do nothing.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity1;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerEraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity1 activity;
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    public StickerEraseOffsetSeekListener(StickerEraseActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        EraserView eraseView = activity.eraserView;
        if (eraseView != null) {
            // The offset is progress minus 150, so 300 gives 150 and 150 gives 0. Changes are
            // dropped while eraserView is null.
            eraseView.setOffset(progress - 150);
            activity.eraserView.invalidate();
            String value = String.valueOf(progress);
            activity.offsetText.setText(value);
        }
    }
}
