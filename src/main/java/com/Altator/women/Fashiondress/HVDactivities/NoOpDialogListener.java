/*
 * Dialog button listener that does nothing. The click only closes the dialog, as AlertDialog does
 * by default.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
