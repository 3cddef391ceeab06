/*
 * Cancels the dialog passed to the constructor when the clicked view fires, after writing one info
 * line to the log.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class EditorLaunchDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public EditorLaunchDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded","Ads not loaded");
        dialog.cancel();
    }
}
