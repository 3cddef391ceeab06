/*
 * Turns the text background on or off in the panel's style and preview whenever the background
 * check box changes.
 */
package app.bodyedit;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class PanelCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final TextEditorFragment panel;

   public PanelCheckListener(TextEditorFragment panel) {
      this.panel = panel;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (!isChecked) {
         this.panel.textStyle.backgroundEnabled = false;
         this.panel.previewText.setBackgroundResource(0);
         // -2 is WRAP_CONTENT, so the preview shrinks back to fit its text once the background is
         // removed.
         this.panel.previewText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      } else {
         // A check not made by the user's press is undone unless the style already has the
         // background on. The setChecked(false) call fires this listener again with false, which
         // clears the preview background.
         if (!this.panel.backgroundCheck.isPressed() && !this.panel.textStyle.backgroundEnabled) {
            this.panel.backgroundCheck.setChecked(false);
            this.panel.textStyle.backgroundEnabled = false;
         } else {
            this.panel.textStyle.backgroundEnabled = true;
         }

         this.panel.applyStyle();
      }
   }
}
