/*
 * Click handler that dismisses the dialog it holds; because it calls dismiss rather than cancel, a
 * cancel listener on that dialog is not invoked.
 */
package app.editor;

import android.app.Dialog;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = PhotoEditorActivity.DEFAULT_MODE;
        this.dialog.dismiss();
    }
}
