/*
 * Keeps the collage activity for a ColorPickerDialog pick listener. This class declares no methods
 * of its own.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import editing.ColorPickerDialog;

public final class CollageDialogListener implements ColorPickerDialog.OnColorPickListener {
    public final CreateCollageActivity activity;

    public CollageDialogListener(CreateCollageActivity CreateCollageActivity) {
        this.activity = CreateCollageActivity;
    }
}
