/*
 * Click handler that writes an info log line under a fixed tag and then cancels the dialog it was
 * built with.
 */
package app.editor;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdLoadFailedCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public AdLoadFailedCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        // It uses cancel rather than dismiss, so a cancel listener set on this dialog also runs.
        this.dialog.cancel();
    }
}
