package editing;

import android.app.AlertDialog;
import android.content.Context;

import com.Altator.women.Fashiondress.R;

import pickers.ColorPickerView;

/**
 * The scrapbook's colour dialog: a ColorPickerView whose taps go straight to its listener, so the
 * canvas takes each colour while the dialog stays open; Done closes it.
 */
public final class ColorPickerDialog {
    /** The screen that opened the dialog. */
    public interface OnColorPickListener {
    }

    public final OnColorPickListener owner;
    public final ColorPickerView picker;
    public final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, OnColorPickListener owner,
            ColorPickerView.OnColorChangedListener listener) {
        this.owner = owner;
        picker = new ColorPickerView(context, initialColor);
        picker.listener = listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.scrapbook_colour)
                .setView(picker)
                .setPositiveButton(R.string.scrapbook_done, null)
                .create();
    }
}
