/*
 * Receives the picker result and sets it as the shared input's text color; cancelling keeps the
 * current color.
 */
package app.crop;

import colorpicker.ColorPickerDialog;

public final class FrameColorPickerCallback implements ColorPickerDialog.OnColorPickedListener {

    @Override
    public final void onColorPicked(int color) {
        FrameTextDialog.textInput.setTextColor(color);
    }

    @Override
    public final void onCancel() {
    }
}
