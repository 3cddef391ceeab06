/*
 * On click, logs a fixed informational message and then cancels the held dialog.
 */
package app.editor;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdLoadFailedCancelClickListenerB implements View.OnClickListener {
    public final Dialog dialog;

    public AdLoadFailedCancelClickListenerB(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        // Cancelling also fires any cancel listener attached to the dialog before the dialog is
        // dismissed.
        this.dialog.cancel();
    }
}
