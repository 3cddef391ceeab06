/*
 * Seek bar listener that applies the eraser threshold only when the user lets go of the bar. It
 * then starts a background threshold pass if one can run.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity1;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerThresholdListener2 implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity1 activity;

    public StickerThresholdListener2(StickerEraseActivity1 stevobject2) {
        activity = stevobject2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        EraserView view = activity.eraserView;
        if(view != null) {
            // The threshold is progress plus 10, so a bar at 0 gives 10 and one at 40 gives 50.
            view.setThreshold(seekbar.getProgress() + 10);
            // A pass needs a loaded sourceBitmap. running is set before execute, so a release
            // while it is still true starts no second pass.
            if(((activity.eraserView).sourceBitmap != null) && !(activity.eraserView).running) {
                ((activity.eraserView)).running = true;
                (activity.eraserView).new ThresholdTask(EraserView.taskParams).execute(new Void[0]);
            }
        }

    }
}
