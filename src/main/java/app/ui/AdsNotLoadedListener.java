/*
 * A click handler that logs one fixed line under a tag equal to its message, then cancels the
 * dialog supplied at construction.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdsNotLoadedListener implements View.OnClickListener {
    public final Dialog dialog;

    public AdsNotLoadedListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
