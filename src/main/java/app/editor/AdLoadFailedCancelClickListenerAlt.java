/*
 * Button click handler that logs one fixed info line and cancels the dialog passed to its
 * constructor.
 */
package app.editor;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdLoadFailedCancelClickListenerAlt implements View.OnClickListener {
    public final Dialog dialog;

    public AdLoadFailedCancelClickListenerAlt(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        // Cancel, not dismiss, so any OnCancelListener registered on the dialog is notified as it
        // closes.
        this.dialog.cancel();
    }
}
