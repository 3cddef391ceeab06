/*
 * Behaves like the close listener: a click logs under the "Ads not loaded" tag and then cancels
 * the held dialog.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdFailureDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public AdFailureDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
