/*
 * Passes every colour chosen in a ColorPickerView to the collage view's canvas colour in the
 * activity it was built with.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import pickers.ColorPickerView;

public final class CanvasColorListener implements ColorPickerView.OnColorChangedListener {
    public final CreateCollageActivity activity;

    public CanvasColorListener(CreateCollageActivity CreateCollageActivity) {
        this.activity = CreateCollageActivity;
    }

    @Override
    public final void onColorChanged(int color) {
        this.activity.collageView.setCanvasColor(color);
    }
}
