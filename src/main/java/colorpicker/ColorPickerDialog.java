/*
 * Links a ColorPickerView's change callback to the caller's listener and builds the dialog without
 * showing it; the caller shows it through the public dialog field.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import pickers.ColorPickerView;

/**
 * Text colour picker: the swatch grid of a ColorPickerView in an AlertDialog. A tap reports the colour and
 * closes the dialog; Cancel reports onCancel.
 */
public final class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onCancel();
    }

    public final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        ColorPickerView grid = new ColorPickerView(context, initialColor);
        dialog = new AlertDialog.Builder(context)
                .setTitle("Text color")
                .setView(grid)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Only the Cancel button reaches onCancel; closing the dialog another way,
                        // such as with back, calls neither listener method.
                        listener.onCancel();
                    }
                })
                .create();
        // This is set after the dialog is built, because the callback dismisses that dialog: each
        // reported change passes the colour on, then closes it.
        grid.listener = new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                listener.onColorPicked(color);
                dialog.dismiss();
            }
        };
    }
}
