/*
 * Click handler for one swatch: it takes colors[index] from the owning adapter, sets it as the
 * brush colour on the PaintFragment held in moreListener, then calls onStrokeColorChanged.
 */
package app.colorpanel;

import android.view.View;

import editor.PaintFragment;

public final class ColorSwatchListener implements View.OnClickListener {
    public final int index;
    public final ColorPanelAdapter owner;

    public ColorSwatchListener(ColorPanelAdapter ownerIn, int indexIn) {
        owner = ownerIn;
        index = indexIn;
    }

    @Override
    public final void onClick(View view) {
        ColorPanelAdapter.ColorPanelListener colorPanelListener = owner.moreListener;
        if (colorPanelListener != null) {
            int color = owner.colors[index];

            // A listener that is not a PaintFragment makes this cast throw ClassCastException.
            PaintFragment fragment = (PaintFragment) colorPanelListener;
            fragment.paintView.setBrushColor(color);

            fragment.onStrokeColorChanged();
        }
    }
}
