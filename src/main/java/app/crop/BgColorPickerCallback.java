/*
 * Receives the picker result and sets it as the shared input's text color; cancelling leaves the
 * color unchanged.
 */
package app.crop;

import colorpicker.ColorPickerDialog;

public final class BgColorPickerCallback implements ColorPickerDialog.OnColorPickedListener {

    @Override
    public final void onColorPicked(int color) {
        BgTextDialog.textInput.setTextColor(color);
    }

    @Override
    public final void onCancel() {
    }
}
