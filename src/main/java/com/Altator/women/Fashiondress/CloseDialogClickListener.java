/*
 * Click handler for the close icon of the rewarded-ad offer dialog built by ProLockClickListener.
 * It logs a fixed message and cancels that dialog without showing any ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
