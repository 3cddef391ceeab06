package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * Text colour picker: a grid of colour swatches in an AlertDialog. A tap reports the colour and
 * closes the dialog; Cancel reports onCancel. The swatch of the initial colour is dimmed.
 */
public final class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onCancel();
    }

    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, Color.BLUE,
            0xFF03A9F4, Color.CYAN, 0xFF009688, Color.GREEN, 0xFFCDDC39, Color.YELLOW, 0xFFFF9800, 0xFF795548};

    public final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        int margin = (int) (4 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setPadding(margin * 3, margin * 3, margin * 3, margin * 3);
        dialog = new AlertDialog.Builder(context)
                .setTitle("Text color")
                .setView(grid)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .create();
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            if (color == initialColor) {
                swatch.setAlpha(0.6F);
            }
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onColorPicked(color);
                    dialog.dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
    }
}
