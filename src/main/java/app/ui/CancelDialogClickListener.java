/*
 * Cancels the dialog it is attached to, whatever button index it is given.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
