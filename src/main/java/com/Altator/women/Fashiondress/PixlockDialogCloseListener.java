/*
 * Cancels the pixlock reward dialog from its close icon and logs a fixed message; the overlay
 * stays visible and no ad is shown.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class PixlockDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PixlockDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
