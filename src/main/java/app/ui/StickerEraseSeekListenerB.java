/*
 * Applies the slider position to the sticker eraser's editor view and shows the unshifted position
 * in offsetText; touch tracking callbacks are empty.
 */
package app.ui;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.StickerEraseActivity;

/** 
 * Slider for {@link StickerEraseActivity} which controls the offset of the editor view.
 */
public final class StickerEraseSeekListenerB implements SeekBar.OnSeekBarChangeListener {

    private final StickerEraseActivity activity;

    public StickerEraseSeekListenerB(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without an editor view the change is ignored and offsetText keeps its old value.
        if (activity.editorView != null) {
            // The stored offset is progress minus 150: progress 150 gives 0, 120 gives -30 and 180
            // gives 30.
            activity.editorView.setOffset(progress - 150);

            activity.editorView.invalidate();
            activity.offsetText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    
}
