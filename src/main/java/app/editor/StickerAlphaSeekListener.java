/*
 * Applies the opacity bar's value to the sticker that the photo editor view is currently handling,
 * then redraws the view so the new alpha shows at once.
 */
package app.editor;

import android.widget.SeekBar;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.sticker.Sticker;

/** Sticker opacity bar (0-255) for the selected sticker. */
public final class StickerAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public StickerAlphaSeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sticker sticker = activity.photoEditorView.handlingSticker;
        // Only the user's drags count: a call to setProgress, such as the reset to 255 when a
        // sticker is added, arrives with fromUser false and leaves the sticker alone; with no
        // sticker selected the bar changes nothing.
        if (sticker != null && fromUser) {
            sticker.alpha = progress;
            activity.photoEditorView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
