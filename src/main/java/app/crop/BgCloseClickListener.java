/*
 * Close button handler that runs the dialog's back handling, so it dismisses and removes a bubble
 * that still has empty text.
 */
package app.crop;

import android.view.View;

public final class BgCloseClickListener implements View.OnClickListener {
    public final BgTextDialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.onBackPressed();
    }

    public BgCloseClickListener(BgTextDialog $outer) {
        this.dialog = $outer;
    }
}
