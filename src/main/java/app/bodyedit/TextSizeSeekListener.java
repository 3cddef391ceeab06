/*
 * Applies the size bar to the text preview and the style, showing the raw value but never using a
 * size below 15.
 */
package app.bodyedit;

import android.widget.SeekBar;

/**
 * Implemented interface for changing text size.
 */
public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment owner;

    public TextSizeSeekListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String res = String.valueOf(progress);
        owner.sizeLabel.setText(res);
        // The label keeps the raw value, so a progress of 8 shows "8" while the preview and style
        // get 15.
        if (progress < 15) {
            progress = 15;
        }
        owner.previewText.setTextSize(progress);
        owner.textStyle.textSize = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
