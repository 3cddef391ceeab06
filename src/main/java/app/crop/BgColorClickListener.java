/*
 * Opens a color picker for the background text dialog; BgColorPickerCallback puts the picked color
 * on the shared input, and it reaches the bubble only on done.
 */
package app.crop;

import android.view.View;
import android.widget.EditText;

import colorpicker.ColorPickerDialog;

public final class BgColorClickListener implements View.OnClickListener {
    public final BgTextDialog dialog;

    @Override
    public void onClick(View v) {
        EditText et_bubble_input = BgTextDialog.textInput;
        new ColorPickerDialog(this.dialog.getContext(), -1, new BgColorPickerCallback()).dialog.show();
    }

    public BgColorClickListener(BgTextDialog $outer) {
        this.dialog = $outer;
    }
}
