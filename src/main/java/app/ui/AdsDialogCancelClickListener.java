/*
 * Click listener that logs that ads are not loaded and then cancels the dialog it was given.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsDialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;


    public AdsDialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
