/*
 * Keeps the preview text's left and right padding in step with the horizontal padding seek bar,
 * shows the raw value in a label, and saves it on the panel's text style.
 */
package app.bodyedit;

import android.widget.SeekBar;
import android.widget.TextView;

import app.imaging.ImageUtils;

public final class HorizontalPaddingListener implements SeekBar.OnSeekBarChangeListener {
   public final TextEditorFragment panel;

   public HorizontalPaddingListener(TextEditorFragment panel) {
      this.panel = panel;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.panel.widthLabel.setText(String.valueOf(progress));
      TextView preview = this.panel.previewText;
      // The bar value is treated as dp and converted to pixels for the view. Top and bottom
      // padding are read back so they stay unchanged.
      int paddingLeft = ImageUtils.dpToPx(this.panel.requireContext(), progress);
      int paddingTop = this.panel.previewText.getPaddingTop();
      int paddingRight = ImageUtils.dpToPx(this.panel.getContext(), progress);
      int paddingBottom = this.panel.previewText.getPaddingBottom();
      preview.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      this.panel.textStyle.horizontalPadding = progress;
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
