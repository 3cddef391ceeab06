/*
 * Builds a fixed palette of sixteen colours as plain views in a four-column grid, so the swatches
 * fill four rows, with every size given in dp and turned into pixels. Each swatch's click handler
 * keeps its own colour. It reads the listener field only when tapped, so the listener may be set
 * after construction.
 */
package pickers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colour swatches, four to a row. A tap reports the swatch's colour to the listener; the
 * swatch of the initial colour is dimmed.
 */
public final class ColorPickerView extends GridLayout {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, Color.BLUE,
            0xFF03A9F4, Color.CYAN, 0xFF009688, Color.GREEN, 0xFFCDDC39, Color.YELLOW, 0xFFFF9800, 0xFF795548};

    public OnColorChangedListener listener;

    public ColorPickerView(Context context, int initialColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Casting truncates. At xhdpi (density 2) a swatch is 88 px and its margin 8 px.
        int size = (int) (44 * density);
        int margin = (int) (4 * density);
        setColumnCount(4);
        // The grid padding is three margins, so with each swatch's own margin the outer swatches
        // sit 16 dp from the edge.
        setPadding(margin * 3, margin * 3, margin * 3, margin * 3);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Only an exact ARGB match is dimmed. An initial colour outside the palette leaves
            // every swatch at full opacity.
            if (color == initialColor) {
                swatch.setAlpha(0.6F);
            }
            // This gives eight uppercase hex digits with alpha first, e.g. Color.RED gives
            // "#FFFF0000".
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come before a listener is set are ignored.
                    if (listener != null) {
                        listener.onColorChanged(color);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
    }
}
