/*
 * Seek bar listener that resizes the eraser brush live as the bar moves and shows the bar's value
 * in the activity's brush size label.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity1;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerEraseRadiusListener implements SeekBar.OnSeekBarChangeListener {

    public final StickerEraseActivity1 activity;

    public StickerEraseRadiusListener(StickerEraseActivity1 stevobject1) {
    activity = stevobject1;
}

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        EraserView view = this.activity.eraserView;
        // Nothing happens until eraserView exists. The radius is progress plus 2, so 0 gives 2 and
        // 48 gives 50, while the label shows the raw progress.
        if(view != null) {
              (this.activity.eraserView).setRadius(progress + 2);
              (this.activity.eraserView).invalidate();
              String text = String.valueOf(progress);
              activity.brushSizeText.setText(text);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
