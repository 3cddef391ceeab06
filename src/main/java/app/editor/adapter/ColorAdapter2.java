package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.Altator.women.Fashiondress.R;

import java.util.List;

import app.bodyedit.TextEditorFragment;

/**
 * Plain text colours of the text editor. A tap colours the preview text (dropping any gradient)
 * and records the colour and its position in the text style.
 */
public final class ColorAdapter2 extends SelectableAdapter {

    public final List<Integer> colors;
    /**
     * Stays null until the caller sets it; while it is null a tap still moves the mark but changes
     * no style.
     */
    public OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
    }

    public ColorAdapter2(Context context, List<Integer> colors) {
        // The first colour is marked at the start.
        super(R.layout.item_paint, 0);
        this.colors = colors;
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
        if (listener != null) {
            TextEditorFragment fragment = (TextEditorFragment) listener;
            int color = colors.get(position);
            fragment.textStyle.textColor = color;
            fragment.textStyle.colorPosition = position;
            // Clears the stored gradient and the paint's shader, since a shader would otherwise
            // paint over the plain colour.
            fragment.textStyle.shader = null;
            fragment.previewText.getPaint().setShader(null);
            // Keeps the style's opacity and swaps only the RGB: textOpacity 128 with colour
            // 0xFFFF0000 gives 0x80FF0000.
            fragment.previewText.setTextColor(Color.argb(fragment.textStyle.textOpacity, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
