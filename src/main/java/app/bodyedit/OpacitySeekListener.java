/*
 * Keeps textStyle.textOpacity at 255 minus the progress and recolours previewText with that alpha
 * over the red, green and blue of textStyle.textColor; progress 55 gives alpha 200. The label
 * shows the raw progress, not the opacity.
 */
package app.bodyedit;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Text opacity slider; like the background one it is inverted, so progress 0 is fully opaque.
 */
public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment panel;

    public OpacitySeekListener(TextEditorFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        panel.colorSeekLabel.setText(String.valueOf(progress));
        panel.textStyle.textOpacity = 255 - progress;
        int color = panel.textStyle.textColor;
        panel.previewText.setTextColor(Color.argb(panel.textStyle.textOpacity, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
