/*
 * Seek bar listener that acts only when the user releases the bar. It then sets the eraser
 * threshold from the bar's progress and, if a source bitmap is loaded and no threshold task is
 * running, starts one.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.EraserView;

public final class StickerThresholdListener implements SeekBar.OnSeekBarChangeListener {
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        StickerEraseActivity activity = this.activity;
        EraserView editorView = activity.editorView;
        if(editorView != null) {
            // The threshold is the progress plus 10, e.g. progress 25 gives 35.
            editorView.setThreshold(seekBar.getProgress() + 10);
            EraserView editorView1 = activity.editorView;
            // The running flag is set before execute, so another release while the task works does
            // not start a second one.
            if(editorView1.sourceBitmap != null && !editorView1.running) {
                editorView1.running = true;
                editorView1.new ThresholdTask(EraserView.taskParams).execute(new Void[0]);
                return;
            }
        }
    }

    public final StickerEraseActivity activity;

    public StickerThresholdListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

}
