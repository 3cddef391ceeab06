/*
 * Negative-button handler that cancels the dialog it belongs to, whichever button index is passed.
 */
package com.Altator.women.Fashiondress.activity;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
