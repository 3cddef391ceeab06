/*
 * Close button handler that runs the dialog's back handling, so it dismisses and removes a bubble
 * whose text is still empty.
 */
package app.crop;

import android.view.View;

public final class FrameCloseClickListener implements View.OnClickListener {
    public final FrameTextDialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.onBackPressed();
    }

    public FrameCloseClickListener(FrameTextDialog $outer) {
        this.dialog = $outer;
    }
}
