/*
 * Opens a color picker for the frame text dialog; FrameColorPickerCallback puts the picked color
 * on the shared input, and it reaches the bubble only when done is pressed.
 */
package app.crop;

import android.view.View;
import android.widget.EditText;

import colorpicker.ColorPickerDialog;

public final class FrameColorClickListener implements View.OnClickListener {
    public final FrameTextDialog dialog;

    @Override
    public void onClick(View v) {
        EditText et_bubble_input = FrameTextDialog.textInput;
        new ColorPickerDialog(this.dialog.getContext(), -1, new FrameColorPickerCallback()).dialog.show();
    }

    public FrameColorClickListener(FrameTextDialog $outer) {
        this.dialog = $outer;
    }
}
