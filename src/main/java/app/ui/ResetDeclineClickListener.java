package app.ui;

import android.content.DialogInterface;

/**
 * "No" of the remover's reset warning: closes the dialog and keeps the edits.
 */
public final class ResetDeclineClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
