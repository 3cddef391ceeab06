/*
 * Dialog choice handler for the grid picker: only the first option (index 0) is acted on, by
 * recording it in selectedOption and starting a GalleryLoadTask with an empty argument array;
 * other choices do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.Altator.women.Fashiondress.GridPickerActivity;

public final class GridOptionClickListener implements DialogInterface.OnClickListener {
    public final GridPickerActivity activity;

    public GridOptionClickListener(GridPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.selectedOption = which;
            new GalleryLoadTask(activity, which).execute(new String[0]);
        }
    }
}
