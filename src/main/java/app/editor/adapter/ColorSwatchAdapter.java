/*
 * Offers two-stop gradients for the text editor. A tap builds a horizontal LinearGradient as wide
 * as the preview text, stores it as the style's shader and sets it on the preview's paint, so
 * later redraws can reuse it.
 */
package app.editor.adapter;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.Altator.women.Fashiondress.R;

import app.bodyedit.TextEditorFragment;

/**
 * Gradient colours for the text of the text editor. A tap paints the preview text with the
 * gradient and keeps it as the style's shader.
 */
public final class ColorSwatchAdapter extends SelectableAdapter {

    /**
     * Ten pairs of opaque ARGB colours, start then end; a row's index picks the pair for both its
     * swatch and its text shader.
     */
    private static final int[][] GRADIENTS = {
            {0xFFFF512F, 0xFFDD2476}, {0xFF2193B0, 0xFF6DD5ED}, {0xFFCC2B5E, 0xFF753A88},
            {0xFFDE6262, 0xFFFFB88C}, {0xFF56AB2F, 0xFFA8E063}, {0xFF614385, 0xFF516395},
            {0xFFFF5F6D, 0xFFFFC371}, {0xFF1A2980, 0xFF26D0CE}, {0xFFF7971E, 0xFFFFD200},
            {0xFF000000, 0xFF434343}};

    public final OnSwatchSelectedListener listener;

    public interface OnSwatchSelectedListener {
    }

    public ColorSwatchAdapter(OnSwatchSelectedListener listener) {
        super(R.layout.item_paint, -1);
        this.listener = listener;
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        // Swatches run left to right, the same direction as the text gradient.
        swatch(view, selected).setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, GRADIENTS[position]));
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }

    @Override
    protected void select(int position) {
        TextEditorFragment fragment = (TextEditorFragment) listener;
        // Before layout the preview can be 0 px wide; the floor of 1 keeps the gradient from
        // having zero length.
        float width = Math.max(1, fragment.previewText.getWidth());
        // Spans x = 0 to the text width; CLAMP repeats the end colours beyond that span.
        Shader shader = new LinearGradient(0, 0, width, 0, GRADIENTS[position][0], GRADIENTS[position][1], Shader.TileMode.CLAMP);
        fragment.textStyle.shader = shader;
        fragment.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fragment.previewText.getPaint().setShader(shader);
        // Changing the paint's shader does not redraw the view by itself, so the view is
        // invalidated here.
        fragment.previewText.invalidate();
    }
}
