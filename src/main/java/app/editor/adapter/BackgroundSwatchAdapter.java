/*
 * Shows the editor palette as swatches; a tap stores that colour as the text style's background,
 * switches the background on, ticks its check box and re-renders the preview through the fragment.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.View;

import com.Altator.women.Fashiondress.R;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

import app.bodyedit.TextEditorFragment;

/**
 * Background colours of the text editor's label box. A tap turns the background on with that
 * colour and redraws the preview.
 */
public final class BackgroundSwatchAdapter extends SelectableAdapter {

    public final OnBackgroundSelectedListener listener;
    public final ArrayList<Integer> colors = new ArrayList<>();

    public interface OnBackgroundSelectedListener {
    }

    public BackgroundSwatchAdapter(OnBackgroundSelectedListener listener) {
        // No swatch is marked at first, since -1 matches no position.
        super(R.layout.item_paint, -1);
        this.listener = listener;
        // Each palette entry goes through Color.parseColor, so an entry it cannot read throws
        // IllegalArgumentException here, while the adapter is being built.
        for (String color : EditorBitmaps.palette()) {
            colors.add(Color.parseColor(color));
        }
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        swatch(view, selected).setBackgroundColor(colors.get(position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    protected void select(int position) {
        // The listener must be a TextEditorFragment, or this cast throws ClassCastException on the
        // first tap.
        TextEditorFragment fragment = (TextEditorFragment) listener;
        fragment.textStyle.backgroundColor = colors.get(position);
        fragment.textStyle.backgroundEnabled = true;
        // Ticks the check box too, so the box matches backgroundEnabled before applyStyle redraws.
        fragment.backgroundCheck.setChecked(true);
        fragment.applyStyle();
    }
}
