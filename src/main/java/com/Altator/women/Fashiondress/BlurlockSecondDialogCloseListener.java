/*
 * Dismisses the second blurlock reward dialog when its close icon is tapped, logging a fixed
 * message and leaving the overlay in place.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class BlurlockSecondDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public BlurlockSecondDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
