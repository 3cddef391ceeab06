/*
 * Click handler for an exit confirmation that dismisses the dialog, sets the editor activity's
 * mode to 0 and finishes the activity.
 */
package app.editor;

import android.app.Dialog;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public ExitConfirmClickListener(PhotoEditorActivity photoEditorActivity, Dialog dialog) {
        this.activity = photoEditorActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = PhotoEditorActivity.DEFAULT_MODE;
        PhotoEditorActivity photoEditorActivity = this.activity;
        // The dialog is dismissed before the activity finishes, so no dialog window stays attached
        // to a finishing activity.
        this.dialog.dismiss();
        photoEditorActivity.mode = 0;
        photoEditorActivity.finish();
        photoEditorActivity.finish();
    }
}
