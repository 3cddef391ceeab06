/*
 * Seek bar listener for StickerEraseActivity1. It moves the eraser view's offset with the bar and
 * shows the raw progress in extractOffsetText. Touch start and stop are ignored.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity1;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerEraseAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity1 activity;
    public StickerEraseAlphaSeekListener(StickerEraseActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        EraserView eraseView = activity.eraserView;
        if (eraseView != null) {
            // The offset is progress minus 150, so 0 gives -150 and 150 gives 0. Nothing happens
            // while eraserView is null.
            eraseView.setOffset(progress - 150);
            activity.eraserView.invalidate();
            String str = String.valueOf(progress);
            activity.extractOffsetText.setText(str);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
