/*
 * Cancels the dialog handed to the constructor when its view is clicked, after logging one info
 * line.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class PixLockDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public PixLockDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
