/*
 * Click handler that records an info log line and then cancels its dialog, closing it the same way
 * a back press would.
 */
package app.editor;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdLoadFailedCancelClickListenerC implements View.OnClickListener {
    public final Dialog dialog;

    public AdLoadFailedCancelClickListenerC(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        // Unlike dismiss, this triggers the dialog's cancel listener if one is set.
        this.dialog.cancel();
    }
}
