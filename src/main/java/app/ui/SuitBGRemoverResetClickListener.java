/*
 * Asks for confirmation before the suit background remover resets. The four tool panels are first
 * normalized. An alert then offers No, handled by ResetDeclineClickListener, and Yes, handled by
 * ResetConfirmClickListener with the activity; the reset itself is left to those listeners.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class SuitBGRemoverResetClickListener implements View.OnClickListener {

    private final SuitBGRemoverActivity activity;

    public SuitBGRemoverResetClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       // Each of these checks keeps a VISIBLE panel as it is and sets any other state to
       // INVISIBLE, so a GONE panel becomes INVISIBLE and takes its layout space again.
       if (activity.offsetPanel.getVisibility() == View.VISIBLE) {
			activity.offsetPanel.setVisibility(View.VISIBLE);
		} else {
			activity.offsetPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.brushPanel.getVisibility() == View.VISIBLE) {
			activity.brushPanel.setVisibility(View.VISIBLE);
		} else {
			activity.brushPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.lassoPanel.getVisibility() == View.VISIBLE) {
			activity.lassoPanel.setVisibility(View.VISIBLE);
		} else {
			activity.lassoPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.erasePanel.getVisibility() == View.VISIBLE) {
			activity.erasePanel.setVisibility(View.VISIBLE);
		} else {
			activity.erasePanel.setVisibility(View.INVISIBLE);
		}
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
		localBuilder.setTitle("Warning!");
		localBuilder.setMessage("Progress will be lost. Are you sure?");
		localBuilder.setNeutralButton("No", new ResetDeclineClickListener());
		localBuilder.setNegativeButton("Yes", new ResetConfirmClickListener(activity));
		localBuilder.show();
    }
}
