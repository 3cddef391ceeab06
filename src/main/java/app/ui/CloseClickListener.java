/*
 * A click handler that finishes the SuitActivity given at construction, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final SuitActivity activity;

    public CloseClickListener(SuitActivity suitActivity) {
        this.activity = suitActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
