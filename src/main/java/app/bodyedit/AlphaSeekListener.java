/*
 * Reacts to the background seek bar of the text editor panel. It turns the bar position into an
 * inverted background opacity, stores that on the panel's text style, and repaints the preview
 * text with a newly built rounded background in the style's colour.
 */
package app.bodyedit;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.imaging.ImageUtils;

public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final TextEditorFragment panel;

   public AlphaSeekListener(TextEditorFragment panel) {
      this.panel = panel;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.panel.backgroundSeekLabel.setText(String.valueOf(progress));
      // The value is inverted so the bar reads as transparency: progress 55 gives alpha 200, and
      // progress 0 gives a fully opaque 255.
      this.panel.textStyle.backgroundOpacity = 255 - progress;
      int red = Color.red(this.panel.textStyle.backgroundColor);
      int green = Color.green(this.panel.textStyle.backgroundColor);
      int blue = Color.blue(this.panel.textStyle.backgroundColor);
      GradientDrawable background = new GradientDrawable();
      background.setColor(Color.argb(this.panel.textStyle.backgroundOpacity, red, green, blue));
      background.setCornerRadius(ImageUtils.dpToPx(this.panel.requireContext(), this.panel.textStyle.cornerRadius));
      this.panel.previewText.setBackground(background);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
