/*
 * Logs a fixed info-level message and cancels the dialog given to the constructor each time the
 * view is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class CancelDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
