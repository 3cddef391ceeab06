/*
 * Keeps the preview text's top and bottom padding in step with the vertical padding seek bar,
 * shows the raw value in a label, and saves it on the panel's text style.
 */
package app.bodyedit;

import android.widget.SeekBar;
import android.widget.TextView;

import app.imaging.ImageUtils;

public final class VerticalPaddingListener implements SeekBar.OnSeekBarChangeListener {
   public final TextEditorFragment panel;

   public VerticalPaddingListener(TextEditorFragment panel) {
      this.panel = panel;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.panel.heightLabel.setText(String.valueOf(progress));
      TextView preview = this.panel.previewText;
      int paddingLeft = preview.getPaddingLeft();
      // The value is taken as dp and converted to pixels. Left and right padding are read back so
      // the horizontal setting survives.
      int paddingTop = ImageUtils.dpToPx(this.panel.requireContext(), progress);
      int paddingRight = this.panel.previewText.getPaddingRight();
      int paddingBottom = ImageUtils.dpToPx(this.panel.getContext(), progress);
      preview.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      this.panel.textStyle.verticalPadding = progress;
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
