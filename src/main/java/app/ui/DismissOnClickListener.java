/*
 * Used as a click handler. It calls cancel() rather than dismiss(), so the dialog's cancel
 * listener, if set, also runs.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

// cancels the dialog with a log line
public final class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
