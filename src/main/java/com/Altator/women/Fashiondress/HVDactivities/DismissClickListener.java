package com.Altator.women.Fashiondress.HVDactivities;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels rather than dismisses, so any cancel listener on the dialog also fires.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Constructs a DismissClickListener.
     *
     * @param dialog The dialog to cancel when the button is clicked.
     */
    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
